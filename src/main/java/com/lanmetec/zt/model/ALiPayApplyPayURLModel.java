/*
 * Thin wrapper that builds an ALiPayApplyPayURLService from the given Context, forwards the trade
 * id and bank type to it, and returns its string result unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.ALiPayApplyPayURLService;

public class ALiPayApplyPayURLModel extends Model{
	private ALiPayApplyPayURLService service;
	
	public ALiPayApplyPayURLModel(Context context) {
		this.context = context;
		service = new ALiPayApplyPayURLService(context);
	}

	public String RequestApplyPayURL(String tradeId,String bankType){
		return service.submitinfo(tradeId, bankType);
	}
}

/*
 * Forwards a user id to SelectPUKService.submitinfo, built once from the Context, and returns the
 * SelectPukCodeEntity it produces without change.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.selectpukcode.SelectPukCodeEntity;
import com.lanmetec.zt.service.SelectPUKService;

public class SelectPUKModel extends Model {
	private SelectPUKService service;
	public SelectPUKModel(Context context) {
		super();
		this.context = context;
		this.service = new SelectPUKService(context);
	}
	
	
	
	public SelectPukCodeEntity RequestSelectPUK(String userId){
		
		return service.submitinfo(userId);
	}
	

}

/*
 * Forwards a phone number to the GetMonthService created from the given Context and returns its
 * GetMonthEntity. Nothing is validated or transformed here.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.getmonth.GetMonthEntity;
import com.lanmetec.zt.service.GetMonthService;

public class GetMonthModel extends Model{
	private GetMonthService service;
	
	public GetMonthModel(Context context) {
        this.context = context;
        service = new GetMonthService(context);
    }
	
	public GetMonthEntity RequestGetMonth(String phoneNumber){
		return service.submitinfo(phoneNumber);
	}
}

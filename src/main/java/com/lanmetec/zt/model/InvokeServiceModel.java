/*
 * Passes a phone number straight to InvokeServiceService, which is built in the constructor with
 * the same Context, and returns its string result.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.InvokeServiceService;

public class InvokeServiceModel extends Model{
	private InvokeServiceService service;
	
	public InvokeServiceModel(Context context) {
        this.context = context;
        service = new InvokeServiceService(context);
    }
	
	public String RequestInvokeService(String phoneNumber){
		return service.submitinfo(phoneNumber);
	}
}

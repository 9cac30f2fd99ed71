/*
 * Forwards a phone number from RequestUserPwdYz to ReStopPhoneService.submitinfo, built from the
 * Context. It returns the UserPwdYzEntity that call yields, unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.service.ReStopPhoneService;

public class ReStopPhoneModel extends Model {
	private ReStopPhoneService service;
	public ReStopPhoneModel(Context context) {
		super();
		this.context = context;
		this.service = new ReStopPhoneService(context);
	}
	
	
	
	public UserPwdYzEntity RequestUserPwdYz(String phone){
		
		return service.submitinfo(phone);
	}
	

}

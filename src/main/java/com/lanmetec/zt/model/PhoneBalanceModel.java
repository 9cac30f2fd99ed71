/*
 * Delegates to a PhoneBalanceService created with the given Context, passing the phone number
 * through and returning the raw string reply instead of an entity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.PhoneBalanceService;

/**
 * 根据用户号码返回该用户话费信息（本月余额、本月预存）
 */
public class PhoneBalanceModel extends Model {
	private PhoneBalanceService service;
	    
	public PhoneBalanceModel(Context context) {
	     this.context = context;
	     service = new PhoneBalanceService(context);
	}
	public String RequestPhoneBalance(String phoneNumber){
		return service.submitinfo(phoneNumber);
	}
}

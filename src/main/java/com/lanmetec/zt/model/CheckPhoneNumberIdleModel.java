/*
 * Wraps CheckPhoneNumberIdleService. The constructor keeps the Context and creates the service
 * with it; the request method hands over the phone number and country code and returns the
 * service's entity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.checkphonenumberidle.CheckPhoneNumberIdleEntity;
import com.lanmetec.zt.service.CheckPhoneNumberIdleService;

public class CheckPhoneNumberIdleModel extends Model{
	private CheckPhoneNumberIdleService service;
	
	public CheckPhoneNumberIdleModel(Context context){
		this.context = context;
		service = new CheckPhoneNumberIdleService(context);
	}
	
	public CheckPhoneNumberIdleEntity RequestCheckPhoneNumberIdle(String phoneNumber,String country_code){
		return service.submitinfo(phoneNumber,country_code);
	}
}

/*
 * Passes the phone number, old password and new password, in that order, to a
 * ChangeLoginPwdService built from the given Context, and returns its string reply.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.ChangeLoginPwdService;

public class ChangeLoginPwdModel extends Model{

	private ChangeLoginPwdService service;
	
	public ChangeLoginPwdModel(Context context) {
        this.context = context;
        service = new ChangeLoginPwdService(context);
    }
	
	public String RequestChangeLoginPwd(String phoneNumber,String oldpassword,String newpassword){
		return service.submitinfo(phoneNumber, oldpassword, newpassword);
	}
}

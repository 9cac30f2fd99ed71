/*
 * Sends user id, customer name and email to UpdateCustInfoService.submitinfo in that order and
 * returns the String it gives. The model itself checks none of the three values.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.UpdateCustInfoService;

public class UpdateCustInfoModel extends Model {
	private UpdateCustInfoService service;

	public UpdateCustInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new UpdateCustInfoService(context);
	}

	/**
	 * 提交
	 */
	public String RequestUpdateCustInfo(String userId,String custName,String email){

		return service.submitinfo(userId, custName, email);
	}

}

/*
 * Routes five submission values to QiuXueHuiService.getRespCode in this order: user id, ID number,
 * trade id, order id and phone. All are Strings, so the compiler does not check their order, and
 * the SaveGlofEntity result is returned unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.saveglof.SaveGlofEntity;
import com.lanmetec.zt.service.QiuXueHuiService;

public class SaveGlofModel extends Model {
	private QiuXueHuiService service;
	public SaveGlofModel(Context context) {
		super();
		this.context = context;
		this.service = new QiuXueHuiService(context);
	}
	
	/**
	 * 提交
	 */
	public SaveGlofEntity RequestSaveGlof(String userId,String psptId,String tradeId,String orderId,String phone){
		
		return service.getRespCode( userId, psptId, tradeId, orderId, phone);
	}
	

}

/*
 * Forwards the phone number, eparchyCode, sbuKind and subKind, in that order, to a
 * MicroOrderDiscntService built from the Context. It returns the raw string reply rather than a
 * parsed entity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.MicroOrderDiscntService;

/**
 * 查询用户可办理的微信（套卡）
 */
public class MicroOrderDiscntModel extends Model {
	private MicroOrderDiscntService service;
	
	/**
	 * 构造函数
	 * @param context	上下文
	 * 
	 */
	public MicroOrderDiscntModel(Context context) {
		this.context = context;
		service = new MicroOrderDiscntService(context);
	}
	
	public String RequestQryMicroOrderDiscnt(String phonenumber,String eparchyCode,String sbuKind,String subKind){
		return service.getMicroOrderDiscnt(phonenumber, eparchyCode, sbuKind, subKind);
	}
}

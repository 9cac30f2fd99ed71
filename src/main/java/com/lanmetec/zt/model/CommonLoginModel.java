/*
 * Takes no request arguments. RequestCommonLoginEntity asks the CommonLoginService created in the
 * constructor for its CommonLoginEntity and returns it.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.service.CommonLoginService;

public class CommonLoginModel extends Model{
	private CommonLoginService service;
	
	public CommonLoginModel(Context context){
		this.context = context;
		service = new CommonLoginService(context);
	}
	public CommonLoginEntity RequestCommonLoginEntity(){
		return service.getCommonLoginEntity();
	}
}

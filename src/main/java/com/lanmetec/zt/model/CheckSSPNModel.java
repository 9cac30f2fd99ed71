/*
 * Forwards one sspn string to a CheckSSPNService built from the given Context and returns the
 * resulting CheckSSPNEntity exactly as the service produced it.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.checksosharenumber.CheckSSPNEntity;
import com.lanmetec.zt.service.CheckSSPNService;

public class CheckSSPNModel extends Model {
	CheckSSPNService service;
	
	public CheckSSPNModel(Context context) {
		this.context = context;
		service = new CheckSSPNService(context);
	}
	
	public CheckSSPNEntity RequestSSPN(String sspn){
		return service.getSSPNEntity(sspn);
	}
	
}

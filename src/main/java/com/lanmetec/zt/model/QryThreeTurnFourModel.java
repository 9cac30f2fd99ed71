/*
 * Forwards a phone number to QryThreeTurnFourService.submitinfo, which is created once per model
 * from the supplied Context. It returns the QryThreeTurnFourEntity result without inspecting or
 * altering it.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.QryThreeTurnFourEntity;
import com.lanmetec.zt.service.QryThreeTurnFourService;

public class QryThreeTurnFourModel extends Model {
	private QryThreeTurnFourService service;
	public QryThreeTurnFourModel(Context context) {
		super();
		this.context = context;
		this.service = new QryThreeTurnFourService(context);
	}
	
	public QryThreeTurnFourEntity RequestQryThreeTurnFour(String phone){
		
		return service.submitinfo(phone);
	}

}

/*
 * Sends a user id to SaveThreeTurnFourService.submitinfo and returns a QryThreeTurnFourEntity.
 * QryThreeTurnFourModel returns the same type, so callers can read both replies the same way.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.QryThreeTurnFourEntity;
import com.lanmetec.zt.service.SaveThreeTurnFourService;

public class SaveThreeTurnFourModel extends Model {
	private SaveThreeTurnFourService service;
	public SaveThreeTurnFourModel(Context context) {
		super();
		this.context = context;
		this.service = new SaveThreeTurnFourService(context);
	}
	
	
	
	public QryThreeTurnFourEntity RequestSaveThreeTurnFour(String userId){
		
		return service.submitinfo(userId);
	}
	

}

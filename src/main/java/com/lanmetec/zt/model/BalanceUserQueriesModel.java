/*
 * Keeps the Context in the inherited field and creates a BalanceUserQueriesService from it.
 * RequestBalanceUserQueries passes the phone number through and returns the service's entity as
 * is.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.BalanceUserQueriesEntity;
import com.lanmetec.zt.service.BalanceUserQueriesService;

public class BalanceUserQueriesModel extends Model{
	private BalanceUserQueriesService service;
	public BalanceUserQueriesModel(Context context){
		this.context = context;
		service = new BalanceUserQueriesService(context);
	}

	
	public BalanceUserQueriesEntity RequestBalanceUserQueries(String phoneNumber) {

		return service.submitinfo(phoneNumber);
	}
}

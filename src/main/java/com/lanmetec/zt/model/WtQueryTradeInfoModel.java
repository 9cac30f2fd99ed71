/*
 * Forwards an outOrderId to WtQueryTradeInfoService.submitinfo and returns its
 * QueryTradeInfoEntity. The id is not checked here, so empty values reach the service.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.service.WtQueryTradeInfoService;

public class WtQueryTradeInfoModel extends Model {
	private WtQueryTradeInfoService service;
	public WtQueryTradeInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new WtQueryTradeInfoService(context);
	}
	
	
	
	public QueryTradeInfoEntity RequestWtQueryTradeInfo(String outOrderId){
		
		return service.submitinfo(outOrderId);
	}
	

}

/*
 * Forwards a TradeInfoListParam to TradeInfoListService.submitinfo and returns its
 * TradeInfoListEntity. The param object is passed as is, so any field checks are left to the
 * caller or the service.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.api.params.TradeInfoListParam;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;
import com.lanmetec.zt.service.TradeInfoListService;

public class TradeInfoListModel extends Model {
	private TradeInfoListService service;
	public TradeInfoListModel(Context context) {
		super();
		this.context = context;
		this.service = new TradeInfoListService(context);
	}
	
	
	
	public TradeInfoListEntity RequestTradeInfoListModel(TradeInfoListParam param){
		
		return service.submitinfo(param);
	}
	

}

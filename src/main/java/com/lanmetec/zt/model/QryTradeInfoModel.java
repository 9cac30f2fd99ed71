/*
 * Holds one QryTradeInfoService made from the Context and passes an order id and then a phone to
 * getQryTradeInfo. It returns that call's QryTradeInfoEntity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qrytradeinfo.QryTradeInfoEntity;
import com.lanmetec.zt.service.QryTradeInfoService;

public class QryTradeInfoModel extends Model {
	private QryTradeInfoService service;
	public QryTradeInfoModel(Context context) {
		super();
		this.context = context;
		service = new QryTradeInfoService(context);
	}
	
	public QryTradeInfoEntity requestQryTradeInfo(String orderId,String phone){
		return service.getQryTradeInfo(orderId, phone);
	}

}

/*
 * Delegates to a FlowBagOrderService created in the constructor with the same Context.
 * RequestQryFlowBagOrder passes the phone number, then the trade id, and returns the
 * FlowBagOrderEntity unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.flowbagorder.FlowBagOrderEntity;
import com.lanmetec.zt.service.FlowBagOrderService;

/**
 * 根据用户号码、悠游资费ID返回对应可办理流量包列表
 */
public class FlowBagOrderModel extends Model {
	private FlowBagOrderService service;
	/**
	 * 构造函数
	 * @param context	上下文
	 * 
	 */
	public FlowBagOrderModel(Context context) {
		this.context = context;
		service = new FlowBagOrderService(context);
	}
	
	public FlowBagOrderEntity RequestQryFlowBagOrder(String phoneNumber,String tradeId){
		return service.getFlowBagOrder(phoneNumber, tradeId);
	}
}

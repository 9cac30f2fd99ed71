package com.lanmetec.zt.entity.querytradeinfo;

import com.lanmetec.zt.entity.BaseEntity;

/**
 * 订单列表查询 返回, parsed by Gson from result: {"tradeList":{...}}. On "9999" the API returns
 * one with only the error set.
 */
public class TradeInfoListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private TradeList tradeList;// 订单列表

	public TradeList getTradeList() {
		return tradeList;
	}

	public void setTradeList(TradeList tradeList) {
		this.tradeList = tradeList;
	}

}

package com.lanmetec.zt.entity.submitorder;

import java.io.Serializable;

/**
 * 创建充值订单 返回, parsed by Gson from result: {"tradeId":".."}.
 */
public class OrderInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tradeId;// 流水号

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

}

package com.lanmetec.zt.entity.checkphonenumberidle;

import java.io.Serializable;

/**
 * 号码预占 返回, parsed by Gson from result: {"tradeId":".."}.
 */
public class CheckPhoneNumberIdleEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tradeId;// 预订单流水号

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

}

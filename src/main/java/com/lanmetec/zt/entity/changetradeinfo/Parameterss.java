/*
 * Serializable holder that pairs a trade id with a TradeCustPerson, set and read through plain
 * accessors that check nothing, so either value may be null.
 */
package com.lanmetec.zt.entity.changetradeinfo;

import java.io.Serializable;

public class Parameterss implements Serializable{
	
	 private static final long serialVersionUID = 1L;

	private String tradeId;
	
	private TradeCustPerson tradeCustPerson;

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public TradeCustPerson getTradeCustPerson() {
		return tradeCustPerson;
	}

	public void setTradeCustPerson(TradeCustPerson tradeCustPerson) {
		this.tradeCustPerson = tradeCustPerson;
	}

	@Override
	public String toString() {
		// The nested person is printed through its own toString, and a null value shows as "null".
		return "Parameterss [tradeId=" + tradeId + ", tradeCustPerson="
				+ tradeCustPerson + "]";
	}

	
}

/*
 * Mutable holder for six order values, all Strings that start as null and are read and written
 * only through plain accessors that do no checking, so a null passes straight through.
 */
package com.lanmetec.zt.api.params;

public class OrderInfoParam extends BaseHttpParam{
	private String fxUserId;
	private String chargeMsisdn;
	/**
	 * The amount is kept as a String, so any numeric parsing or range check happens outside this
	 * class; a value such as 10.50 is stored exactly as given.
	 */
	private String orderMoney;
	private String tradeTypeCode;
	private String provinceCode;
	private String regionCode;
	public String getFxUserId() {
		return fxUserId;
	}
	public void setFxUserId(String fxUserId) {
		this.fxUserId = fxUserId;
	}
	public String getChargeMsisdn() {
		return chargeMsisdn;
	}
	public void setChargeMsisdn(String chargeMsisdn) {
		this.chargeMsisdn = chargeMsisdn;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public String getTradeTypeCode() {
		return tradeTypeCode;
	}
	public void setTradeTypeCode(String tradeTypeCode) {
		this.tradeTypeCode = tradeTypeCode;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	
}

/*
 * Holds the two values of a trade query, both Strings that default to null and have plain
 * accessors.
 */
package com.lanmetec.zt.api.params;

public class QryTradeInfoParam extends BaseHttpParam
{
	private String serialNumber;//手机号码
	private String tradeTypeCode;//业务类型
	/**
	 * Renders both fields in brackets, for example QryTradeInfoParam [serialNumber=null,
	 * tradeTypeCode=null] when nothing has been set.
	 */
	@Override
	public String toString() {
		return "QryTradeInfoParam [serialNumber=" + serialNumber
				+ ", tradeTypeCode=" + tradeTypeCode + "]";
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getTradeTypeCode() {
		return tradeTypeCode;
	}

	public void setTradeTypeCode(String tradeTypeCode) {
		this.tradeTypeCode = tradeTypeCode;
	}
}

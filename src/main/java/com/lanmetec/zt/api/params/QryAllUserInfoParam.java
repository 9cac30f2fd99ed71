package com.lanmetec.zt.api.params;

/**
 * 用户鉴权 入参 (qryAllUserInfo). Both values go into the query string.
 */
public class QryAllUserInfoParam extends BaseHttpParam {

	private String tradeTypeCode;// 业务类型 150停机 151复机
	private String phoneNumber;// 手机号码

	public String getTradeTypeCode() {
		return tradeTypeCode;
	}

	public void setTradeTypeCode(String tradeTypeCode) {
		this.tradeTypeCode = tradeTypeCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public String toString() {
		return "QryAllUserInfoParam [tradeTypeCode=" + tradeTypeCode + ", phoneNumber=" + phoneNumber + "]";
	}

}

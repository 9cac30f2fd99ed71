/*
 * Adds a third string, tradeType, to the shape of QryUserBillInfoParam, but repeats the two shared
 * fields instead of inheriting them, so a change to those fields there is not picked up here.
 */
package com.lanmetec.zt.api.params;

public class QryUserDetailBillInfoParam extends BaseHttpParam {
	private String phoneNumbler;//手机号码
	private String bill_cycle;//账单周期
	private String tradeType;//账单类型
	public String getPhoneNumbler() {
		return phoneNumbler;
	}
	public void setPhoneNumbler(String phoneNumbler) {
		this.phoneNumbler = phoneNumbler;
	}
	public String getBill_cycle() {
		return bill_cycle;
	}
	public void setBill_cycle(String bill_cycle) {
		this.bill_cycle = bill_cycle;
	}
	public String getTradeType() {
		return tradeType;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
}

/*
 * Pairs a phone number string with a billing cycle string; the setters store both as given, so the
 * format of the cycle is fixed only by whoever fills this object.
 */
package com.lanmetec.zt.api.params;

public class QryUserBillInfoParam extends BaseHttpParam {
	private String phoneNumbler;
	private String bill_cycle;//账单周期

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

}

/*
 * Carries one phone number string, phoneNumbler, through plain accessors that store and return it
 * unchanged.
 */
package com.lanmetec.zt.api.params;

public class RandomPwdParam extends BaseHttpParam {

	private String phoneNumbler;

	public String getPhoneNumbler() {
		return phoneNumbler;
	}

	public void setPhoneNumbler(String phoneNumbler) {
		this.phoneNumbler = phoneNumbler;
	}
	
}

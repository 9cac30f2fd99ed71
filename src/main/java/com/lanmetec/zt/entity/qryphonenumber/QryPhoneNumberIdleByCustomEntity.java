/*
 * Holds one reply of free phone numbers together with the total count reported for the query.
 */
package com.lanmetec.zt.entity.qryphonenumber;

import java.io.Serializable;
import java.util.List;

/**
 * 空闲号码列表 返回, parsed by Gson from result: {"total":"..","phoneNumbers":[...]}.
 */
public class QryPhoneNumberIdleByCustomEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text; parse it before comparing it with phoneNumbers.size().
	 */
	private String total;// 总条数
	/**
	 * Null when the reply omits the key, so check it before iterating.
	 */
	private List<PhoneNumbers> phoneNumbers;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<PhoneNumbers> getPhoneNumbers() {
		return phoneNumbers;
	}

	public void setPhoneNumbers(List<PhoneNumbers> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}

}

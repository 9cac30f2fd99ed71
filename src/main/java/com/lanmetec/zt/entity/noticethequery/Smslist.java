/*
 * Holds one SMS detail record with a start time, the other party's number and this line's own
 * number, all as strings.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 短信详单 一条记录 (Gson, SmsListQueryEntity.rs).
 */
public class Smslist implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The time text is kept as the reply sends it; no date parsing happens here.
	 */
	private String startTime;// 开始时间
	private String otherNumber;// 对方号码
	/**
	 * Despite its name, this is the line's own phone number, not a sequence index.
	 */
	private String serialNumber;// 本机号码

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getOtherNumber() {
		return otherNumber;
	}

	public void setOtherNumber(String otherNumber) {
		this.otherNumber = otherNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

}

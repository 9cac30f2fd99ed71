/*
 * Holds one text message row as three strings: start time, other number and serial number, with
 * plain accessors and no validation.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 说明: 短信列表table
 */
public class SmslistTable implements Serializable {

	/**
	 * 开始时间
	 */
	private String aStartTime;
	/**
	 * 通话号码
	 */
	private String bOtherNumber;

	private String cSerialNumber;

	public String getaStartTime() {
		return aStartTime;
	}

	public void setaStartTime(String aStartTime) {
		this.aStartTime = aStartTime;
	}

	public String getbOtherNumber() {
		return bOtherNumber;
	}

	public void setbOtherNumber(String bOtherNumber) {
		this.bOtherNumber = bOtherNumber;
	}

	public String getcSerialNumber() {
		return cSerialNumber;
	}

	public void setcSerialNumber(String cSerialNumber) {
		this.cSerialNumber = cSerialNumber;
	}

	/**
	 * Prints the three fields in declaration order a, b, c; an unset field appears as null, e.g.
	 * cSerialNumber=null.
	 */
	@Override
	public String toString() {
		return "SmslistTable [aStartTime=" + aStartTime + ", bOtherNumber=" + bOtherNumber + ", cSerialNumber=" + cSerialNumber + "]";
	}

}

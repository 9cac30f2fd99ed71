/*
 * Pairs a start time with a total value, both as text, through plain getters and setters; the
 * accessor names keep each field's lowercase prefix letter, as in getbTotalValue.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 说明: 流量、短信、彩信table
 */
public class GprsSmsTable implements Serializable {

	/**
	 * 总流量
	 */
	private String bTotalValue;
	/**
	 * 开始时间
	 */
	private String aStartTime;

	public String getbTotalValue() {
		return bTotalValue;
	}

	public void setbTotalValue(String bTotalValue) {
		this.bTotalValue = bTotalValue;
	}

	public String getaStartTime() {
		return aStartTime;
	}

	public void setaStartTime(String aStartTime) {
		this.aStartTime = aStartTime;
	}

}

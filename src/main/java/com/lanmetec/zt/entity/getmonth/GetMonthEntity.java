/*
 * Holds a status string and two string lists read from configuration, reachable only through
 * getters and setters; nothing pairs the two lists or checks that they have the same length.
 */
package com.lanmetec.zt.entity.getmonth;

import java.io.Serializable;
import java.util.List;

/**
 * 说明: 选择月份
 */
public class GetMonthEntity implements Serializable{

	// 状态
	private String status;
	// 配置中获取的msgvalue
	private List<String> msgvalue;
	// 配置中获取的msgkey
	private List<String> msgkey;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<String> getMsgvalue() {
		return msgvalue;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getMsgvalue.
	 */
	public void setMsgvalue(List<String> msgvalue) {
		this.msgvalue = msgvalue;
	}

	public List<String> getMsgkey() {
		return msgkey;
	}

	public void setMsgkey(List<String> msgkey) {
		this.msgkey = msgkey;
	}

}

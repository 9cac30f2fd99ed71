/*
 * Carries one voice call record as five strings: duration, call type name, start time, long type
 * name and the other number, with plain getters and setters and no checks on any value.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 说明: 语音
 */
public class Phonetic implements Serializable {

	/**
	 * Duration stays text, so sorting or summing durations needs parsing by the caller; unset, it
	 * is null.
	 */
	private String callDuration;

	private String callTypeName;

	private String startTime;

	private String longTypeName;

	private String otherNumber;

	public String getCallDuration() {
		return callDuration;
	}

	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}

	public String getCallTypeName() {
		return callTypeName;
	}

	public void setCallTypeName(String callTypeName) {
		this.callTypeName = callTypeName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getLongTypeName() {
		return longTypeName;
	}

	public void setLongTypeName(String longTypeName) {
		this.longTypeName = longTypeName;
	}

	public String getOtherNumber() {
		return otherNumber;
	}

	public void setOtherNumber(String otherNumber) {
		this.otherNumber = otherNumber;
	}

}

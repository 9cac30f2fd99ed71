/*
 * Mirrors the five voice-call values of Phonetic in fields carrying a lowercase letter prefix, a
 * through e, exposed by plain getters and setters.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 说明: 语音phonetic
 */
public class PhoneticTable implements Serializable {

	/**
	 * 通话时长
	 */
	private String cCallDuration;
	/**
	 * 呼叫类型
	 */
	private String aCallTypeName;
	/**
	 * 开始时间
	 */
	private String bStartTime;
	/**
	 * 通话类型
	 */
	private String eLongTypeName;
	/**
	 * 通话号码
	 */
	private String dOtherNumber;

	/**
	 * Accessor names keep the prefix letter lowercase right after get or set, e.g.
	 * getcCallDuration, so renaming a field means renaming its getter and setter by hand.
	 */
	public String getcCallDuration() {
		return cCallDuration;
	}

	public void setcCallDuration(String cCallDuration) {
		this.cCallDuration = cCallDuration;
	}

	public String getaCallTypeName() {
		return aCallTypeName;
	}

	public void setaCallTypeName(String aCallTypeName) {
		this.aCallTypeName = aCallTypeName;
	}

	public String getbStartTime() {
		return bStartTime;
	}

	public void setbStartTime(String bStartTime) {
		this.bStartTime = bStartTime;
	}

	public String geteLongTypeName() {
		return eLongTypeName;
	}

	public void seteLongTypeName(String eLongTypeName) {
		this.eLongTypeName = eLongTypeName;
	}

	public String getdOtherNumber() {
		return dOtherNumber;
	}

	public void setdOtherNumber(String dOtherNumber) {
		this.dOtherNumber = dOtherNumber;
	}

	/**
	 * Lists fields in declaration order c, a, b, e, d rather than by prefix letter; null values
	 * print as null.
	 */
	@Override
	public String toString() {
		return "PhoneticTable [cCallDuration=" + cCallDuration + ", aCallTypeName=" + aCallTypeName + ", bStartTime=" + bStartTime + ", eLongTypeName=" + eLongTypeName + ", dOtherNumber=" + dOtherNumber + "]";
	}
}

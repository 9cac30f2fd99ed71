/*
 * Describes one rate entry as eight strings: rate, rateOfferset, location and peer location type,
 * usage type, description, unit name and call type, with plain accessors and a toString over all
 * eight.
 */
package com.lanmetec.zt.entity.qryavailablepackage;

import java.io.Serializable;

/**
 * 说明: 资费费率
 */
public class UsageRate implements Serializable {

	/**
	 * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 资费 */
	private String rate;
	/** 资费减免 */
	private String rateOfferset;
	/** 位置类型 */
	private String locationType;
	/** 业务类型 */
	private String usageType;
	/** 对端位置类型 */
	private String peerLocationType;
	/** 说明 */
	private String rateDesc;
	/** 单位 */
	private String rateUnitName;
	/** 呼叫类型 */
	private String callType;

	public String getPeerLocationType() {
		return peerLocationType;
	}

	public void setPeerLocationType(String peerLocationType) {
		this.peerLocationType = peerLocationType;
	}

	/**
	 * Rate is text, so comparing two rates as strings orders them by characters, e.g. "10" before
	 * "9"; parse before comparing.
	 */
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRateOfferset() {
		return rateOfferset;
	}

	public void setRateOfferset(String rateOfferset) {
		this.rateOfferset = rateOfferset;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getUsageType() {
		return usageType;
	}

	public void setUsageType(String usageType) {
		this.usageType = usageType;
	}

	public String getRateDesc() {
		return rateDesc;
	}

	public void setRateDesc(String rateDesc) {
		this.rateDesc = rateDesc;
	}

	public String getRateUnitName() {
		return rateUnitName;
	}

	public void setRateUnitName(String rateUnitName) {
		this.rateUnitName = rateUnitName;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	/**
	 * Prints fields in declaration order; a null rate shows as rate=null.
	 */
	@Override
	public String toString() {
		return "UsageRate [rate=" + rate + ", rateOfferset=" + rateOfferset + ", locationType=" + locationType + ", usageType=" + usageType + ", peerLocationType=" + peerLocationType + ", rateDesc=" + rateDesc + ", rateUnitName=" + rateUnitName + ", callType=" + callType + "]";
	}
}

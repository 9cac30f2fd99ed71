/*
 * Carries one data, text or multimedia usage record as plain strings: customer, number, upload,
 * download and total values, fee and reduction, start and end time, roam type and call location.
 * Nothing is parsed or validated, so values keep whatever format they were set with, and unset
 * fields stay null.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;

/**
 * 说明: 流量、短信、彩信
 */
public class GprsSms implements Serializable {

	/**
	 * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String custId;

	private String serialNumber;

	private String downloadValue;

	private String endTime;

	/**
	 * Held as text like fee, so any arithmetic between the two must parse both strings first.
	 */
	private String reduceCharge;

	private String totalValue;

	private String fee;

	private String startTime;

	private String uploadValue;

	private String roamType;

	private String roamTypeName;

	private String custName;

	private String callLocation;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getDownloadValue() {
		return downloadValue;
	}

	public void setDownloadValue(String downloadValue) {
		this.downloadValue = downloadValue;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getReduceCharge() {
		return reduceCharge;
	}

	public void setReduceCharge(String reduceCharge) {
		this.reduceCharge = reduceCharge;
	}

	public String getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(String totalValue) {
		this.totalValue = totalValue;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getUploadValue() {
		return uploadValue;
	}

	public void setUploadValue(String uploadValue) {
		this.uploadValue = uploadValue;
	}

	public String getRoamType() {
		return roamType;
	}

	public void setRoamType(String roamType) {
		this.roamType = roamType;
	}

	public String getRoamTypeName() {
		return roamTypeName;
	}

	public void setRoamTypeName(String roamTypeName) {
		this.roamTypeName = roamTypeName;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCallLocation() {
		return callLocation;
	}

	public void setCallLocation(String callLocation) {
		this.callLocation = callLocation;
	}

	/**
	 * Concatenates every instance field in a fixed order that differs from declaration order, with
	 * downloadValue before serialNumber; a null field prints as the text null, e.g. fee=null.
	 */
	@Override
	public String toString() {
		return "GprsSms [custId=" + custId + ", downloadValue=" + downloadValue + ", serialNumber=" + serialNumber + ", endTime=" + endTime + ", reduceCharge=" + reduceCharge + ", totalValue=" + totalValue + ", fee=" + fee + ", startTime=" + startTime + ", uploadValue=" + uploadValue + ", roamType=" + roamType + ", roamTypeName=" + roamTypeName + ", custName=" + custName + ", callLocation=" + callLocation + "]";
	}

	/**
	 * Static accessor for the serialization constant; it returns 1 and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}

/*
 * Stores one usage line of a bill value summary: dates, bill and discount identifiers, a roll-over
 * flag, a nested list of Detail objects and three amount strings for base, used and left values.
 * Every field is independent and none is checked or computed.
 */
package com.lanmetec.zt.entity.qrybillvaluesum;

import java.io.Serializable;
import java.util.List;

public class Detailinfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String billType;
	/**
	 * A String rather than a boolean, so any text is accepted and callers decide which values
	 * count as rolled over.
	 */
	private String isRollOver;
	private String startDate;
	/**
	 * Serializing this object also serializes the list, so any Detail element in it must be
	 * serializable at that point.
	 */
	private List<Detail> detail;

	private String usedValue; // 已用量
	/**
	 * The setter accepts any string, so values other than the two listed are not rejected here.
	 */
	private String discntType; // 1:主产品；2:功能产品
	private String discntName;
	private String discntTypename;
	private String billId;
	private String endDate;
	private String baseValue;
	/**
	 * The three amounts are never tied together: with baseValue "100" and usedValue "30",
	 * leftValue is still only what a setter last stored, not a computed 70.
	 */
	private String leftValue;

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getIsRollOver() {
		return isRollOver;
	}

	public void setIsRollOver(String isRollOver) {
		this.isRollOver = isRollOver;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public List<Detail> getDetail() {
		return detail;
	}

	public void setDetail(List<Detail> detail) {
		this.detail = detail;
	}

	public String getUsedValue() {
		return usedValue;
	}

	public void setUsedValue(String usedValue) {
		this.usedValue = usedValue;
	}

	public String getDiscntType() {
		return discntType;
	}

	public void setDiscntType(String discntType) {
		this.discntType = discntType;
	}

	public String getDiscntName() {
		return discntName;
	}

	public void setDiscntName(String discntName) {
		this.discntName = discntName;
	}

	public String getDiscntTypename() {
		return discntTypename;
	}

	public void setDiscntTypename(String discntTypename) {
		this.discntTypename = discntTypename;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(String baseValue) {
		this.baseValue = baseValue;
	}

	public String getLeftValue() {
		return leftValue;
	}

	public void setLeftValue(String leftValue) {
		this.leftValue = leftValue;
	}

	/**
	 * The printed prefix is Detailinfo2, not this class's own name, so log lines from this class
	 * carry that label.
	 */
	@Override
	public String toString() {
		return "Detailinfo2 [billType=" + billType + ", isRollOver="
				+ isRollOver + ", startDate=" + startDate + ", detail="
				+ detail + ", usedValue=" + usedValue + ", discntType="
				+ discntType + ", discntName=" + discntName + ", discntTypename="
				+ discntTypename + ", billId=" + billId + ", endDate="
				+ endDate + ", baseValue=" + baseValue + ", leftValue="
				+ leftValue + "]";
	}
	

}

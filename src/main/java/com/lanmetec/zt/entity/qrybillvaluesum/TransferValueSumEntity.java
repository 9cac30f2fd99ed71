/*
 * Holds a transfer entry of a bill value summary, with a bill identifier, base, used and left
 * amounts as strings, and a nested list of Detailinfo lines. Values are stored as given and never
 * derived from one another.
 */
package com.lanmetec.zt.entity.qrybillvaluesum;

import java.io.Serializable;
import java.util.List;

public class TransferValueSumEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds Detailinfo elements, which are Serializable, and is kept by reference, so the caller's
	 * list and this entity share later changes.
	 */
	private List<Detailinfo> detailinfo;

	private String billId;
	private String usedValue;
	private String baseValue;
	/**
	 * Like the amounts in Detailinfo, leftValue is never worked out from baseValue and usedValue.
	 */
	private String leftValue;

	public List<Detailinfo> getDetailinfo() {
		return detailinfo;
	}

	public void setDetailinfo(List<Detailinfo> detailinfo) {
		this.detailinfo = detailinfo;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getUsedValue() {
		return usedValue;
	}

	public void setUsedValue(String usedValue) {
		this.usedValue = usedValue;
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
	 * Prints the list under the label detailinfo2 even though the field is named detailinfo.
	 */
	@Override
	public String toString() {
		return "TransferValueSumEntity [detailinfo2=" + detailinfo
				+ ", billId=" + billId + ", usedValue=" + usedValue
				+ ", baseValue=" + baseValue + ", leftValue=" + leftValue + "]";
	}

}

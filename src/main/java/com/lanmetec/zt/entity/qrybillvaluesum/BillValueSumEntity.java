/*
 * Describes one discount or package entry in a bill value summary: its type code and type name,
 * its name, an end date, a count string and a nested list of Detailinfo2 entries. The class only
 * stores values and does not check or derive any of them.
 */
package com.lanmetec.zt.entity.qrybillvaluesum;

import java.io.Serializable;
import java.util.List;

/**
 * The class is Serializable, so at serialization time the list held in detailinfo2, and every
 * element in it, must also be serializable, or writing the object fails with
 * NotSerializableException.
 */
public class BillValueSumEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String discntTypename;
	private List<Detailinfo2> detailinfo2;
	private String endDate;
	private String discntType;
	private String infonum;
	private String discntName;

	public String getDiscntTypename() {
		return discntTypename;
	}

	public void setDiscntTypename(String discntTypename) {
		this.discntTypename = discntTypename;
	}

	/**
	 * The list is printed under the label detailinfo, not detailinfo2, so a log search must use
	 * that label.
	 */
	@Override
	public String toString() {
		return "BillValueSumEntity [discntTypename=" + discntTypename
				+ ", detailinfo=" + detailinfo2 + ", endDate=" + endDate
				+ ", discntType=" + discntType + ", infonum=" + infonum
				+ ", discntName=" + discntName + "]";
	}

	public List<Detailinfo2> getDetailinfo2() {
		return detailinfo2;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
	 * this entity.
	 */
	public void setDetailinfo2(List<Detailinfo2> detailinfo2) {
		this.detailinfo2 = detailinfo2;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getDiscntType() {
		return discntType;
	}

	public void setDiscntType(String discntType) {
		this.discntType = discntType;
	}

	public String getInfonum() {
		return infonum;
	}

	public void setInfonum(String infonum) {
		this.infonum = infonum;
	}

	public String getDiscntName() {
		return discntName;
	}

	public void setDiscntName(String discntName) {
		this.discntName = discntName;
	}
}

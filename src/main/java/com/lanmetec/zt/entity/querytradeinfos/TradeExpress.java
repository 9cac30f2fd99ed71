/*
 * Holds the shipping details tied to one trade as plain text fields, with a getter and setter per
 * field so that callers or mapping code can fill it in one field at a time. Nothing is computed or
 * checked. Each setter stores exactly what it is given, null included, and each getter returns
 * that same reference. The class is Serializable with a fixed version id, and toString lists every
 * field in the order they are declared.
 */
package com.lanmetec.zt.entity.querytradeinfos;

import java.io.Serializable;

/**
 * ClassName: TradeExpress <br/>
 *
 */
public class TradeExpress implements Serializable {

	/**
	 * Fixed at 1L, so a stream written before a field was added or removed still deserializes.
	 * Under standard Java serialization, new fields then come back null and fields the class no
	 * longer has are ignored.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Links this record to its trade. Like every field here it is a String, so no numeric range or
	 * format is enforced.
	 */
	private String tradeId;
	private String expressCompId;
	private String expressCompName;
	private String expressId;
	/**
	 * The state and date values are raw strings. Nothing here parses or compares them, so the
	 * format and any ordering depend on the code that writes them.
	 */
	private String recState;
	private String recDate;
	/**
	 * The cancel fields match the first group one for one: company id, company name, express id,
	 * state and date. cancelTag is extra. The class does not link the two groups, so either group
	 * can be filled in without the other.
	 */
	private String cancelCompId;
	private String cancelCompName;
	private String cancelExpressId;
	private String cancelRecState;
	private String cancelRecDate;
	private String cancelTag;
	/**
	 * The update fields are ordinary data. No setter fills them in automatically, so the caller
	 * must set them when a change is recorded.
	 */
	private String updateDate;
	private String updateDepartId;
	private String updateStaffId;
	/**
	 * Three spare text columns; this class gives them no meaning and uses them only in toString.
	 */
	private String colInfo1;
	private String colInfo2;
	private String colInfo3;

	public String getTradeId() {
		return tradeId;
	}

	/**
	 * No checks are made, so null and "" are stored as given, and a later call overwrites the
	 * earlier value.
	 */
	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getExpressCompId() {
		return expressCompId;
	}

	public void setExpressCompId(String expressCompId) {
		this.expressCompId = expressCompId;
	}

	public String getExpressCompName() {
		return expressCompName;
	}

	public void setExpressCompName(String expressCompName) {
		this.expressCompName = expressCompName;
	}

	public String getExpressId() {
		return expressId;
	}

	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}

	public String getRecState() {
		return recState;
	}

	public void setRecState(String recState) {
		this.recState = recState;
	}

	public String getRecDate() {
		return recDate;
	}

	public void setRecDate(String recDate) {
		this.recDate = recDate;
	}

	public String getCancelCompId() {
		return cancelCompId;
	}

	public void setCancelCompId(String cancelCompId) {
		this.cancelCompId = cancelCompId;
	}

	public String getCancelCompName() {
		return cancelCompName;
	}

	public void setCancelCompName(String cancelCompName) {
		this.cancelCompName = cancelCompName;
	}

	public String getCancelExpressId() {
		return cancelExpressId;
	}

	public void setCancelExpressId(String cancelExpressId) {
		this.cancelExpressId = cancelExpressId;
	}

	public String getCancelRecState() {
		return cancelRecState;
	}

	public void setCancelRecState(String cancelRecState) {
		this.cancelRecState = cancelRecState;
	}

	public String getCancelRecDate() {
		return cancelRecDate;
	}

	public void setCancelRecDate(String cancelRecDate) {
		this.cancelRecDate = cancelRecDate;
	}

	public String getCancelTag() {
		return cancelTag;
	}

	public void setCancelTag(String cancelTag) {
		this.cancelTag = cancelTag;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateDepartId() {
		return updateDepartId;
	}

	public void setUpdateDepartId(String updateDepartId) {
		this.updateDepartId = updateDepartId;
	}

	public String getUpdateStaffId() {
		return updateStaffId;
	}

	public void setUpdateStaffId(String updateStaffId) {
		this.updateStaffId = updateStaffId;
	}

	public String getColInfo1() {
		return colInfo1;
	}

	public void setColInfo1(String colInfo1) {
		this.colInfo1 = colInfo1;
	}

	public String getColInfo2() {
		return colInfo2;
	}

	public void setColInfo2(String colInfo2) {
		this.colInfo2 = colInfo2;
	}

	public String getColInfo3() {
		return colInfo3;
	}

	public void setColInfo3(String colInfo3) {
		this.colInfo3 = colInfo3;
	}

	@Override
	public String toString() {
		// Built by concatenation, so a null field prints as the text null. A field holding ""
		// prints nothing after its equals sign, which makes it look blank rather than missing.
		return "TradeExpress [tradeId=" + tradeId + ", expressCompId=" + expressCompId + ", expressCompName="
				+ expressCompName + ", expressId=" + expressId + ", recState=" + recState + ", recDate=" + recDate
				+ ", cancelCompId=" + cancelCompId + ", cancelCompName=" + cancelCompName + ", cancelExpressId="
				+ cancelExpressId + ", cancelRecState=" + cancelRecState + ", cancelRecDate=" + cancelRecDate
				+ ", cancelTag=" + cancelTag + ", updateDate=" + updateDate + ", updateDepartId=" + updateDepartId
				+ ", updateStaffId=" + updateStaffId + ", colInfo1=" + colInfo1 + ", colInfo2=" + colInfo2
				+ ", colInfo3=" + colInfo3 + "]";
	}

}

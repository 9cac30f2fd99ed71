/*
 * Holds one billing cycle: the customer, the cycle, fee totals in fen and the list of fee items.
 * Amounts stay as strings, so callers must parse them before adding them up or showing them in
 * yuan.
 */
package com.lanmetec.zt.entity.querybillinformation2;

import java.io.Serializable;
import java.util.List;

/**
 * 账单信息查询 一个账期. Amounts are fen held as strings.
 */
public class Results implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;// 客户ID
	private String custName;// 客户名称
	private String cycleId;// 账期
	/**
	 * Fen as text: 12345 means 123.45 yuan after dividing by 100.
	 */
	private String totalFee;// 总金额－分
	/**
	 * Also in fen; this class keeps the discount as its own value and never combines it with
	 * totalFee.
	 */
	private String discountFee;// 优惠金额－分
	/**
	 * Fen owed for this cycle; oldMothOweFee holds the arrears from earlier months as a separate
	 * value.
	 */
	private String oweFee;// 欠费－分
	private String oldMothOweFee;// 往月欠费－分
	private String startTime;// 开始时间
	private String endTime;// 结束时间
	/**
	 * The fee items of this cycle as DetailGN rows, each with an item code, a name, a fee and a
	 * discount.
	 */
	private List<DetailGN> detail;// 费用项

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCycleId() {
		return cycleId;
	}

	public void setCycleId(String cycleId) {
		this.cycleId = cycleId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}

	public String getOweFee() {
		return oweFee;
	}

	public void setOweFee(String oweFee) {
		this.oweFee = oweFee;
	}

	public String getOldMothOweFee() {
		return oldMothOweFee;
	}

	public void setOldMothOweFee(String oldMothOweFee) {
		this.oldMothOweFee = oldMothOweFee;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<DetailGN> getDetail() {
		return detail;
	}

	public void setDetail(List<DetailGN> detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		// Prints every field, including the detail list, through each item's own toString.
		return "Results [custId=" + custId + ", custName=" + custName + ", cycleId=" + cycleId + ", totalFee=" + totalFee + ", discountFee=" + discountFee + ", oweFee=" + oweFee + ", oldMothOweFee=" + oldMothOweFee + ", startTime=" + startTime + ", endTime=" + endTime + ", detail=" + detail + "]";
	}

}

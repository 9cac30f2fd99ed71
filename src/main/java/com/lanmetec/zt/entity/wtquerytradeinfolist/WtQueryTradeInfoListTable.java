/*
 * Describes one trade row: acceptance time, total amount, channel and payment method, all strings
 * set through setters and printed by toString.
 */
package com.lanmetec.zt.entity.wtquerytradeinfolist;

import java.io.Serializable;

public class WtQueryTradeInfoListTable implements Serializable {

	private static final long serialVersionUID = 1L;
	private String acceptDate;// 受理时间
	/**
	 * Kept as text as received, so sorting or summing rows needs parsing first.
	 */
	private String feeSum;// 总金额
	private String channelName;// 办理渠道
	private String payFeeMode; // 支付方式

	public String getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}

	public String getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(String acceptDate) {
		this.acceptDate = acceptDate;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getPayFeeMode() {
		return payFeeMode;
	}

	public void setPayFeeMode(String payFeeMode) {
		this.payFeeMode = payFeeMode;
	}

	@Override
	public String toString() {
		// Prints acceptDate, channelName, feeSum, then payFeeMode, an order different from the
		// field declarations.
		return "WtQueryTradeInfoListTable [acceptDate=" + acceptDate
				+ ", channelName=" + channelName + ", feeSum=" + feeSum
				+ ", payFeeMode=" + payFeeMode + "]";
	}
}

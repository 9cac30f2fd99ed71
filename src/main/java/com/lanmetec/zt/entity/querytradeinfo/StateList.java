/*
 * Pairs one subscription state with its count and fee total, all as unparsed text; there is no
 * superclass and no toString, so printing an instance gives the default form from Object.
 */
package com.lanmetec.zt.entity.querytradeinfo;

/**
 * 返回-订购类型集合
 */
public class StateList {

	private String subscribeState;// 状态
	private String count;
	private String feeSum;

	public String getSubscribeState() {
		return subscribeState;
	}

	public void setSubscribeState(String subscribeState) {
		this.subscribeState = subscribeState;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}

}

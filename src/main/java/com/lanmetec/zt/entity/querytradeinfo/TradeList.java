/*
 * Wraps an order query result: a fee total and an order count as text, plus the TradeLists rows.
 * Nothing here checks that count equals the list size or that feeSum matches the rows.
 */
package com.lanmetec.zt.entity.querytradeinfo;

import java.util.List;

/**
 * 订单明细返回
 */
public class TradeList {

	private String feeSum;// 总费用
	private String count;//订单数
	private List<TradeLists> list;
	
	public String getFeeSum() {
		return feeSum;
	}
	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<TradeLists> getList() {
		return list;
	}
	public void setList(List<TradeLists> list) {
		this.list = list;
	}
	
	@Override
	public String toString() {
		return "TradeList [feeSum=" + feeSum + ", count=" + count + ", list="
				+ list + "]";
	}
	

}

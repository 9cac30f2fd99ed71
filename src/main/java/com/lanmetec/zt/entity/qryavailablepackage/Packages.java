/*
 * Holds a package's fee and the usage items the package includes.
 */
package com.lanmetec.zt.entity.qryavailablepackage;

import java.io.Serializable;
import java.util.List;

/**
 * 订单套餐信息 (Gson, QueryTradeInfoEntity.packages). feeAmount is in fen.
 */
public class Packages implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * An amount in fen held as text: 1800 means 18.00 yuan, so parse it and divide by 100 before
	 * showing yuan.
	 */
	private String feeAmount;// 套餐费用－分
	private List<BaseUsag> baseUsage;// 套餐包含用量

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public List<BaseUsag> getBaseUsage() {
		return baseUsage;
	}

	public void setBaseUsage(List<BaseUsag> baseUsage) {
		this.baseUsage = baseUsage;
	}

}

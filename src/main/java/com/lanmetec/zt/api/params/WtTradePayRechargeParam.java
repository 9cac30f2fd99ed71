/*
 * Request parameters for a platform payment: the trade id, the fee total and a merchant address,
 * all kept as strings.
 */
package com.lanmetec.zt.api.params;

/**
 * 平台支付发送实体类
 */
public class WtTradePayRechargeParam extends BaseHttpParam {
	private String tradeId;
	/**
	 * Held as text, so no number format or currency precision is enforced here.
	 */
	private String feeSum;
	private String merchantUrl;

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}

	public String getMerchantUrl() {
		return merchantUrl;
	}

	public void setMerchantUrl(String merchantUrl) {
		this.merchantUrl = merchantUrl;
	}

}

package com.lanmetec.zt.entity;

import java.util.Map;

/**
 * 支付宝支付结果: wraps the map that PayTask.payV2 returns. resultStatus "9000" means the payment
 * succeeded; result is the signed result text.
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "PayResult [resultStatus=" + resultStatus + ", result=" + result + "]";
	}

}

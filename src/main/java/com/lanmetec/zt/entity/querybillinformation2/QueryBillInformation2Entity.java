/*
 * Holds the bill query reply: a response code, its description and one Results entry per billing
 * cycle.
 */
package com.lanmetec.zt.entity.querybillinformation2;

import java.io.Serializable;
import java.util.List;

/**
 * 账单信息查询 返回 (qryUserBillInfo): one Results per bill cycle.
 */
public class QueryBillInformation2Entity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String respCode;// 返回代码
	private String respDesc;// 返回描述
	/**
	 * Null when the reply lacks a result key; each item carries its own cycleId.
	 */
	private List<Results> result;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	public List<Results> getResult() {
		return result;
	}

	public void setResult(List<Results> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// The nested Results entries and their details print through their own toString methods.
		return "QueryBillInformation2Entity [respCode=" + respCode + ", respDesc=" + respDesc + ", result=" + result + "]";
	}

}

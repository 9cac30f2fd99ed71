/*
 * Holds the full logistics reply: the response code and its text, plus the list of route steps.
 */
package com.lanmetec.zt.entity.qryrouteinfo;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息 返回, parsed by Gson: {"respCode":..,"respDesc":..,"result":[...]}.
 */
public class RouteInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String respCode;// 返回代码
	private String respDesc;// 返回描述
	/**
	 * Each item is one step, kept in the order the reply lists them.
	 */
	private List<QryRouteInfoEntity> result;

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

	public List<QryRouteInfoEntity> getResult() {
		return result;
	}

	public void setResult(List<QryRouteInfoEntity> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Prints the list through each QryRouteInfoEntity.toString, so every step shows with its
		// fields.
		return "RouteInfoEntity [respCode=" + respCode + ", respDesc=" + respDesc + ", result=" + result + "]";
	}

}

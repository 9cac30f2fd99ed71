package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * 3G转4G 查询/预约 返回 (respCode, respDesc).
 */
public class QryThreeTurnFourEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String respCode;// 返回代码
	private String respDesc;// 返回描述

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

}

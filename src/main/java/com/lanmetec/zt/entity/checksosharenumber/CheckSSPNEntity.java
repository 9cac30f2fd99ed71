/*
 * Holds the result of the share-number check as a response code and its description.
 */
package com.lanmetec.zt.entity.checksosharenumber;

import java.io.Serializable;

/**
 * 分享号码校验 返回. userInfo holds the reply's respCode ("0000" = a subscriber).
 */
public class CheckSSPNEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The response code lives here rather than in a field named respCode, so compare this field
	 * with 0000.
	 */
	private String userInfo;// 返回代码
	private String respDesc;// 返回描述

	public String getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	@Override
	public String toString() {
		return "CheckSSPNEntity [userInfo=" + userInfo + ", respDesc=" + respDesc + "]";
	}

}

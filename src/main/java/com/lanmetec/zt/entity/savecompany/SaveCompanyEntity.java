/*
 * Holds a submit result as a state code and a message; SaveGlofEntity reuses this class.
 */
package com.lanmetec.zt.entity.savecompany;

import java.io.Serializable;

/**
 * 集品牌 提交返回: state holds respCode, message holds respDesc.
 */
public class SaveCompanyEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the reply's respCode under a different name, so compare codes against state.
	 */
	private String state;// 状态码
	private String message;// 状态码对应的文字信息

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

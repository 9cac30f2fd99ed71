/*
 * Serializable base that lets each entity carry an error text, which stays null until setError is
 * called.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * 实体基类，error保存校验或请求失败的提示信息
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}

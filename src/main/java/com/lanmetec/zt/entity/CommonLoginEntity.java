/*
 * Serializable login result holding the returned code and the user id, both Strings.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * <p>Package:com.lanmetec.zt.entity</p>
 * <p>Description: 登陆用户信息实体类</p>
 */
public class CommonLoginEntity implements Serializable{
    /**
     * Fixed at 1 so stored copies stay compatible while the two fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;
	/**
	 *请求返回码
	 * **/
	private String retrunCode;
	/**
	 * 用户userid
	 * */
	private String fxUserId;
	/**
	 * The accessors keep the field's retrunCode spelling, so callers must use getRetrunCode and
	 * setRetrunCode.
	 */
	public String getRetrunCode() {
		return retrunCode;
	}
	public void setRetrunCode(String retrunCode) {
		this.retrunCode = retrunCode;
	}
	public String getFxUserId() {
		return fxUserId;
	}
	public void setFxUserId(String fxUserId) {
		this.fxUserId = fxUserId;
	}
	@Override
	public String toString() {
		// Unset fields print as "null".
		return "CommonLoginEntity [retrunCode=" + retrunCode + ", fxUserId="
				+ fxUserId + "]";
	}
	
}

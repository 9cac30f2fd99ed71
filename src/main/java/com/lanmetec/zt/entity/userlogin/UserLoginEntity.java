/*
 * Serializable holder for a single user id string, read and written through one getter and setter;
 * the id stays null until it is set.
 */
package com.lanmetec.zt.entity.userlogin;

import java.io.Serializable;

/**
 * 用户登入: fxpt/userLogin?tenantCode= 服务器根据Ukey返回用户信息，用户uid、门户用户userId实体
 */
public class UserLoginEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fxUserId;

	public String getFxUserId() {
		return fxUserId;
	}

	public void setFxUserId(String fxUserId) {
		this.fxUserId = fxUserId;
	}
}

/*
 * Holds the login phone number and password as a serializable bean with plain getters and setters.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * 登录用户(手机号码、密码)
 */
public class UserEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		// The text shows only userName, so logging this object leaves the password out.
		return "UserEntity [userName=" + userName + "]";
	}

}

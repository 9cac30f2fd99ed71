/*
 * Serializable wrapper around one SSPNUserInfo; no serialVersionUID is declared, so Java derives
 * one from the class shape and adding members changes it.
 */
package com.lanmetec.zt.entity.checksosharenumber;

import java.io.Serializable;

public class CheckLanmetecPhoneNumber implements Serializable {

	private SSPNUserInfo userInfos;
	
	public SSPNUserInfo getUserInfos() {
		return userInfos;
	}

	public void setUserInfos(SSPNUserInfo userInfos) {
		this.userInfos = userInfos;
	}

	@Override
	public String toString() {
		return "CheckLanmetecPhoneNumber [userInfos=" + userInfos + "]";
	}

}

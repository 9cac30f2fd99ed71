/*
 * Holds the province and city that a phone number belongs to, as the lookup returns them.
 */
package com.lanmetec.zt.entity.qresharingphoneaddress;

import java.io.Serializable;

/**
 * 号码归属地 返回, parsed by Gson from result: {"province":"..","city":".."}.
 */
public class MobileNoTrackEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Either field is null when the reply omits its key, since Gson leaves absent fields unset.
	 */
	private String province;// 省份
	private String city;// 城市

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}

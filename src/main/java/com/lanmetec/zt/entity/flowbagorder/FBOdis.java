package com.lanmetec.zt.entity.flowbagorder;

import java.io.Serializable;

/**
 * 流量包/加油包 列表项: the discount id and the name shown (zong).
 */
public class FBOdis implements Serializable {

	private static final long serialVersionUID = 1L;
	private String discntId;// 优惠编码
	private String zong;// 优惠名称

	public String getDiscntId() {
		return discntId;
	}

	public void setDiscntId(String discntId) {
		this.discntId = discntId;
	}

	public String getZong() {
		return zong;
	}

	public void setZong(String zong) {
		this.zong = zong;
	}

}

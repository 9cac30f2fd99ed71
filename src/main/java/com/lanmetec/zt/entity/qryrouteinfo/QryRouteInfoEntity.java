/*
 * Holds one logistics step: when it was accepted and a description of what happened.
 */
package com.lanmetec.zt.entity.qryrouteinfo;

import java.io.Serializable;

/**
 * 物流信息 一条记录 (Gson, RouteInfoEntity.result). The key is "accept_time".
 */
public class QryRouteInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The underscored name matches the reply key, so renaming it to camel case would leave it null
	 * after parsing.
	 */
	private String accept_time;// 时间 yyyy-MM-dd HH:mm:ss
	private String remark;// 物流描述

	public String getAccept_time() {
		return accept_time;
	}

	public void setAccept_time(String accept_time) {
		this.accept_time = accept_time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		return "QryRouteInfoEntity [accept_time=" + accept_time + ", remark=" + remark + "]";
	}

}

/*
 * Carries a response's status code, description, route province and region codes, network type
 * code and a Parameters object, each through a getter and setter, with toString joining them for
 * logging. Nothing is validated or defaulted, so unset fields remain null.
 */
package com.lanmetec.zt.entity.userpwdyz;

import java.io.Serializable;

/**
 * app获得短信验证码接口 返回实体
 * resp_code (获取验证码的状态码），resp_desc(结果描述）
 * parameters(附加参数)
 * 
 */
public class UserPwdYzEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String respCode;// 状态码
	private String routeProvinceCode;
	private String respDesc;
	private String netTypeCode;
	private String routeRegionCode;
	/**
	 * Held by reference: the setter stores and the getter returns the same object, so changes made
	 * through either are seen here, and toString prints it with the Parameters toString.
	 */
	private Parameters parameters;

	public String getRespCode() {
		return respCode;
	}

	@Override
	public String toString() {
		return "UserPwdYzEntity [respCode=" + respCode
				+ ", routeProvinceCode=" + routeProvinceCode + ", respDesc="
				+ respDesc + ", netTypeCode=" + netTypeCode
				+ ", routeRegionCode=" + routeRegionCode + ", parameters="
				+ parameters + "]";
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRouteProvinceCode() {
		return routeProvinceCode;
	}

	public void setRouteProvinceCode(String routeProvinceCode) {
		this.routeProvinceCode = routeProvinceCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	public String getNetTypeCode() {
		return netTypeCode;
	}

	public void setNetTypeCode(String netTypeCode) {
		this.netTypeCode = netTypeCode;
	}

	public String getRouteRegionCode() {
		return routeRegionCode;
	}

	public void setRouteRegionCode(String routeRegionCode) {
		this.routeRegionCode = routeRegionCode;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}
}

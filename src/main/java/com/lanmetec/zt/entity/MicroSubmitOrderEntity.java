package com.lanmetec.zt.entity;

/**
 * 提交/修改订单 返回 (respCode, respDesc). The models also return it with only the error set
 * when a check fails before the request.
 */
public class MicroSubmitOrderEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private String respCode;// 返回代码
	private String respDesc;// 返回描述

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	@Override
	public String toString() {
		return "MicroSubmitOrderEntity [respCode=" + respCode + ", respDesc=" + respDesc + "]";
	}

}

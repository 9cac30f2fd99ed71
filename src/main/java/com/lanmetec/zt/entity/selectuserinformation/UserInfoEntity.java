/*
 * Wraps the customer query reply as a list of CustInfo entries; the list is null when the key is
 * missing.
 */
package com.lanmetec.zt.entity.selectuserinformation;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息查询 返回, parsed by Gson from result: {"custInfo":[...]}.
 */
public class UserInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CustInfo> custInfo;

	public List<CustInfo> getCustInfo() {
		return custInfo;
	}

	public void setCustInfo(List<CustInfo> custInfo) {
		this.custInfo = custInfo;
	}

}

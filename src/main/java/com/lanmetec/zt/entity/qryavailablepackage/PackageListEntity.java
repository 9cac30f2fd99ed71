package com.lanmetec.zt.entity.qryavailablepackage;

import java.io.Serializable;
import java.util.List;

/**
 * 可选套餐列表, parsed by Gson from the whole reply: {"result":[PackageDetail]}.
 */
public class PackageListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<PackageDetail> result;

	public List<PackageDetail> getResult() {
		return result;
	}

	public void setResult(List<PackageDetail> result) {
		this.result = result;
	}

}

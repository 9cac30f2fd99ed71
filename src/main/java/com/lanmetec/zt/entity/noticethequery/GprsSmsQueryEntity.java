package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;
import java.util.List;

/**
 * 流量详单 返回, parsed by Gson from result: {"rs":[...]}.
 */
public class GprsSmsQueryEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<GprsSms> rs;

	public List<GprsSms> getRs() {
		return rs;
	}

	public void setRs(List<GprsSms> rs) {
		this.rs = rs;
	}

}

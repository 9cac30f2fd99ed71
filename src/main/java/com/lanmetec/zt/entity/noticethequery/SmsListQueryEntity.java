package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;
import java.util.List;

/**
 * 短信详单 返回, parsed by Gson from result: {"rs":[...]}.
 */
public class SmsListQueryEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Smslist> rs;

	public List<Smslist> getRs() {
		return rs;
	}

	public void setRs(List<Smslist> rs) {
		this.rs = rs;
	}

}

/*
 * Holds a list of call records together with the record count from the call-detail query.
 */
package com.lanmetec.zt.entity.noticethequery;

import java.io.Serializable;
import java.util.List;

/**
 * 通话详单 返回, parsed by Gson from result: {"rs":[...],"count":".."}.
 */
public class PhoneticDetailsEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Phonetic> rs;
	/**
	 * The count is kept as text, so parse it before comparing it with rs.size().
	 */
	private String count;// 总记录数

	public List<Phonetic> getRs() {
		return rs;
	}

	public void setRs(List<Phonetic> rs) {
		this.rs = rs;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}

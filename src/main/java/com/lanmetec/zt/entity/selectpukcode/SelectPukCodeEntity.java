/*
 * Holds the PUK and PUK2 codes returned for a SIM.
 */
package com.lanmetec.zt.entity.selectpukcode;

import java.io.Serializable;

/**
 * PUK码查询 返回, parsed by Gson from result: {"puk":"..","puk2":".."}.
 */
public class SelectPukCodeEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String puk;
	private String puk2;

	public String getPuk() {
		return puk;
	}

	public void setPuk(String puk) {
		this.puk = puk;
	}

	public String getPuk2() {
		return puk2;
	}

	public void setPuk2(String puk2) {
		this.puk2 = puk2;
	}

	@Override
	public String toString() {
		// Prints both codes in clear text, so any log of this object contains them.
		return "SelectPukCodeEntity [puk=" + puk + ", puk2=" + puk2 + "]";
	}

}

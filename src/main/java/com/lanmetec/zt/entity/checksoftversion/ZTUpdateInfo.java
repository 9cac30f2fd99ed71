/*
 * Serializable result that holds an integer response code and an UpdateParams payload; respCode
 * reads 0 until it is set, and respDesc stays null.
 */
package com.lanmetec.zt.entity.checksoftversion;

import java.io.Serializable;

public class ZTUpdateInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	private int respCode;
	
	private UpdateParams respDesc;

	public int getRespCode() {
		return respCode;
	}

	public void setRespCode(int respCode) {
		this.respCode = respCode;
	}


	public UpdateParams getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(UpdateParams respDesc) {
		this.respDesc = respDesc;
	}

	@Override
	public String toString() {
		// The label reads ZTUpdataInfo rather than the class name, so log searches must use that
		// spelling.
		return "ZTUpdataInfo [respCode=" + respCode + ", respDesc=" + respDesc
				+ "]";
	}

	
}

/*
 * Request parameters for one order's identity data: a trade id, an identity number, a customer
 * name and three photo references, each a plain string with a getter and setter and no checks.
 */
package com.lanmetec.zt.api.params;

public class WtFillRealNameDDTJParam extends BaseHttpParam {
    //同一客户经理活动实名补录接口
	private String ddtradeId;

	public String getDdtradeId() {
		return ddtradeId;
	}
	public void setDdtradeId(String ddtradeId) {
		this.ddtradeId = ddtradeId;
	}
	@Override
	public String toString() {
		// Prints all six fields as they are, with nulls shown as null; a new field will not appear
		// here unless added by hand.
		return "WtFillRealNameDDTJParam [ddtradeId=" + ddtradeId + ", ddpsptId=" + ddpsptId + ", ddcustName="
				+ ddcustName + ", ddpsptPhotoA=" + ddpsptPhotoA + ", ddpsptPhotoB=" + ddpsptPhotoB + ", ddpsptPhotoSC="
				+ ddpsptPhotoSC + "]";
	}

	private String ddpsptId;
	private String ddcustName;
	private String ddpsptPhotoA;
	private String ddpsptPhotoB;
	private String ddpsptPhotoSC;
	public String getDdpsptId() {
		return ddpsptId;
	}
	public void setDdpsptId(String ddpsptId) {
		this.ddpsptId = ddpsptId;
	}
	public String getDdcustName() {
		return ddcustName;
	}
	public void setDdcustName(String ddcustName) {
		this.ddcustName = ddcustName;
	}
	public String getDdpsptPhotoA() {
		return ddpsptPhotoA;
	}
	public void setDdpsptPhotoA(String ddpsptPhotoA) {
		this.ddpsptPhotoA = ddpsptPhotoA;
	}
	public String getDdpsptPhotoB() {
		return ddpsptPhotoB;
	}
	public void setDdpsptPhotoB(String ddpsptPhotoB) {
		this.ddpsptPhotoB = ddpsptPhotoB;
	}
	public String getDdpsptPhotoSC() {
		return ddpsptPhotoSC;
	}
	public void setDdpsptPhotoSC(String ddpsptPhotoSC) {
		this.ddpsptPhotoSC = ddpsptPhotoSC;
	}
	
}

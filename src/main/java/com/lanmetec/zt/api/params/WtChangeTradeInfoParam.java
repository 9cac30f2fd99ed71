/*
 * Carries the identity details and three photo values of one real-name order as Strings. The
 * setters store them as given, so any encoding of the photos must be done before they are set.
 */
package com.lanmetec.zt.api.params;

/**
 * 实名补登记 提交/修改订单 入参 (microSubmitOrder, microChangeTradeInfo).
 * psptPhotoSC is sent under the key colInfo2. groupCode is never set by the callers.
 */
public class WtChangeTradeInfoParam extends BaseHttpParam {

	private String tradeId;// 订单号
	private String serialNumber;// 手机号码
	private String psptTypeCode;// 证件类型
	private String psptId;// 证件号码
	private String custName;// 客户姓名
	private String groupCode;// 集团编码
	private String psptPhotoA;// 身份证正面照片
	private String psptPhotoB;// 身份证反面照片
	private String psptPhotoSC;// 手持身份证照片

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getPsptTypeCode() {
		return psptTypeCode;
	}

	public void setPsptTypeCode(String psptTypeCode) {
		this.psptTypeCode = psptTypeCode;
	}

	public String getPsptId() {
		return psptId;
	}

	public void setPsptId(String psptId) {
		this.psptId = psptId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getPsptPhotoA() {
		return psptPhotoA;
	}

	public void setPsptPhotoA(String psptPhotoA) {
		this.psptPhotoA = psptPhotoA;
	}

	public String getPsptPhotoB() {
		return psptPhotoB;
	}

	public void setPsptPhotoB(String psptPhotoB) {
		this.psptPhotoB = psptPhotoB;
	}

	public String getPsptPhotoSC() {
		return psptPhotoSC;
	}

	public void setPsptPhotoSC(String psptPhotoSC) {
		this.psptPhotoSC = psptPhotoSC;
	}

	/**
	 * Prints every field in full, photos included, so logging this object writes out the whole
	 * photo strings.
	 */
	@Override
	public String toString() {
		// Fields that were never set print as the text null.
		return "WtChangeTradeInfoParam [tradeId=" + tradeId + ", serialNumber=" + serialNumber + ", psptTypeCode=" + psptTypeCode + ", psptId=" + psptId + ", custName=" + custName + ", groupCode=" + groupCode + ", psptPhotoA=" + psptPhotoA + ", psptPhotoB=" + psptPhotoB + ", psptPhotoSC=" + psptPhotoSC + "]";
	}

}

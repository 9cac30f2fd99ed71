/*
 * Holds the eleven String values of one order-detail lookup result. Each field is written through
 * its setter and read through its getter with no checks or conversion, so any value, null or empty
 * included, is kept exactly as given. No call order is required, and a field that is never set
 * stays null.
 */
package com.lanmetec.zt.entity.qrytradeinfo;

import com.lanmetec.zt.entity.BaseEntity;

/**
 * @info 撤单查询明细需要的数据
 */
public class MicroQryOrderDetailEntity extends BaseEntity {

	/**
	 * Fixes the serialization version so that Java serialization, if applied to this type,
	 * compares this number instead of one computed from the class layout; keep it unchanged unless
	 * older serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String subscribeStateCode;// 业务状态编码
	private String remark;// 备注
	private String acceptDate;// 受理时间
	private String nextDealStateCode;// 可处理操作
	private String custName;// 客户姓名
	private String respCode;// 响应代码
	private String respDesc;// 响应描述
	private String psptId;// 证件号码
	private String psptPhotoA;// 证件照片A
	private String psptPhotoB;// 证件照片B
	private String colInfo2;

	public String getSubscribeStateCode() {
		return subscribeStateCode;
	}

	public void setSubscribeStateCode(String subscribeStateCode) {
		this.subscribeStateCode = subscribeStateCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(String acceptDate) {
		this.acceptDate = acceptDate;
	}

	public String getNextDealStateCode() {
		return nextDealStateCode;
	}

	public void setNextDealStateCode(String nextDealStateCode) {
		this.nextDealStateCode = nextDealStateCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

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

	public String getPsptId() {
		return psptId;
	}

	public void setPsptId(String psptId) {
		this.psptId = psptId;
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

	public String getColInfo2() {
		return colInfo2;
	}

	public void setColInfo2(String colInfo2) {
		this.colInfo2 = colInfo2;
	}

	/**
	 * Prints all eleven fields, beginning with respCode, in an order that differs from their
	 * declaration; an unset field appears as the text null, and psptId and both photo strings are
	 * printed in full.
	 */
	@Override
	public String toString() {
		return "MicroQryOrderDetailEntity [respCode=" + respCode
				+ ", respDesc=" + respDesc + ", psptId=" + psptId
				+ ", psptPhotoA=" + psptPhotoA + ", psptPhotoB=" + psptPhotoB
				+ ", colInfo2=" + colInfo2 + ", custName=" + custName
				+ ", subscribeStateCode=" + subscribeStateCode + ", remark="
				+ remark + ", acceptDate=" + acceptDate
				+ ", nextDealStateCode=" + nextDealStateCode + "]";
	}

}

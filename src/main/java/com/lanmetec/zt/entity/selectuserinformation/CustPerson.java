/*
 * Holds one customer's personal record: the id, name, sex, birthday, contact phone, identity
 * document type and number, and address, all as strings from the reply.
 */
package com.lanmetec.zt.entity.selectuserinformation;

import java.io.Serializable;

/**
 * 客户个人信息 (Gson, CustInfo.custPerson).
 */
public class CustPerson implements Serializable {

	private static final long serialVersionUID = 1L;
	private String custId;// 客户ID
	private String custName;// 客户姓名
	/**
	 * Sex and birthday are plain text; this class enforces no format or code set for them.
	 */
	private String sex;// 性别
	private String birthday;// 生日
	private String phone;// 联系电话
	/**
	 * The code and the name describe the same document type; psptTypeName is the display text for
	 * psptTypeCode.
	 */
	private String psptTypeCode;// 证件类型编码
	private String psptTypeName;// 证件类型
	/**
	 * The document number is kept as text, so leading zeros and letters survive.
	 */
	private String psptId;// 证件号码
	private String postAddress;// 地址

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPsptTypeCode() {
		return psptTypeCode;
	}

	public void setPsptTypeCode(String psptTypeCode) {
		this.psptTypeCode = psptTypeCode;
	}

	public String getPsptTypeName() {
		return psptTypeName;
	}

	public void setPsptTypeName(String psptTypeName) {
		this.psptTypeName = psptTypeName;
	}

	public String getPsptId() {
		return psptId;
	}

	public void setPsptId(String psptId) {
		this.psptId = psptId;
	}

	public String getPostAddress() {
		return postAddress;
	}

	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}

	@Override
	public String toString() {
		// Prints every field in full, including psptId and phone.
		return "CustPerson [custId=" + custId + ", custName=" + custName + ", sex=" + sex + ", birthday=" + birthday + ", phone=" + phone + ", psptTypeCode=" + psptTypeCode + ", psptTypeName=" + psptTypeName + ", psptId=" + psptId + ", postAddress=" + postAddress + "]";
	}

}

/*
 * Holds every value of an order submission in one mutable, serializable object: identifiers,
 * package and fee strings, SIM card data, the customer's identity and contact details, routing
 * codes and a cookie string. All fields start as null, except serviceContract, which starts false.
 * Each is read and written only through a plain getter and setter that neither checks nor
 * converts, and toString prints them all at once.
 */
package com.lanmetec.zt.api.params;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization, which needs every
 * instance field to be serializable as well; all of them are String or boolean now, so a new field
 * must also be serializable or be marked transient.
 */
public class SelectSubmitOrderParam extends BaseHttpParam implements Serializable {

	/**
	 * Fixing the version at 1L makes Java serialization compare this constant rather than a hash
	 * computed from the class shape, so adding or removing fields does not by itself make earlier
	 * serialized instances unreadable; fields missing from old data then read back as null or
	 * false.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * tradeId has the same name as the query parameter that WtTradeBackPayAPI and
	 * WtTradePayRechargeAPI send, but this class does not pass it to them itself.
	 */
	private String tradeId;//交易流水号
	private String subscribeId;//订单号
	private String tradeTypeCode;//业务类型
	private String inModeCode;//受理方式
	private String packageId;
	private String brandCode;
	private String netTypeCode;
	private String serialNumber;
	private String  providerCode;
	private String termIp;
	/**
	 * Fee and amount values are Strings, so no arithmetic happens here; nothing in this class
	 * keeps feeSum equal to the other fee fields, and a value such as 100.00 is stored as typed.
	 */
	private String haseFee;
	private String packageFee;
	private String packageKindCode;
	private String preFee;//预存款
	private String feeSum;//合计
	private String termFee;//终端费用
	private String simCardType;//SIM卡类型
	private String simCardNo;
	private String haseCard;
	
	/**
	 * The identity and contact fields below are set independently; no setter ties psptTypeCode to
	 * the form of psptId or checks any of them against the others.
	 */
	private String psptTypeCode;//证件类型
	private String psptId;//证件号码
	private String custName;//姓名
	/**
	 * The photo fields, like psptPhotoSC, are plain Strings; the form of their content is decided
	 * by whatever code sets them.
	 */
	private String psptPhotoA;
	private String psptPhotoB;
	private String psptPhotoSC;//正面清晰照片
	private String postAddress;//邮寄地址
	private String phone;//联系电话
	private String email;//电子邮箱
	private String routeProvinceCode;//用户归属省
	private String routeRegionCode;//归属地市
	private String remark;
	private String psptAddr;
	private String faxNbr;
	private String groupCode;
	private String postCode;
	private String postPerson;
	private String uremark;
	/**
	 * The only primitive field: it can never be null, and its accessor is isServiceContract rather
	 * than get, which follows the JavaBean convention for boolean properties.
	 */
	private boolean serviceContract;
	/**
	 * Cookies are stored here as one String, whereas the API classes take cookies as a list of
	 * name-value pairs; converting between the two forms is left to the code that uses this
	 * object.
	 */
	private String cookies;

	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}

	public String getPsptPhotoSC() {
		return psptPhotoSC;
	}

	public void setPsptPhotoSC(String psptPhotoSC) {
		this.psptPhotoSC = psptPhotoSC;
	}

	public String getFaxNbr() {
		return faxNbr;
	}

	public void setFaxNbr(String faxNbr) {
		this.faxNbr = faxNbr;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPostPerson() {
		return postPerson;
	}

	public void setPostPerson(String postPerson) {
		this.postPerson = postPerson;
	}

	public String getUremark() {
		return uremark;
	}

	public void setUremark(String uremark) {
		this.uremark = uremark;
	}

	public String getPsptAddr() {
		return psptAddr;
	}

	public void setPsptAddr(String psptAddr) {
		this.psptAddr = psptAddr;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPackageKindCode() {
		return packageKindCode;
	}

	public void setPackageKindCode(String packageKindCode) {
		this.packageKindCode = packageKindCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRouteProvinceCode() {
		return routeProvinceCode;
	}

	public void setRouteProvinceCode(String routeProvinceCode) {
		this.routeProvinceCode = routeProvinceCode;
	}

	public String getRouteRegionCode() {
		return routeRegionCode;
	}

	public void setRouteRegionCode(String routeRegionCode) {
		this.routeRegionCode = routeRegionCode;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getSubscribeId() {
		return subscribeId;
	}

	public void setSubscribeId(String subscribeId) {
		this.subscribeId = subscribeId;
	}

	public String getTradeTypeCode() {
		return tradeTypeCode;
	}

	public void setTradeTypeCode(String tradeTypeCode) {
		this.tradeTypeCode = tradeTypeCode;
	}

	public String getInModeCode() {
		return inModeCode;
	}

	public void setInModeCode(String inModeCode) {
		this.inModeCode = inModeCode;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getNetTypeCode() {
		return netTypeCode;
	}

	public void setNetTypeCode(String netTypeCode) {
		this.netTypeCode = netTypeCode;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getTermIp() {
		return termIp;
	}

	public void setTermIp(String termIp) {
		this.termIp = termIp;
	}

	public String getHaseFee() {
		return haseFee;
	}

	public void setHaseFee(String haseFee) {
		this.haseFee = haseFee;
	}

	public String getPackageFee() {
		return packageFee;
	}

	public void setPackageFee(String packageFee) {
		this.packageFee = packageFee;
	}

	public String getPreFee() {
		return preFee;
	}

	public void setPreFee(String preFee) {
		this.preFee = preFee;
	}

	public String getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}

	public String getTermFee() {
		return termFee;
	}

	public void setTermFee(String termFee) {
		this.termFee = termFee;
	}

	public String getSimCardType() {
		return simCardType;
	}

	public void setSimCardType(String simCardType) {
		this.simCardType = simCardType;
	}

	public String getSimCardNo() {
		return simCardNo;
	}

	public void setSimCardNo(String simCardNo) {
		this.simCardNo = simCardNo;
	}

	public String getHaseCard() {
		return haseCard;
	}

	public void setHaseCard(String haseCard) {
		this.haseCard = haseCard;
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

	public String getPostAddress() {
		return postAddress;
	}

	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public boolean isServiceContract() {
		return serviceContract;
	}

	public void setServiceContract(boolean serviceContract) {
		this.serviceContract = serviceContract;
	}

	/**
	 * Joins all thirty-nine instance fields, with unset ones written as null. Because it also
	 * includes cookies, the identity fields and the photo strings, its output repeats the whole
	 * submission wherever it is printed.
	 */
	@Override
	public String toString() {
		return "SelectSubmitOrderParam [tradeId=" + tradeId + ", subscribeId="
				+ subscribeId + ", tradeTypeCode=" + tradeTypeCode
				+ ", inModeCode=" + inModeCode + ", packageId=" + packageId
				+ ", brandCode=" + brandCode + ", netTypeCode=" + netTypeCode
				+ ", serialNumber=" + serialNumber + ", providerCode="
				+ providerCode + ", termIp=" + termIp + ", haseFee=" + haseFee
				+ ", packageFee=" + packageFee + ", packageKindCode="
				+ packageKindCode + ", preFee=" + preFee + ", feeSum=" + feeSum
				+ ", termFee=" + termFee + ", simCardType=" + simCardType
				+ ", simCardNo=" + simCardNo + ", haseCard=" + haseCard
				+ ", psptTypeCode=" + psptTypeCode + ", psptId=" + psptId
				+ ", custName=" + custName + ", psptPhotoA=" + psptPhotoA
				+ ", psptPhotoB=" + psptPhotoB + ", psptPhotoSC=" + psptPhotoSC
				+ ", postAddress=" + postAddress + ", phone=" + phone
				+ ", email=" + email + ", routeProvinceCode="
				+ routeProvinceCode + ", routeRegionCode=" + routeRegionCode
				+ ", remark=" + remark + ", psptAddr=" + psptAddr + ", faxNbr="
				+ faxNbr + ", groupCode=" + groupCode + ", postCode="
				+ postCode + ", postPerson=" + postPerson + ", uremark="
				+ uremark + ", serviceContract=" + serviceContract
				+ ", cookies=" + cookies + "]";
	}


}

/*
 * Holds one order submission as plain strings, each with its own getter and setter, so a caller
 * fills an instance field by field before it is serialized or sent. No method checks, converts or
 * links fields: fees, codes and identifiers stay exactly as given, and any field not set stays
 * null. toString joins most fields into one line for logging.
 */
package com.lanmetec.zt.entity.submitorder;

import java.io.Serializable;

/**
 * 成功订单提交 入参 实体
 */
public class OrdersEntity implements Serializable {
	/**
	 * Fixed at 1, so serialized forms stay compatible when fields are added; a field missing from
	 * older data reads back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String tradeId; // 流水号

	private String subscribeId;// 业务流水表id 取自缓存 todo

	private String tradeTypeCode;// 业务类型编码 必传 取自接口 todo

	/**
	 * Fields noted with a fixed value are not pre-filled: every field starts null, and the caller
	 * must set the constant itself, as with netTypeCode and simCardType.
	 */
	private String inModeCode;// 接入方式编码 必传 固定传0

	private String packageId;// 主销售品编码 必传 取自缓存 来自 todo

	private String brandCode; // 品牌编码 必传

	private String netTypeCode;// 网别编码 必传 固定传0050000

	private String serialNumber;// 业务号码 必传
	private String providerCode;// 多面手订单时返回的商品编码

	private String termIp;// 加盟商ip 必传

	/**
	 * These fees are kept as strings and nothing here parses or adds them, so feeSum is not
	 * derived from them and callers must convert before any arithmetic.
	 */
	private String haseFee;// 共享给我费用 非必传

	private String packageFee;// 关联费用 非必传

	private String preFee;// 管理平台加收费用 无店铺时为空

	private String feeSum;// 合计费用 非必传

	private String termFee;// 终端费用 非必传

	private String simCardType;// sim卡类型 非必传 固定传3

	private String simCardNo;// 卡串号 非必传取接口返回

	private String haseCard;// 总卡数 非必传 取接口返回

	private String psptTypeCode;// 证件类型编码 必传 固定传0

	/**
	 * The identity number, name, photos and phone are all part of toString, so logging an instance
	 * writes them out in full, photo data included.
	 */
	private String psptId;// 身份证号码 必传

	private String custName;// 客户名称 必传

	private String psptPhotoA;// 身份证正面照片流 非必传

	private String psptPhotoB;// 身份证反面照片流 非必传

	private String postAddress;// 用户地址 必传

	private String phone;// 联系电话 非必传

	/**
	 * baseAmount and preDeposit are the only fields that toString leaves out.
	 */
	private String baseAmount;// (流量包编码)  base 必传

	private String preDeposit;// （app押金）

	public String getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getPreDeposit() {
		return preDeposit;
	}

	public void setPreDeposit(String preDeposit) {
		this.preDeposit = preDeposit;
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

	@Override
	public String toString() {
		// Null fields appear as the text null, and the fields follow declaration order.
		return "OrdersEntity [tradeId=" + tradeId + ", subscribeId="
				+ subscribeId + ", tradeTypeCode=" + tradeTypeCode
				+ ", inModeCode=" + inModeCode + ", packageId=" + packageId
				+ ", brandCode=" + brandCode + ", netTypeCode=" + netTypeCode
				+ ", serialNumber=" + serialNumber + ", providerCode="
				+ providerCode + ", termIp=" + termIp + ", haseFee=" + haseFee
				+ ", packageFee=" + packageFee + ", preFee=" + preFee
				+ ", feeSum=" + feeSum + ", termFee=" + termFee
				+ ", simCardType=" + simCardType + ", simCardNo=" + simCardNo
				+ ", haseCard=" + haseCard + ", psptTypeCode=" + psptTypeCode
				+ ", psptId=" + psptId + ", custName=" + custName
				+ ", psptPhotoA=" + psptPhotoA + ", psptPhotoB=" + psptPhotoB
				+ ", postAddress=" + postAddress + ", phone=" + phone + "]";
	}
}

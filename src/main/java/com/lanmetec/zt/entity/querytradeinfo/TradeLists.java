/*
 * Carries one order row of an order query in 42 String fields: identifiers, business type and
 * state, package and user details, acceptance and home-area codes, fees, lifecycle dates and SIM
 * data. TradeList holds these rows in its list. Each field is set and read through a plain
 * accessor pair with no validation, parsing or defaulting, so unset fields stay null and any call
 * order works. Unlike the bill detail entities, the class neither extends BaseEntity nor declares
 * a serialization id.
 */
package com.lanmetec.zt.entity.querytradeinfo;

/**
 * 微信公众号订单查询-返回-订单明细
 */
public class TradeLists {
	/**
	 * Two separate identifiers of the same order; neither is derived from the other, so each must
	 * be filled by whoever builds the row if it is needed.
	 */
	private String tradeId;// 业务流水
	private String subscribeId;// 业务受理号
	private String tradeTypeCode;// 业务类型编码
	private String tradeTypeName;// 业务类型名称
	private String inModeCode;// 接入方式
	/**
	 * State codes and display names are stored side by side: per the field comments
	 * subscribeStateCode pairs with subscribeState and nextDealStateCode with nextDealState, but
	 * nothing keeps a code and its name in step when one of them is changed.
	 */
	private String subscribeStateCode;// 业务状态编码
	private String nextDealStateCode;// 可处理操作
	private String subscribeState;// 业务状态名称
	private String nextDealState;// 可处理操作状态名称
	/**
	 * The name and id of the main package are likewise independent; setting packageId does not
	 * update packageName.
	 */
	private String packageName;// 主套餐名称
	private String packageId;// 主套餐Id
	private String brandCode;// 品牌
	private String netTypeCode;// 用户类型
	private String serialNumber;// 用户号码
	/**
	 * One of three province-style codes in this row, next to acceptProvinceCode and provinceCode;
	 * each is set on its own, and they may differ.
	 */
	private String providerCode;// 省代码
	/**
	 * Lifecycle dates are free text in whatever format the source sends. No order such as accept
	 * before pay before finish is checked, and a stage with no date stays null unless it is set.
	 */
	private String acceptDate;// 受理日期
	private String payDate;// 支付日期
	private String finishDate;// 完成日期
	private String sendDate;// 配送日期
	private String recDate;// 确认收货日期
	private String cancelDate;// 撤单时间
	/**
	 * These accept codes and termIp describe where and by whom the order was taken, while
	 * provinceCode, reginCode and cityCode below describe the user's home area; the two sets are
	 * filled separately and need not match.
	 */
	private String acceptStaffId;// 受理员工标识
	private String acceptDepartId;// 受理渠道标识
	private String acceptProvinceCode;// 受理省份代码
	private String acceptReginCode;// 受理地州代码
	private String acceptCityCode;// 受理地区代码
	private String termIp;// 操作终端地址
	private String provinceCode;// 归属地省代码
	private String reginCode;// 归属地州市代码
	private String cityCode;// 归属地区代码
	/**
	 * Fee parts are text, and feeSum below is a separate field: with haseFee "100", packageFee
	 * "2000", preFee "5000" and termFee "0", feeSum holds whatever was set, not a computed "7100".
	 */
	private String haseFee;// 号卡费
	private String packageFee;// 套餐费用
	private String preFee;// 预存金额
	private String termFee;// 终端费用

	private String feeSum;// 受理费用
	private String packageKindCode;// 订单类型
	
	/**
	 * The SIM number and type are kept as text, so a leading zero in simCardNo survives because
	 * nothing converts it to a number.
	 */
	private String simCardNo;// SIM卡号
	private String simCardType;// SIM卡类型
	private String wtUserId;// 客户档案ID
	private String remark;// 备注
	/**
	 * No unit or allowed values are defined here for dealOffset or haseCard; whatever text the
	 * source supplies is kept.
	 */
	private String dealOffset;// 距离时间
	private String haseCard;//是否有产品

	/**
	 * Each accessor below reads or writes exactly one field, so setting a value twice keeps only
	 * the last one, and setting null clears it.
	 */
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

	public String getTradeTypeName() {
		return tradeTypeName;
	}

	public void setTradeTypeName(String tradeTypeName) {
		this.tradeTypeName = tradeTypeName;
	}

	public String getInModeCode() {
		return inModeCode;
	}

	public void setInModeCode(String inModeCode) {
		this.inModeCode = inModeCode;
	}

	public String getSubscribeStateCode() {
		return subscribeStateCode;
	}

	public void setSubscribeStateCode(String subscribeStateCode) {
		this.subscribeStateCode = subscribeStateCode;
	}

	public String getNextDealStateCode() {
		return nextDealStateCode;
	}

	public void setNextDealStateCode(String nextDealStateCode) {
		this.nextDealStateCode = nextDealStateCode;
	}

	public String getSubscribeState() {
		return subscribeState;
	}

	public void setSubscribeState(String subscribeState) {
		this.subscribeState = subscribeState;
	}

	public String getNextDealState() {
		return nextDealState;
	}

	public void setNextDealState(String nextDealState) {
		this.nextDealState = nextDealState;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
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

	public String getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(String acceptDate) {
		this.acceptDate = acceptDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getRecDate() {
		return recDate;
	}

	public void setRecDate(String recDate) {
		this.recDate = recDate;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getAcceptStaffId() {
		return acceptStaffId;
	}

	public void setAcceptStaffId(String acceptStaffId) {
		this.acceptStaffId = acceptStaffId;
	}

	public String getAcceptDepartId() {
		return acceptDepartId;
	}

	public void setAcceptDepartId(String acceptDepartId) {
		this.acceptDepartId = acceptDepartId;
	}

	public String getAcceptProvinceCode() {
		return acceptProvinceCode;
	}

	public void setAcceptProvinceCode(String acceptProvinceCode) {
		this.acceptProvinceCode = acceptProvinceCode;
	}

	public String getAcceptReginCode() {
		return acceptReginCode;
	}

	public void setAcceptReginCode(String acceptReginCode) {
		this.acceptReginCode = acceptReginCode;
	}

	public String getAcceptCityCode() {
		return acceptCityCode;
	}

	public void setAcceptCityCode(String acceptCityCode) {
		this.acceptCityCode = acceptCityCode;
	}

	public String getTermIp() {
		return termIp;
	}

	public void setTermIp(String termIp) {
		this.termIp = termIp;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getReginCode() {
		return reginCode;
	}

	public void setReginCode(String reginCode) {
		this.reginCode = reginCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	public String getTermFee() {
		return termFee;
	}

	public void setTermFee(String termFee) {
		this.termFee = termFee;
	}

	public String getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(String feeSum) {
		this.feeSum = feeSum;
	}

	public String getPackageKindCode() {
		return packageKindCode;
	}

	public void setPackageKindCode(String packageKindCode) {
		this.packageKindCode = packageKindCode;
	}

	public String getSimCardNo() {
		return simCardNo;
	}

	public void setSimCardNo(String simCardNo) {
		this.simCardNo = simCardNo;
	}

	public String getSimCardType() {
		return simCardType;
	}

	public void setSimCardType(String simCardType) {
		this.simCardType = simCardType;
	}

	public String getWtUserId() {
		return wtUserId;
	}

	public void setWtUserId(String wtUserId) {
		this.wtUserId = wtUserId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDealOffset() {
		return dealOffset;
	}

	public void setDealOffset(String dealOffset) {
		this.dealOffset = dealOffset;
	}

	public String getHaseCard() {
		return haseCard;
	}

	public void setHaseCard(String haseCard) {
		this.haseCard = haseCard;
	}

	/**
	 * Prints all 42 fields in declaration order under the label TradeLists, with unset fields
	 * shown as null; with the standard list types, toString in TradeList repeats this text once
	 * for each row.
	 */
	@Override
	public String toString() {
		return "TradeLists [tradeId=" + tradeId + ", subscribeId="
				+ subscribeId + ", tradeTypeCode=" + tradeTypeCode
				+ ", tradeTypeName=" + tradeTypeName + ", inModeCode="
				+ inModeCode + ", subscribeStateCode=" + subscribeStateCode
				+ ", nextDealStateCode=" + nextDealStateCode
				+ ", subscribeState=" + subscribeState + ", nextDealState="
				+ nextDealState + ", packageName=" + packageName
				+ ", packageId=" + packageId + ", brandCode=" + brandCode
				+ ", netTypeCode=" + netTypeCode + ", serialNumber="
				+ serialNumber + ", providerCode=" + providerCode
				+ ", acceptDate=" + acceptDate + ", payDate=" + payDate
				+ ", finishDate=" + finishDate + ", sendDate=" + sendDate
				+ ", recDate=" + recDate + ", cancelDate=" + cancelDate
				+ ", acceptStaffId=" + acceptStaffId + ", acceptDepartId="
				+ acceptDepartId + ", acceptProvinceCode=" + acceptProvinceCode
				+ ", acceptReginCode=" + acceptReginCode + ", acceptCityCode="
				+ acceptCityCode + ", termIp=" + termIp + ", provinceCode="
				+ provinceCode + ", reginCode=" + reginCode + ", cityCode="
				+ cityCode + ", haseFee=" + haseFee + ", packageFee="
				+ packageFee + ", preFee=" + preFee + ", termFee=" + termFee
				+ ", feeSum=" + feeSum + ", packageKindCode=" + packageKindCode
				+ ", simCardNo=" + simCardNo + ", simCardType=" + simCardType
				+ ", wtUserId=" + wtUserId + ", remark=" + remark
				+ ", dealOffset=" + dealOffset + ", haseCard=" + haseCard + "]";
	}
	
	
}

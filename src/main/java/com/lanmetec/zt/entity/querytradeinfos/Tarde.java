/*
 * Carries one order row for the order detail view as flat text: identifiers, region and channel
 * codes, fees, dates, SIM data, and both coded and named status values, each in a String field
 * with a plain getter and setter. No method parses, checks or derives anything, so fees are not
 * summed, dates are not ordered and a name is not kept in step with its code. Whatever text is
 * set, including null, is what is read back. Because serialVersionUID is fixed, a stream written
 * before a field was added still reads, and the new field comes back null.
 */
package com.lanmetec.zt.entity.querytradeinfos;

import java.io.Serializable;

/**
 * 订单实体
 *
 */
public class Tarde implements Serializable {

    /**
     * version
     */
    private static final long serialVersionUID = 1L;
    //优惠
    private String dealOffset;
    //总费用
    private String feeSum;
    //套餐包名
    private String packageName;
    //备注
    private String remark;

    //订单号
    private String tradeId;
    //来源方式
    private String inModeCode;
    //接入数据中心
    private String acceptReginCode;
    //归属省份2位
    private String provinceCode;
    //归属地3位
    private String cityCode;
    //最终套餐ID
    private String packageId;
    //办理号码
    private String serialNumber;
    //工号-经办人
    private String acceptStaffId;
    //接入城市
    private String acceptCityCode;
    //品牌
    private String brandCode;
    //下单时间
    private String acceptDate;
    //退单时间
    private String cancelDate;
    //业务状态
    private String subscribeState;
    //套餐包类别
    private String packageKindCode;
    //代理商-归属
    private String acceptDepartId;
    //预约ID
    private String subscribeId;
    //在线付款金额
    private String termFee;
    //支付时间
    private String payDate;
    //IP地址
    private String termIp;
    //SIM卡号
    private String simCardNo;
    //接入SIM卡类型
    private String simCardType;
    //接入订单完成时间
    private String finishDate;
    //最终状态
    private String nextDealState;
    //网别3位
    private String netTypeCode;
    //归属2位
    private String reginCode;
    //最终状态(编码)
    private String nextDealStateCode;
    //接入经营地市2位
    private String acceptProvinceCode;
    //接入经营地市3位
    private String providerCode;
    //主订单号
    private String wtUserId;
    //预付款金额
    private String preFee;
    //发卡时间
    private String sendDate;
    //申请类型（编码）
    private String tradeTypeCode;
    //订单描述
    private String haseCard;
    //入库时间
    private String recDate;
    //套餐包费
    private String packageFee;
    //实际费用合计
    private String haseFee;
    //业务状态(编码)
    private String subscribeStateCode;
    //申请类型（名称）
    private String tradeTypeName;
    //订单来源
    private String itfTranId;

    /**
     * The discount comes back exactly as set; nothing in this class subtracts it from any fee
     * total, so feeSum and dealOffset may disagree.
     */
    public String getDealOffset() {
        return dealOffset;
    }

    /**
     * Accepts any text or null; no setter in this class rejects a value, so validation belongs to
     * the code that fills the row.
     */
    public void setDealOffset(String dealOffset) {
        this.dealOffset = dealOffset;
    }

    /**
     * Returned as stored text, not computed from packageFee, termFee, preFee or haseFee; a caller
     * that needs a checked total must parse and add those strings itself.
     */
    public String getFeeSum() {
        return feeSum;
    }

    public void setFeeSum(String feeSum) {
        this.feeSum = feeSum;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Order number for this row; TradeCustPersons and TradeDeallog each hold their own tradeId,
     * and no code here checks that the rows of one QueryTradeInfoEntity share the same value.
     */
    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getInModeCode() {
        return inModeCode;
    }

    public void setInModeCode(String inModeCode) {
        this.inModeCode = inModeCode;
    }

    public String getAcceptReginCode() {
        return acceptReginCode;
    }

    public void setAcceptReginCode(String acceptReginCode) {
        this.acceptReginCode = acceptReginCode;
    }

    /**
     * Province and city codes are separate fields with no length check, so text of any length, or
     * null, is accepted even where the labels give two or three digits.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * The number is kept as text, so leading zeros and any formatting the caller supplies stay
     * unchanged.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAcceptStaffId() {
        return acceptStaffId;
    }

    public void setAcceptStaffId(String acceptStaffId) {
        this.acceptStaffId = acceptStaffId;
    }

    public String getAcceptCityCode() {
        return acceptCityCode;
    }

    public void setAcceptCityCode(String acceptCityCode) {
        this.acceptCityCode = acceptCityCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * Like every date here (cancelDate, payDate, finishDate, sendDate, recDate), the order time is
     * an unparsed string; comparing two of them as strings gives time order only when both share
     * one fixed-width layout.
     */
    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    /**
     * subscribeState holds the name and subscribeStateCode holds the code; the two setters are
     * independent, so updating one leaves the other stale unless the caller sets both.
     */
    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }

    public String getPackageKindCode() {
        return packageKindCode;
    }

    public void setPackageKindCode(String packageKindCode) {
        this.packageKindCode = packageKindCode;
    }

    public String getAcceptDepartId() {
        return acceptDepartId;
    }

    public void setAcceptDepartId(String acceptDepartId) {
        this.acceptDepartId = acceptDepartId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    /**
     * The online payment amount is text, so null, an empty string or a value with extra characters
     * is stored unchanged; parsing it is left to the reader.
     */
    public String getTermFee() {
        return termFee;
    }

    public void setTermFee(String termFee) {
        this.termFee = termFee;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    /**
     * Stores the address text as given; no format check is made, so IPv4, IPv6 or malformed text
     * all pass through alike.
     */
    public String getTermIp() {
        return termIp;
    }

    public void setTermIp(String termIp) {
        this.termIp = termIp;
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

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * Pairs with getNextDealStateCode; as with the subscribe state, the name and the code are set
     * separately and can diverge.
     */
    public String getNextDealState() {
        return nextDealState;
    }

    public void setNextDealState(String nextDealState) {
        this.nextDealState = nextDealState;
    }

    public String getNetTypeCode() {
        return netTypeCode;
    }

    public void setNetTypeCode(String netTypeCode) {
        this.netTypeCode = netTypeCode;
    }

    public String getReginCode() {
        return reginCode;
    }

    public void setReginCode(String reginCode) {
        this.reginCode = reginCode;
    }

    public String getNextDealStateCode() {
        return nextDealStateCode;
    }

    public void setNextDealStateCode(String nextDealStateCode) {
        this.nextDealStateCode = nextDealStateCode;
    }

    public String getAcceptProvinceCode() {
        return acceptProvinceCode;
    }

    public void setAcceptProvinceCode(String acceptProvinceCode) {
        this.acceptProvinceCode = acceptProvinceCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    /**
     * Returns the value exactly as set; nothing in this class relates it to tradeId.
     */
    public String getWtUserId() {
        return wtUserId;
    }

    public void setWtUserId(String wtUserId) {
        this.wtUserId = wtUserId;
    }

    public String getPreFee() {
        return preFee;
    }

    public void setPreFee(String preFee) {
        this.preFee = preFee;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * The type code and the type name (getTradeTypeName) are stored apart; neither setter looks up
     * or fills in the other.
     */
    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getHaseCard() {
        return haseCard;
    }

    public void setHaseCard(String haseCard) {
        this.haseCard = haseCard;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    /**
     * This total is a separate string from feeSum; the class does not compare them, so a mismatch
     * shows up only to a reader who parses both.
     */
    public String getHaseFee() {
        return haseFee;
    }

    public void setHaseFee(String haseFee) {
        this.haseFee = haseFee;
    }

    public String getSubscribeStateCode() {
        return subscribeStateCode;
    }

    public void setSubscribeStateCode(String subscribeStateCode) {
        this.subscribeStateCode = subscribeStateCode;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getItfTranId() {
        return itfTranId;
    }

    public void setItfTranId(String itfTranId) {
        this.itfTranId = itfTranId;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order, from dealOffset to itfTranId. A null
        // field prints as the word null, so an empty value and a missing one look different, for
        // example "tradeId=" versus "tradeId=null". A newly added field does not appear here until
        // it is added to this concatenation by hand.
        return "Tarde [dealOffset=" + dealOffset + ", feeSum=" + feeSum
                + ", packageName=" + packageName + ", remark=" + remark
                + ", tradeId=" + tradeId + ", inModeCode=" + inModeCode
                + ", acceptReginCode=" + acceptReginCode + ", provinceCode="
                + provinceCode + ", cityCode=" + cityCode + ", packageId="
                + packageId + ", serialNumber=" + serialNumber
                + ", acceptStaffId=" + acceptStaffId + ", acceptCityCode="
                + acceptCityCode + ", brandCode=" + brandCode
                + ", acceptDate=" + acceptDate + ", cancelDate=" + cancelDate
                + ", subscribeState=" + subscribeState
                + ", packageKindCode=" + packageKindCode
                + ", acceptDepartId=" + acceptDepartId + ", subscribeId="
                + subscribeId + ", termFee=" + termFee + ", payDate="
                + payDate + ", termIp=" + termIp + ", simCardNo=" + simCardNo
                + ", simCardType=" + simCardType + ", finishDate="
                + finishDate + ", nextDealState=" + nextDealState
                + ", netTypeCode=" + netTypeCode + ", reginCode=" + reginCode
                + ", nextDealStateCode=" + nextDealStateCode
                + ", acceptProvinceCode=" + acceptProvinceCode
                + ", providerCode=" + providerCode + ", wtUserId=" + wtUserId
                + ", preFee=" + preFee + ", sendDate=" + sendDate
                + ", tradeTypeCode=" + tradeTypeCode + ", haseCard="
                + haseCard + ", recDate=" + recDate + ", packageFee="
                + packageFee + ", haseFee=" + haseFee
                + ", subscribeStateCode=" + subscribeStateCode
                + ", tradeTypeName=" + tradeTypeName + ", itfTranId="
                + itfTranId + "]";
    }

}

/*
 * Serializable holder for a user's balance query result. All twelve amounts and flags are Strings
 * with plain getters and setters, and nothing is checked or converted. toString lists every field
 * in order.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * <p>Package:com.lanmetec.zt.entity</p>
 * <p>Description: 用户查询余额信息实体类</p>
 */
public class BalanceUserQueriesEntity implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable after compatible field changes; newly added
     * fields then read back as null.
     */
    private static final long serialVersionUID = 1L;
    private String lastMonthBil;
    private String lastMothOweFee;
    private String leaverealFee;
    private String monthAmount;//本月实缴费
    private String oldMothOweFee;//本月旧欠费
    private String oweFee;
    private String payTag;//付款标志
    private String payTagName;//付费标志名
    /**
     * prepayTag and prepayTagName form a code and name pair like payTag and payTagName.
     */
    private String prepayTag;
    private String prepayTagName;
    private String realFee;//剩余余额
    private String totalOwe;

    public String getLastMonthBil() {
        return lastMonthBil;
    }

    public void setLastMonthBil(String lastMonthBil) {
        this.lastMonthBil = lastMonthBil;
    }

    public String getLastMothOweFee() {
        return lastMothOweFee;
    }

    public void setLastMothOweFee(String lastMothOweFee) {
        this.lastMothOweFee = lastMothOweFee;
    }

    public String getLeaverealFee() {
        return leaverealFee;
    }

    public void setLeaverealFee(String leaverealFee) {
        this.leaverealFee = leaverealFee;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getOldMothOweFee() {
        return oldMothOweFee;
    }

    public void setOldMothOweFee(String oldMothOweFee) {
        this.oldMothOweFee = oldMothOweFee;
    }

    public String getOweFee() {
        return oweFee;
    }

    public void setOweFee(String oweFee) {
        this.oweFee = oweFee;
    }

    public String getPayTag() {
        return payTag;
    }

    public void setPayTag(String payTag) {
        this.payTag = payTag;
    }

    public String getPayTagName() {
        return payTagName;
    }

    public void setPayTagName(String payTagName) {
        this.payTagName = payTagName;
    }

    public String getPrepayTag() {
        return prepayTag;
    }

    public void setPrepayTag(String prepayTag) {
        this.prepayTag = prepayTag;
    }

    public String getPrepayTagName() {
        return prepayTagName;
    }

    public void setPrepayTagName(String prepayTagName) {
        this.prepayTagName = prepayTagName;
    }

    /**
     * Amounts come back as Strings, or null if never set, so callers must parse them and handle
     * null.
     */
    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getTotalOwe() {
        return totalOwe;
    }

    public void setTotalOwe(String totalOwe) {
        this.totalOwe = totalOwe;
    }

    @Override
    public String toString() {
        // String concatenation turns unset fields into the text "null" instead of throwing.
        return "BalanceUserQueriesEntity [lastMonthBil=" + lastMonthBil
                + ", lastMothOweFee=" + lastMothOweFee + ", leaverealFee="
                + leaverealFee + ", monthAmount=" + monthAmount
                + ", oldMothOweFee=" + oldMothOweFee + ", oweFee=" + oweFee
                + ", payTag=" + payTag + ", payTagName=" + payTagName
                + ", prepayTag=" + prepayTag + ", prepayTagName="
                + prepayTagName + ", realFee=" + realFee + ", totalOwe="
                + totalOwe + "]";
    }


}

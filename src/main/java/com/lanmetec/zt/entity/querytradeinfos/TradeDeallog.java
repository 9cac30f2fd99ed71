/*
 * Records one status change on an order: the old and new values of two kinds of state (subscribe
 * state and next deal state), each as both text and code, plus who made the change, when, why and
 * any remark. All sixteen fields are Strings with plain getters and setters. Nothing ties an old
 * value to a new one or a name to its code, so a caller must set all four values for each kind of
 * state. toString lists the fields in declaration order.
 */
package com.lanmetec.zt.entity.querytradeinfos;

import java.io.Serializable;

/**
 * 状态变更
 *
 */
public class TradeDeallog implements Serializable {

    /**
     * version
     */
    private static final long serialVersionUID = 1L;

    //订单状态旧值（编码）
    private String nextDealStateOCode;
    //订单号
    private String tradeId;
    //处理备注
    private String remark;
    //业务状态旧值
    private String subscribeStateO;
    //业务状态新值
    private String subscribeStateN;
    //订单状态新值
    private String nextDealStateN;
    //工号
    private String updateStaffId;
    //订单状态旧值
    private String nextDealStateO;
    //业务状态新值编码
    private String subscribeStateNCode;
    //更新时间
    private String updateDate;
    //业务状态旧值(编码)
    private String subscribeStateOCode;
    //订单状态新值（编码）
    private String nextDealStateNCode;
    //变更原因
    private String colInfo2;
    //部门
    private String updateDepartId;
    //处理原因
    private String dealReason;
    //变更方式
    private String colInfo1;

    /**
     * Per the labels, fields whose names end in O hold the value before the change and those
     * ending in N the value after. A change in the next deal state therefore fills nextDealStateO,
     * nextDealStateOCode, nextDealStateN and nextDealStateNCode, each through its own setter.
     */
    public String getNextDealStateOCode() {
        return nextDealStateOCode;
    }

    public void setNextDealStateOCode(String nextDealStateOCode) {
        this.nextDealStateOCode = nextDealStateOCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The old and new subscribe states are independent fields; the class never compares them, so a
     * log row whose old and new values are equal is kept as is.
     */
    public String getSubscribeStateO() {
        return subscribeStateO;
    }

    public void setSubscribeStateO(String subscribeStateO) {
        this.subscribeStateO = subscribeStateO;
    }

    public String getSubscribeStateN() {
        return subscribeStateN;
    }

    public void setSubscribeStateN(String subscribeStateN) {
        this.subscribeStateN = subscribeStateN;
    }

    public String getNextDealStateN() {
        return nextDealStateN;
    }

    public void setNextDealStateN(String nextDealStateN) {
        this.nextDealStateN = nextDealStateN;
    }

    public String getUpdateStaffId() {
        return updateStaffId;
    }

    public void setUpdateStaffId(String updateStaffId) {
        this.updateStaffId = updateStaffId;
    }

    public String getNextDealStateO() {
        return nextDealStateO;
    }

    public void setNextDealStateO(String nextDealStateO) {
        this.nextDealStateO = nextDealStateO;
    }

    public String getSubscribeStateNCode() {
        return subscribeStateNCode;
    }

    public void setSubscribeStateNCode(String subscribeStateNCode) {
        this.subscribeStateNCode = subscribeStateNCode;
    }

    /**
     * The change time is unparsed text; ordering several log rows by it as strings is correct only
     * if every value uses the same fixed-width layout.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSubscribeStateOCode() {
        return subscribeStateOCode;
    }

    public void setSubscribeStateOCode(String subscribeStateOCode) {
        this.subscribeStateOCode = subscribeStateOCode;
    }

    public String getNextDealStateNCode() {
        return nextDealStateNCode;
    }

    public void setNextDealStateNCode(String nextDealStateNCode) {
        this.nextDealStateNCode = nextDealStateNCode;
    }

    /**
     * colInfo2 is declared before colInfo1 and is labelled separately from dealReason; both are
     * stored without checks.
     */
    public String getColInfo2() {
        return colInfo2;
    }

    public void setColInfo2(String colInfo2) {
        this.colInfo2 = colInfo2;
    }

    public String getUpdateDepartId() {
        return updateDepartId;
    }

    public void setUpdateDepartId(String updateDepartId) {
        this.updateDepartId = updateDepartId;
    }

    public String getDealReason() {
        return dealReason;
    }

    public void setDealReason(String dealReason) {
        this.dealReason = dealReason;
    }

    public String getColInfo1() {
        return colInfo1;
    }

    public void setColInfo1(String colInfo1) {
        this.colInfo1 = colInfo1;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, so colInfo2 appears before colInfo1; null values
        // print as the word null.
        return "TradeDeallog [nextDealStateOCode=" + nextDealStateOCode
                + ", tradeId=" + tradeId + ", remark=" + remark
                + ", subscribeStateO=" + subscribeStateO + ", subscribeStateN="
                + subscribeStateN + ", nextDealStateN=" + nextDealStateN
                + ", updateStaffId=" + updateStaffId + ", nextDealStateO="
                + nextDealStateO + ", subscribeStateNCode="
                + subscribeStateNCode + ", updateDate=" + updateDate
                + ", subscribeStateOCode=" + subscribeStateOCode
                + ", nextDealStateNCode=" + nextDealStateNCode + ", colInfo2="
                + colInfo2 + ", updateDepartId=" + updateDepartId
                + ", dealReason=" + dealReason + ", colInfo1=" + colInfo1 + "]";
    }
}

/*
 * Holds everything shown for one order's detail view as six lists: package entries, payment
 * records, logistics records, state-change records, customer records and order rows. Nothing here
 * builds or checks the lists. A caller fills them through the setters and readers get them back
 * through the getters. Each field stays null until it is set. The class is Serializable with a
 * fixed version id, so serializing the bundle also needs every element in those lists to be
 * serializable.
 */
package com.lanmetec.zt.entity.querytradeinfos;

import com.lanmetec.zt.entity.qryavailablepackage.Packages;

import java.io.Serializable;
import java.util.List;

/**
 * 订单明细页面实体对象
 *
 */
public class QueryTradeInfoEntity implements Serializable {


    /**
     * version
     */
    private static final long serialVersionUID = 1L;
    //套餐信息
    private List<Packages> packages;
    //支付记录
    private List<TradePaylog> tradePaylog;
    //物流信息
    private List<TradeExpress> tradeExpress;
    //状态变更信息
    private List<TradeDeallog> tradeDeallog;
    //用户信息
    private List<TradeCustPersons> tradeCustPerson;
    //定单信息
    private List<Tarde> trade;

    /**
     * Returns the stored list itself, so a change the caller makes to it is also seen through this
     * entity; it is null if setPackages was never called.
     */
    public List<Packages> getPackages() {
        return packages;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public List<TradePaylog> getTradePaylog() {
        return tradePaylog;
    }

    public void setTradePaylog(List<TradePaylog> tradePaylog) {
        this.tradePaylog = tradePaylog;
    }

    public List<TradeExpress> getTradeExpress() {
        return tradeExpress;
    }

    public void setTradeExpress(List<TradeExpress> tradeExpress) {
        this.tradeExpress = tradeExpress;
    }

    public List<TradeDeallog> getTradeDeallog() {
        return tradeDeallog;
    }

    public void setTradeDeallog(List<TradeDeallog> tradeDeallog) {
        this.tradeDeallog = tradeDeallog;
    }

    public List<TradeCustPersons> getTradeCustPerson() {
        return tradeCustPerson;
    }

    public void setTradeCustPerson(List<TradeCustPersons> tradeCustPerson) {
        this.tradeCustPerson = tradeCustPerson;
    }

    public List<Tarde> getTrade() {
        return trade;
    }

    public void setTrade(List<Tarde> trade) {
        this.trade = trade;
    }


    @Override
    public String toString() {
        // Prints the five lists other than packages, each through its own elements' toString; the
        // package list is never part of this text.
        return "QueryTradeInfoEntity [tradePaylog=" + tradePaylog
                + ", tradeExpress=" + tradeExpress + ", tradeDeallog="
                + tradeDeallog + ", tradeCustPerson=" + tradeCustPerson
                + ", trade=" + trade + "]";
    }


}

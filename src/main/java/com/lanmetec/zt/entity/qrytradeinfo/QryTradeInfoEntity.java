package com.lanmetec.zt.entity.qrytradeinfo;

import com.lanmetec.zt.entity.querytradeinfo.TradeLists;

/**
 * 业务办理信息 (qryTradeInfo): the first row of result.tradeList.list, so a TradeLists row.
 * QryTradeInfoAPI sets tradeId "0" when there is no trade.
 */
public class QryTradeInfoEntity extends TradeLists {
}

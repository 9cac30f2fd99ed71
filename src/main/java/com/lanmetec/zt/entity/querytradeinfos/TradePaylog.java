package com.lanmetec.zt.entity.querytradeinfos;

import java.io.Serializable;

/**
 * 订单支付记录 (Gson, QueryTradeInfoEntity.tradePaylog). No field of it is read.
 */
public class TradePaylog implements Serializable {

	private static final long serialVersionUID = 1L;

}

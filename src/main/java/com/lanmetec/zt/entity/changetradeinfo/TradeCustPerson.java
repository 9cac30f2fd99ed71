package com.lanmetec.zt.entity.changetradeinfo;

import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;

/**
 * 订单客户信息 of Parameterss: the same record as querytradeinfos.TradeCustPersons.
 */
public class TradeCustPerson extends TradeCustPersons {

	private static final long serialVersionUID = 1L;

}

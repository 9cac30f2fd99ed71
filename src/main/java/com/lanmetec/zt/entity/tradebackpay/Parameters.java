package com.lanmetec.zt.entity.tradebackpay;

import com.lanmetec.zt.entity.changetradeinfo.Parameterss;

/**
 * 退款返回的 parameters 对象 ({tradeId}): the same record as changetradeinfo.Parameterss.
 */
public class Parameters extends Parameterss {

	private static final long serialVersionUID = 1L;

}

package com.lanmetec.zt.entity.changetradeinfo;

import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

/**
 * 修改订单 返回. WtChangeTradeInfoModel returns it cast to MicroSubmitOrderEntity, so it is one.
 */
public class ChangeTradeInfoEntity extends MicroSubmitOrderEntity {

	private static final long serialVersionUID = 1L;

}

package com.lanmetec.zt.entity;

/**
 * 3G转4G 查询/预约 返回 (respCode, respDesc): the same holder as {@link MicroSubmitOrderEntity}.
 */
public class QryThreeTurnFourEntity extends MicroSubmitOrderEntity {

	private static final long serialVersionUID = 1L;
}

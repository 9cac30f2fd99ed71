package com.lanmetec.zt.entity.qrybillvaluesum;

/**
 * Item in BillValueSumEntity.detailinfo2: the same record as Detailinfo (only billId, billType,
 * baseValue, usedValue and leftValue are filled).
 */
public class Detailinfo2 extends Detailinfo {

	private static final long serialVersionUID = 1L;

}

package com.lanmetec.zt.entity.querybillinformation2;

/**
 * 账单费用项 (itemCode, item, fee, discountFee), as QryUserBillInfoAPI flattens the bill tree: the
 * same record as DetailGNMX.
 */
public class DetailGN extends DetailGNMX {

	private static final long serialVersionUID = 1L;

}

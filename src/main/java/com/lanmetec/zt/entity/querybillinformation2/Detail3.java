/*
 * Innermost element of the detail list in DetailGNMXHF; it declares no fields of its own.
 */
package com.lanmetec.zt.entity.querybillinformation2;

import com.lanmetec.zt.entity.BaseEntity;

/**
 * 账单信息查询接口-返回-出账数据元素 --积分明细
 **/
public class Detail3 extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	
}

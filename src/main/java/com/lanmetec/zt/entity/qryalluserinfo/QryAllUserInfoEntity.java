package com.lanmetec.zt.entity.qryalluserinfo;

import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

/**
 * 用户鉴权 / 停复机 返回 (respCode, respDesc): the same holder as {@link MicroSubmitOrderEntity}.
 */
public class QryAllUserInfoEntity extends MicroSubmitOrderEntity {

	private static final long serialVersionUID = 1L;
}

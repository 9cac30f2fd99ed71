package com.lanmetec.zt.entity.saveglof;

import com.lanmetec.zt.entity.savecompany.SaveCompanyEntity;

/**
 * 球学会 报名返回: state holds respCode, message holds respDesc, as {@link SaveCompanyEntity}.
 */
public class SaveGlofEntity extends SaveCompanyEntity {

	private static final long serialVersionUID = 1L;
}

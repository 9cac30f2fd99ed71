package com.lanmetec.zt.entity.userpwdyz;

import com.lanmetec.zt.entity.changetradeinfo.Parameterss;

/**
 * UserPwdYzEntity.parameters: the same record as changetradeinfo.Parameterss.
 */
public class Parameters extends Parameterss {

	private static final long serialVersionUID = 1L;

}

/*
 * Request parameters adding one password string, spwd, to the inherited BaseHttpParam fields.
 */
package com.lanmetec.zt.api.params;

public class UserPwdYzParam  extends BaseHttpParam {
	//老用户密码修改（校验）
	//requestUri:"/user/userPwdYz"
	private String spwd;

	public String getSpwd() {
		return spwd;
	}

	public void setSpwd(String spwd) {
		this.spwd = spwd;
	}
	
}

/*
 * Abstract parameter type with two abstract getters, so every concrete subclass must supply a
 * resource address and a file path.
 */
package com.lanmetec.zt.api.params;

public abstract class HttpParam extends BaseHttpParam {

	public abstract String getResource();//获取请求地址
	
	public abstract String getFilePath();
}

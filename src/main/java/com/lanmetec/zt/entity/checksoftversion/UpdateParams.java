/*
 * Holds the version-check reply that Gson builds: the version name and number, the download
 * address, the file name and the update notes.
 */
package com.lanmetec.zt.entity.checksoftversion;

import java.io.Serializable;

/**
 * 版本检测 返回的 respDesc 对象 (ZTUpdateInfo.respDesc), parsed by Gson. The key "vesion" is spelled so.
 */
public class UpdateParams implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The field must stay named vesion to match the reply's key, because Gson maps by field name
	 * here.
	 */
	private String vesion;// 版本名称
	/**
	 * A primitive int, so a missing key reads as 0 rather than null.
	 */
	private int versionCode;// 版本号
	private String softUrl;// 下载地址
	private String softName;// 软件名称
	/**
	 * One string with notes separated by semicolons; for example, a;b holds two notes.
	 */
	private String info;// 更新说明, 以;分隔

	public String getVesion() {
		return vesion;
	}

	public void setVesion(String vesion) {
		this.vesion = vesion;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getSoftUrl() {
		return softUrl;
	}

	public void setSoftUrl(String softUrl) {
		this.softUrl = softUrl;
	}

	public String getSoftName() {
		return softName;
	}

	public void setSoftName(String softName) {
		this.softName = softName;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "UpdateParams [vesion=" + vesion + ", versionCode=" + versionCode + ", softUrl=" + softUrl + ", softName=" + softName + ", info=" + info + "]";
	}

}

/*
 * Holds the WeChat pay order reply as Gson maps it: one params object whose fields carry the
 * values needed to start a payment. The outer class only wraps ParamsBean, and both classes
 * implement Serializable.
 */
package com.lanmetec.zt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付 下单返回, parsed by Gson from the whole reply: {"params":{...}}.
 */
public class WXPAYEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the reply lacks a params key, since Gson leaves absent fields unset.
	 */
	private ParamsBean params;

	public ParamsBean getParams() {
		return params;
	}

	public void setParams(ParamsBean params) {
		this.params = params;
	}

	/**
	 * 微信支付参数. The JSON key "package" is a Java keyword, so it maps to packageX.
	 */
	public static class ParamsBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String appid;
		private String partnerid;
		private String prepayid;
		/**
		 * Gson reads and writes this field under the JSON name package, so renaming packageX in
		 * Java does not change the key in the reply.
		 */
		@SerializedName("package")
		private String packageX;
		private String noncestr;
		/**
		 * Kept as text exactly as the reply gives it; no number parsing happens here.
		 */
		private String timestamp;
		private String sign;

		public String getAppid() {
			return appid;
		}

		public void setAppid(String appid) {
			this.appid = appid;
		}

		public String getPartnerid() {
			return partnerid;
		}

		public void setPartnerid(String partnerid) {
			this.partnerid = partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public void setPrepayid(String prepayid) {
			this.prepayid = prepayid;
		}

		public String getPackageX() {
			return packageX;
		}

		public void setPackageX(String packageX) {
			this.packageX = packageX;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public void setNoncestr(String noncestr) {
			this.noncestr = noncestr;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

	}
}

/*
 * Mutable holder for eight package query values, all Strings that start as null and are stored by
 * the setters unchanged, with a toString that prints them for inspection.
 */
package com.lanmetec.zt.api.params;

public class PackageViewParam extends BaseHttpParam {
	private String providerCode;
	private String groupCode;
	private String netTypeCode;
	private String brandCode;
	private String packageType;
	private String levelId;
	private String packageKindCode;
	/**
	 * Unlike the code fields, this one has no prefix in its name; getId and setId are plain
	 * accessors with no format check.
	 */
	private String id;
	public String getProviderCode() {
		return providerCode;
	}
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public String getNetTypeCode() {
		return netTypeCode;
	}
	public void setNetTypeCode(String netTypeCode) {
		this.netTypeCode = netTypeCode;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getPackageType() {
		return packageType;
	}
	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}
	public String getLevelId() {
		return levelId;
	}
	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
	public String getPackageKindCode() {
		return packageKindCode;
	}
	public void setPackageKindCode(String packageKindCode) {
		this.packageKindCode = packageKindCode;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Prints all eight fields in declaration order inside brackets and writes unset ones as null,
	 * for example PackageViewParam [providerCode=null, groupCode=null, ..., id=7].
	 */
	@Override
	public String toString() {
		return "PackageViewParam [providerCode=" + providerCode
				+ ", groupCode=" + groupCode + ", netTypeCode=" + netTypeCode
				+ ", brandCode=" + brandCode + ", packageType=" + packageType
				+ ", levelId=" + levelId + ", packageKindCode="
				+ packageKindCode + ", id=" + id + "]";
	}
	
	
}

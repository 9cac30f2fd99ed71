/*
 * Holds the idle-number query values as Strings, stored exactly as given with no checks, defaults
 * or trimming. Numbers such as pageSize and currentPage must therefore be set as text, e.g. "20"
 * and "1". When passed to BaseAPI's BaseHttpParam constructor, its fields are read by reflection
 * and each non-null one is sent under the field's own name, so renaming a field renames that
 * parameter.
 */
package com.lanmetec.zt.api.params;

/**
 * 空闲号码列表查询 入参 (qryPhoneNumberIdleByCustom). Every value goes into the query string as set.
 */
public class QryPNListParam extends BaseHttpParam {

	private String pageSize;// 每页条数
	private String currentPage;// 当前页
	private String serialNumber;// 号码筛选
	private String sortType;// 排序方式
	private String brandCode;// 品牌编码
	private String providerCode;// 运营商编码
	private String routeProvinceCode;// 归属省
	private String routeRegionCode;// 归属地市
	private String netTypeCode;// 网别编码

	/**
	 * Each getter returns null for a value that was never set.
	 */
	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getRouteProvinceCode() {
		return routeProvinceCode;
	}

	public void setRouteProvinceCode(String routeProvinceCode) {
		this.routeProvinceCode = routeProvinceCode;
	}

	public String getRouteRegionCode() {
		return routeRegionCode;
	}

	public void setRouteRegionCode(String routeRegionCode) {
		this.routeRegionCode = routeRegionCode;
	}

	public String getNetTypeCode() {
		return netTypeCode;
	}

	public void setNetTypeCode(String netTypeCode) {
		this.netTypeCode = netTypeCode;
	}

}

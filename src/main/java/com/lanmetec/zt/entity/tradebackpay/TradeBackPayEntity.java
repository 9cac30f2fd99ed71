/*
 * Holds the refund reply's top-level fields: the operation and staff codes, the department, the
 * province, region and city codes with their routing counterparts, the network mode, and a nested
 * parameters object with the trade id. Every field is a string except parameters.
 */
package com.lanmetec.zt.entity.tradebackpay;

import java.io.Serializable;

/**
 * 退款 返回 (wtTradeBackPay), filled from the reply's top-level fields.
 */
public class TradeBackPayEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String operCode;
	private String staffId;
	private String departId;
	private String provinceCode;
	private String regionCode;
	private String cityCode;
	/**
	 * The route codes are kept apart from provinceCode, regionCode and cityCode; the reply fills
	 * each set under its own keys.
	 */
	private String routeProvinceCode;
	private String routeRegionCode;
	private String routeCityCode;
	private String inNetMode;
	/**
	 * This is the tradebackpay Parameters type, which adds nothing to changetradeinfo.Parameterss;
	 * it is null when the reply has no parameters key.
	 */
	private Parameters parameters;

	public String getOperCode() {
		return operCode;
	}

	public void setOperCode(String operCode) {
		this.operCode = operCode;
	}

	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public String getDepartId() {
		return departId;
	}

	public void setDepartId(String departId) {
		this.departId = departId;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	public String getRouteCityCode() {
		return routeCityCode;
	}

	public void setRouteCityCode(String routeCityCode) {
		this.routeCityCode = routeCityCode;
	}

	public String getInNetMode() {
		return inNetMode;
	}

	public void setInNetMode(String inNetMode) {
		this.inNetMode = inNetMode;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}

}

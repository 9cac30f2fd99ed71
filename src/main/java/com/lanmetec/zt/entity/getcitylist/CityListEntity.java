/*
 * Wraps the list of area rows returned by the open-area query; the list stays null until it is
 * set.
 */
package com.lanmetec.zt.entity.getcitylist;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区域列表 (qryOpenInfo).
 */
public class CityListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CityInfo> cityList;

	public List<CityInfo> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityInfo> cityList) {
		this.cityList = cityList;
	}

}

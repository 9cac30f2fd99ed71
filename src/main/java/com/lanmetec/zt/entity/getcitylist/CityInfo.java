/*
 * Holds one province or city row of the area list; a row links to its parent through
 * parentAreaCode, so the rows form a tree.
 */
package com.lanmetec.zt.entity.getcitylist;

import java.io.Serializable;

/**
 * 省市区域信息 (qryOpenInfo), one row of city_table. id is the row's position in the reply.
 */
public class CityInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The row's position in the reply, not an area code; as a primitive int it stays 0 unless set.
	 */
	private int id;
	private String areaName;// 区域名称
	/**
	 * Level 10 rows are provinces and level 20 rows are cities; a city's parentAreaCode equals its
	 * province's areaCode.
	 */
	private String areaLevel;// 区域级别 10省 20市
	private String areaCode;// 区域编码
	private String parentAreaCode;// 上级区域编码
	private String areaFrame;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(String areaLevel) {
		this.areaLevel = areaLevel;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getParentAreaCode() {
		return parentAreaCode;
	}

	public void setParentAreaCode(String parentAreaCode) {
		this.parentAreaCode = parentAreaCode;
	}

	public String getAreaFrame() {
		return areaFrame;
	}

	public void setAreaFrame(String areaFrame) {
		this.areaFrame = areaFrame;
	}

}

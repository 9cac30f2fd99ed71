/*
 * Describes one phone number offered for sale, with its region, level, price, deposit and timing
 * details and the employee fields, all as strings set and read through plain accessors. Nothing is
 * checked, parsed or looked up, and toString prints every field.
 */
package com.lanmetec.zt.entity.qryphonenumber;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so the JVM computes one from the class structure. Adding
 * or removing members therefore changes it, and streams written before such a change no longer
 * deserialize.
 */
public class PhoneNumbers implements Serializable {

	private String emplId;
	private String baseAmount;
	private String descInfo;
	/**
	 * Each id and name pair (levelId and levelName, regionId and regionName, emplId and emplName)
	 * is two unrelated fields: setting an id never fills in its name, so the caller must keep them
	 * consistent.
	 */
	private String levelId;
	/**
	 * Times are plain strings, and no date format is enforced or converted here.
	 */
	private String lastUpdateTime;
	private String emplName;
	private String regionName;
	private String levelName;
	private String serialNumber;
	/**
	 * Prices and deposits are strings as well, so sorting them as text puts "100" before "20"
	 * unless callers parse them first.
	 */
	private String salePrice;
	private String preDeposit;
	private String networkTime;
	private String regionId;

	public String getEmplId() {
		return emplId;
	}

	public void setEmplId(String emplId) {
		this.emplId = emplId;
	}

	public String getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getDescInfo() {
		return descInfo;
	}

	public void setDescInfo(String descInfo) {
		this.descInfo = descInfo;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getEmplName() {
		return emplName;
	}

	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getPreDeposit() {
		return preDeposit;
	}

	public void setPreDeposit(String preDeposit) {
		this.preDeposit = preDeposit;
	}

	public String getNetworkTime() {
		return networkTime;
	}

	public void setNetworkTime(String networkTime) {
		this.networkTime = networkTime;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	/**
	 * The output starts with the label QryPhoneNumbers, not the class name PhoneNumbers, so logs
	 * show that label for these objects.
	 */
	@Override
	public String toString() {
		return "QryPhoneNumbers [emplId=" + emplId + ", baseAmount="
				+ baseAmount + ", descInfo=" + descInfo + ", levelId="
				+ levelId + ", lastUpdateTime=" + lastUpdateTime + ", emplName="
				+ emplName + ", regionName=" + regionName + ", levelName="
				+ levelName + ", serialNumber=" + serialNumber + ", salePrice="
				+ salePrice + ", preDeposit=" + preDeposit + ", networkTime="
				+ networkTime + ", regionId=" + regionId + "]";
	}

}

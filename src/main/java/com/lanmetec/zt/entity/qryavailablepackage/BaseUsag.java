/*
 * Describes one basic usage allowance as six strings: unit type, location type, description, usage
 * type, amount and a rollover flag. Unlike UsageRate in the same package it does not implement
 * Serializable, and it has no toString, so printing it gives only the default class name and hash
 * code.
 */
package com.lanmetec.zt.entity.qryavailablepackage;

/**
 * 说明: 基本资费
 */
public class BaseUsag {
	private String unitType;
	private String locationType;
	private String usageDesc;
	private String usageType;
	/**
	 * Amount is text, not a number; compare or add amounts only after parsing.
	 */
	private String amount;
	private String isRollover;

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getUsageDesc() {
		return usageDesc;
	}

	public void setUsageDesc(String usageDesc) {
		this.usageDesc = usageDesc;
	}

	public String getUsageType() {
		return usageType;
	}

	public void setUsageType(String usageType) {
		this.usageType = usageType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getIsRollover() {
		return isRollover;
	}

	public void setIsRollover(String isRollover) {
		this.isRollover = isRollover;
	}

}

/*
 * Holds one customer record: mostly string fields, plus one nested CustPerson and a list of
 * UserInfo entries, so a single object carries the customer together with its users. It is a plain
 * bean with no logic, and values pass through unchanged with null allowed everywhere. The nested
 * object and the list are held by reference, so changes made through any other reference to them
 * show up here. toString prints every field and calls toString on the nested object and the list,
 * so the full UserInfo text appears inside this output.
 */
package com.lanmetec.zt.entity.selectuserinformation;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: CustInfo <br/>
 *
 */
public class CustInfo implements Serializable {

	/**
	 * The customer key, stored as an unchecked String. UserInfo has its own custId field, but this
	 * class never fills it in or compares it for the entries in userInfo.
	 */
	private String custId;
	private String regionCode;
	private String developDepartId;
	/**
	 * Kept as text. Nothing here parses it, so a caller who needs a number must convert it and
	 * handle text that is not numeric.
	 */
	private String scoreValue;
	private String remark;
	/**
	 * Date fields such as this one and updateDate are stored as given. Their format is whatever
	 * the writer used, and no ordering is enforced.
	 */
	private String inDate;
	private String provinceCode;
	private String state;
	private String cityCode;
	/**
	 * cucCustId, cmcCustId and ctcCustId are three separate strings, each set on its own. Nothing
	 * keeps them consistent with custId or with one another.
	 */
	private String cucCustId;
	private String developStaffId;
	private String updateStaffId;
	private String providerCode;
	private String updateDate;
	private String inDepartId;
	/**
	 * A reference to the nested object. It stays null until set, and toString then prints null for
	 * it.
	 */
	private CustPerson custPerson;
	/**
	 * The user records for this customer. null and an empty list are both possible and must be
	 * handled separately by code that loops over the entries.
	 */
	private List<UserInfo> userInfo;
	private String inStaffId;
	private String cmcCustId;
	private String ctcCustId;
	private String custGroup;
	private String custName;
	private String updateDepartId;
	private String custType;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getDevelopDepartId() {
		return developDepartId;
	}

	public void setDevelopDepartId(String developDepartId) {
		this.developDepartId = developDepartId;
	}

	public String getScoreValue() {
		return scoreValue;
	}

	public void setScoreValue(String scoreValue) {
		this.scoreValue = scoreValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCucCustId() {
		return cucCustId;
	}

	public void setCucCustId(String cucCustId) {
		this.cucCustId = cucCustId;
	}

	public String getDevelopStaffId() {
		return developStaffId;
	}

	public void setDevelopStaffId(String developStaffId) {
		this.developStaffId = developStaffId;
	}

	public String getUpdateStaffId() {
		return updateStaffId;
	}

	public void setUpdateStaffId(String updateStaffId) {
		this.updateStaffId = updateStaffId;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getInDepartId() {
		return inDepartId;
	}

	public void setInDepartId(String inDepartId) {
		this.inDepartId = inDepartId;
	}

	public CustPerson getCustPerson() {
		return custPerson;
	}

	public void setCustPerson(CustPerson custPerson) {
		this.custPerson = custPerson;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding or removing entries through the
	 * result changes this customer.
	 */
	public List<UserInfo> getUserInfo() {
		return userInfo;
	}

	/**
	 * Keeps the caller's list without copying it, so later changes to that list are visible here.
	 * Passing null clears the field.
	 */
	public void setUserInfo(List<UserInfo> userInfo) {
		this.userInfo = userInfo;
	}

	public String getInStaffId() {
		return inStaffId;
	}

	public void setInStaffId(String inStaffId) {
		this.inStaffId = inStaffId;
	}

	public String getCmcCustId() {
		return cmcCustId;
	}

	public void setCmcCustId(String cmcCustId) {
		this.cmcCustId = cmcCustId;
	}

	public String getCtcCustId() {
		return ctcCustId;
	}

	public void setCtcCustId(String ctcCustId) {
		this.ctcCustId = ctcCustId;
	}

	public String getCustGroup() {
		return custGroup;
	}

	public void setCustGroup(String custGroup) {
		this.custGroup = custGroup;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getUpdateDepartId() {
		return updateDepartId;
	}

	public void setUpdateDepartId(String updateDepartId) {
		this.updateDepartId = updateDepartId;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	@Override
	public String toString() {
		// Long lists grow this string in step, because each UserInfo prints all of its own fields
		// inside the list's brackets.
		return "CustInfo [custId=" + custId + ", regionCode=" + regionCode + ", developDepartId=" + developDepartId
				+ ", scoreValue=" + scoreValue + ", remark=" + remark + ", inDate=" + inDate + ", provinceCode="
				+ provinceCode + ", state=" + state + ", cityCode=" + cityCode + ", cucCustId=" + cucCustId
				+ ", developStaffId=" + developStaffId + ", updateStaffId=" + updateStaffId + ", providerCode="
				+ providerCode + ", updateDate=" + updateDate + ", inDepartId=" + inDepartId + ", custPerson="
				+ custPerson + ", userInfo=" + userInfo + ", inStaffId=" + inStaffId + ", cmcCustId=" + cmcCustId
				+ ", ctcCustId=" + ctcCustId + ", custGroup=" + custGroup + ", custName=" + custName
				+ ", updateDepartId=" + updateDepartId + ", custType=" + custType + "]";
	}

}

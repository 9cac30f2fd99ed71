/*
 * Holds one user record as 37 string fields with a getter and setter for each. A CustInfo carries
 * these in its userInfo list. No field is derived from another: pairs such as state and stateName,
 * prepayTag and prepayTagName, or userProdState and userProdStateName are set separately, and
 * nothing keeps them in step. The class also has a fixed serialization id, a static accessor for
 * that id, and a toString that prints every field in the order they are declared.
 */
package com.lanmetec.zt.entity.selectuserinformation;

import java.io.Serializable;

/**
 * ClassName: UserInfo <br/>
 *
 */
public class UserInfo implements Serializable {

	/**
	 * Fixed at 1L, so streams written with an older field list can still be read back. Fields
	 * added since those streams were written come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Code fields such as this one, netTypeCode and brandCode are unchecked strings. The class
	 * holds no list of allowed values.
	 */
	private String userTypeCode;
	private String packageName;
	private String inNetMode;
	/**
	 * The date fields here (inDate, openDate, firstCallDate, destroyDate, lastStopDate,
	 * updateDate) are plain text. Nothing parses them or checks that one date comes before
	 * another.
	 */
	private String inDate;
	private String provinceCode;
	private String userPassword;
	/**
	 * state is kept apart from stateName. Setting one leaves the other as it was, so a caller that
	 * changes a code must also update its name if both are shown.
	 */
	private String state;
	private String cityCode;
	/**
	 * Held as text, so leading zeros and any non-digit characters are kept exactly as received.
	 */
	private String serialNumber;
	private String packageId;
	private String providerUserId;
	/**
	 * baseCreditValue and creditValue are independent strings. Neither is computed from the other,
	 * and no numeric bounds apply.
	 */
	private String baseCreditValue;
	private String firstCallDate;
	private String destroyDate;
	private String creditValue;
	private String brandCode;
	private String userId;
	private String packageKindCode;
	private String updateDepartId;
	private String openDate;
	/**
	 * Set separately from the owning CustInfo. Nothing here checks that it matches the custId of
	 * the customer whose list contains this record.
	 */
	private String custId;
	private String regionCode;
	private String creditClass;
	/**
	 * The tag and prepayTagName are written by separate setters. A blank or null name beside a set
	 * tag is allowed.
	 */
	private String prepayTag;
	/**
	 * Stored as text like the matching CustInfo field. Neither class converts or totals it.
	 */
	private String scoreValue;
	private String openDepartId;
	private String openStaffId;
	private String netTypeCode;
	private String userProdStateName;
	private String updateStaffId;
	private String lastStopDate;
	private String prepayTagName;
	private String providerCode;
	private String updateDate;
	private String stateName;
	private String openMode;
	/**
	 * userProdState and userProdStateName follow the same pattern as state and stateName: two
	 * fields that nothing keeps consistent.
	 */
	private String userProdState;

	public String getUserTypeCode() {
		return userTypeCode;
	}

	/**
	 * Like every setter here, it has no checks and overwrites the previous value, null included.
	 */
	public void setUserTypeCode(String userTypeCode) {
		this.userTypeCode = userTypeCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getInNetMode() {
		return inNetMode;
	}

	public void setInNetMode(String inNetMode) {
		this.inNetMode = inNetMode;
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

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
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

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getProviderUserId() {
		return providerUserId;
	}

	public void setProviderUserId(String providerUserId) {
		this.providerUserId = providerUserId;
	}

	public String getBaseCreditValue() {
		return baseCreditValue;
	}

	public void setBaseCreditValue(String baseCreditValue) {
		this.baseCreditValue = baseCreditValue;
	}

	public String getFirstCallDate() {
		return firstCallDate;
	}

	public void setFirstCallDate(String firstCallDate) {
		this.firstCallDate = firstCallDate;
	}

	public String getDestroyDate() {
		return destroyDate;
	}

	public void setDestroyDate(String destroyDate) {
		this.destroyDate = destroyDate;
	}

	public String getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(String creditValue) {
		this.creditValue = creditValue;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPackageKindCode() {
		return packageKindCode;
	}

	public void setPackageKindCode(String packageKindCode) {
		this.packageKindCode = packageKindCode;
	}

	public String getUpdateDepartId() {
		return updateDepartId;
	}

	public void setUpdateDepartId(String updateDepartId) {
		this.updateDepartId = updateDepartId;
	}

	public String getOpenDate() {
		return openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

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

	public String getCreditClass() {
		return creditClass;
	}

	public void setCreditClass(String creditClass) {
		this.creditClass = creditClass;
	}

	public String getPrepayTag() {
		return prepayTag;
	}

	public void setPrepayTag(String prepayTag) {
		this.prepayTag = prepayTag;
	}

	public String getScoreValue() {
		return scoreValue;
	}

	public void setScoreValue(String scoreValue) {
		this.scoreValue = scoreValue;
	}

	public String getOpenDepartId() {
		return openDepartId;
	}

	public void setOpenDepartId(String openDepartId) {
		this.openDepartId = openDepartId;
	}

	public String getOpenStaffId() {
		return openStaffId;
	}

	public void setOpenStaffId(String openStaffId) {
		this.openStaffId = openStaffId;
	}

	public String getNetTypeCode() {
		return netTypeCode;
	}

	public void setNetTypeCode(String netTypeCode) {
		this.netTypeCode = netTypeCode;
	}

	public String getUserProdStateName() {
		return userProdStateName;
	}

	public void setUserProdStateName(String userProdStateName) {
		this.userProdStateName = userProdStateName;
	}

	public String getUpdateStaffId() {
		return updateStaffId;
	}

	public void setUpdateStaffId(String updateStaffId) {
		this.updateStaffId = updateStaffId;
	}

	public String getLastStopDate() {
		return lastStopDate;
	}

	public void setLastStopDate(String lastStopDate) {
		this.lastStopDate = lastStopDate;
	}

	public String getPrepayTagName() {
		return prepayTagName;
	}

	public void setPrepayTagName(String prepayTagName) {
		this.prepayTagName = prepayTagName;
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

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getOpenMode() {
		return openMode;
	}

	public void setOpenMode(String openMode) {
		this.openMode = openMode;
	}

	public String getUserProdState() {
		return userProdState;
	}

	public void setUserProdState(String userProdState) {
		this.userProdState = userProdState;
	}

	@Override
	public String toString() {
		// Plain concatenation of all 37 fields, so each null value prints as the text null. The
		// order of the output follows the order of the field declarations above.
		return "UserInfo [userTypeCode=" + userTypeCode + ", packageName=" + packageName + ", inNetMode=" + inNetMode
				+ ", inDate=" + inDate + ", provinceCode=" + provinceCode + ", userPassword=" + userPassword
				+ ", state=" + state + ", cityCode=" + cityCode + ", serialNumber=" + serialNumber + ", packageId="
				+ packageId + ", providerUserId=" + providerUserId + ", baseCreditValue=" + baseCreditValue
				+ ", firstCallDate=" + firstCallDate + ", destroyDate=" + destroyDate + ", creditValue=" + creditValue
				+ ", brandCode=" + brandCode + ", userId=" + userId + ", packageKindCode=" + packageKindCode
				+ ", updateDepartId=" + updateDepartId + ", openDate=" + openDate + ", custId=" + custId
				+ ", regionCode=" + regionCode + ", creditClass=" + creditClass + ", prepayTag=" + prepayTag
				+ ", scoreValue=" + scoreValue + ", openDepartId=" + openDepartId + ", openStaffId=" + openStaffId
				+ ", netTypeCode=" + netTypeCode + ", userProdStateName=" + userProdStateName + ", updateStaffId="
				+ updateStaffId + ", lastStopDate=" + lastStopDate + ", prepayTagName=" + prepayTagName
				+ ", providerCode=" + providerCode + ", updateDate=" + updateDate + ", stateName=" + stateName
				+ ", openMode=" + openMode + ", userProdState=" + userProdState + "]";
	}

	/**
	 * A static method that returns the constant 1L, so it can be called without an instance. It
	 * reads no state and does not reflect the id of any serialized stream.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}

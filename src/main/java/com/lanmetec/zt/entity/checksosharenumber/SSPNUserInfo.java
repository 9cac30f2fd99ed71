/*
 * Serializable record of one user entry, kept entirely as strings and filled and read through one
 * getter and one setter per field. No accessor converts, trims or checks its value, and no setter
 * touches any other field, so related values such as a code and its name stay consistent only if
 * callers set both. Fields that are never set stay null. No serialVersionUID is declared, so Java
 * computes one from the class structure, and any change to the fields alters the identity of the
 * serialized form.
 */
package com.lanmetec.zt.entity.checksosharenumber;

import java.io.Serializable;

/**
 * Only the implicit no-arg constructor exists, so a new instance starts with every field null and
 * must be filled through the setters.
 */
public class SSPNUserInfo implements Serializable{

	/**
	 * Stored apart from userTypeName; the class never looks one up from the other.
	 */
	private String userTypeCode;

	private String packageName;
	
	private String userTypeName;

	private String inNetMode;

	/**
	 * Kept as a raw string like the other date fields; no format is parsed or enforced, so a
	 * caller that orders or compares dates must parse them first.
	 */
	private String inDate;

	private String provinceCode;

	private String cityName;

	private String userPassword;

	/**
	 * state and userProdState are separate fields; nothing derives one from the other.
	 */
	private String state;

	private String cityCode;

	/**
	 * An ordinary string field with no link to Java serialization, and it plays no part in the
	 * class's serialized identity.
	 */
	private String serialNumber;

	private String providerUserId;

	private String packageId;

	private String provinceName;

	/**
	 * The credit and score fields are strings, so any arithmetic or ordering needs parsing first;
	 * compared as text, "100" sorts before "20".
	 */
	private String baseCreditValue;

	private String firstCallDate;

	/**
	 * The value is null both when it was never set and when it was set to null; the class does not
	 * tell the two apart.
	 */
	private String destroyDate;
	
	private String brandName;

	/**
	 * Held apart from baseCreditValue; no method computes one from the other.
	 */
	private String creditValue;

	/**
	 * Set independently of brandName; for example, setBrandCode("X") leaves brandName at its
	 * previous value.
	 */
	private String brandCode;

	/**
	 * userId, providerUserId and custId are separate identifier strings, and none of them acts as
	 * a key: equals and hashCode are inherited from Object, so two records with identical fields
	 * are still unequal.
	 */
	private String userId;

	private String netTypeName;//号码业务类型名称

	private String packageKindCode;

	private String updateDepartId;
	

	/**
	 * Independent of inNetMode; setInNetMode leaves this field unchanged.
	 */
	private String inNetModeName;

	/**
	 * No ordering among the date strings is checked, so an openDate later than destroyDate is
	 * accepted.
	 */
	private String openDate;
	/**客户id**/
	private String custId;
	/**客户区域编码**/
	private String regionCode;
	
	private String creditClass;

	/**cust_info后付费预付费**/
	private String prepayTag;

	private String scoreValue;

	private String openDepartId;

	private String openStaffId;

	private String regionName;

	private String netTypeCode;//号码业务类型编码

	/**
	 * Not refreshed when setUserProdState runs, so an old name survives a state change unless both
	 * setters are called.
	 */
	private String userProdStateName;

	private String updateStaffId;
	
	private String providerCode;
	
	/**
	 * Set apart from prepayTag; neither setter reads or writes the other.
	 */
	private String prepayTagName;
	
	private String lastStopDate;
	
	private String updateDate; 
	
	private String providerName;
	
	private String openMode;
	
	/**
	 * The last declared field, so toString prints it last.
	 */
	private String userProdState;
	
	/**
	 * Getters return the stored reference directly; because String is immutable, callers cannot
	 * alter the record through the returned value.
	 */
	public String getUserTypeCode() {
		return userTypeCode;
	}

	/**
	 * Setters accept any value, including null or an empty string, and overwrite the old value
	 * without merging.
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

	public String getUserTypeName() {
		return userTypeName;
	}

	public void setUserTypeName(String userTypeName) {
		this.userTypeName = userTypeName;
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

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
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

	public String getProviderUserId() {
		return providerUserId;
	}

	public void setProviderUserId(String providerUserId) {
		this.providerUserId = providerUserId;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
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


	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getNetTypeName() {
		return netTypeName;
	}

	public void setNetTypeName(String netTypeName) {
		this.netTypeName = netTypeName;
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

	public String getInNetModeName() {
		return inNetModeName;
	}

	public void setInNetModeName(String inNetModeName) {
		this.inNetModeName = inNetModeName;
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

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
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

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getPrepayTagName() {
		return prepayTagName;
	}

	public void setPrepayTagName(String prepayTagName) {
		this.prepayTagName = prepayTagName;
	}

	public String getLastStopDate() {
		return lastStopDate;
	}

	public void setLastStopDate(String lastStopDate) {
		this.lastStopDate = lastStopDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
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

	/**
	 * Concatenates every instance field in declaration order and prints null fields as "null"; a
	 * new field appears in the output only if it is also added to this string.
	 */
	@Override
	public String toString() {
		// The output is labelled LanmetecPhoneNumberUserInfo rather than the class name, so log
		// searches must use that label.
		return "LanmetecPhoneNumberUserInfo [userTypeCode=" + userTypeCode
				+ ", packageName=" + packageName + ", userTypeName="
				+ userTypeName + ", inNetMode=" + inNetMode + ", inDate="
				+ inDate + ", provinceCode=" + provinceCode + ", cityName="
				+ cityName + ", userPassword=" + userPassword + ", state="
				+ state + ", cityCode=" + cityCode + ", serialNumber="
				+ serialNumber + ", providerUserId=" + providerUserId
				+ ", packageId=" + packageId + ", provinceName=" + provinceName
				+ ", baseCreditValue=" + baseCreditValue + ", firstCallDate="
				+ firstCallDate + ", destroyDate=" + destroyDate
				+ ", brandName=" + brandName + ", creditValue=" + creditValue
				+ ", brandCode=" + brandCode + ", userId=" + userId
				+ ", netTypeName=" + netTypeName + ", packageKindCode="
				+ packageKindCode + ", updateDepartId=" + updateDepartId
				+ ", inNetModeName=" + inNetModeName + ", openDate=" + openDate
				+ ", custId=" + custId + ", regionCode=" + regionCode
				+ ", creditClass=" + creditClass + ", prepayTag=" + prepayTag
				+ ", scoreValue=" + scoreValue + ", openDepartId="
				+ openDepartId + ", openStaffId=" + openStaffId
				+ ", regionName=" + regionName + ", netTypeCode=" + netTypeCode
				+ ", userProdStateName=" + userProdStateName
				+ ", updateStaffId=" + updateStaffId + ", providerCode="
				+ providerCode + ", prepayTagName=" + prepayTagName
				+ ", lastStopDate=" + lastStopDate + ", updateDate="
				+ updateDate + ", providerName=" + providerName + ", openMode="
				+ openMode + ", userProdState=" + userProdState + "]";
	}

}

/*
 * Holds the figures of one balance query as plain strings, each with a getter and setter and no
 * parsing, checking or arithmetic, so callers must convert the amounts themselves before comparing
 * or summing them. Fields start as null and stay null until set. The class extends BaseEntity, and
 * toString prints every field.
 */
package com.lanmetec.zt.entity.qrybanlance;

import com.lanmetec.zt.entity.BaseEntity;

/**
 * 查询余额的实体类
 */
public class QryBanlanceEntity extends BaseEntity {

private static final long serialVersionUID = 1L;
private String oweFee;//当前余额
private String lastMothOweFee;//帐后余额
private String oldMothOweFee;//上个月余额
private String leaverealFee; //实时话费
private String totalOwe; //总欠费
/**
 * Each tag and its name (prepayTag and prepayTagName, payTag and payTagName) are separate fields:
 * setting the tag never fills in or changes the name, so the caller must set both.
 */
private String prepayTag;//预存标识
private String lastMonthBil;//上月出账
private String monthAmount;//上月已缴
private String payTag;//缴费标识
private String realFee;//本月话费
private String payTagName;//缴费标识名称
private String prepayTagName;//预存标识名称



/**
 * The getters hand back the stored reference, and the setters store exactly what is passed, so
 * null or empty strings pass through unchanged.
 */
public String getOweFee() {
	return oweFee;
}
public void setOweFee(String oweFee) {
	this.oweFee = oweFee;
}
public String getLastMothOweFee() {
	return lastMothOweFee;
}
public void setLastMothOweFee(String lastMothOweFee) {
	this.lastMothOweFee = lastMothOweFee;
}
public String getOldMothOweFee() {
	return oldMothOweFee;
}
public void setOldMothOweFee(String oldMothOweFee) {
	this.oldMothOweFee = oldMothOweFee;
}
public String getLeaverealFee() {
	return leaverealFee;
}
public void setLeaverealFee(String leaverealFee) {
	this.leaverealFee = leaverealFee;
}

public String getTotalOwe() {
	return totalOwe;
}
public void setTotalOwe(String totalOwe) {
	this.totalOwe = totalOwe;
}
public String getPrepayTag() {
	return prepayTag;
}
public void setPrepayTag(String prepayTag) {
	this.prepayTag = prepayTag;
}
public String getLastMonthBil() {
	return lastMonthBil;
}
public void setLastMonthBil(String lastMonthBil) {
	this.lastMonthBil = lastMonthBil;
}
public String getMonthAmount() {
	return monthAmount;
}
public void setMonthAmount(String monthAmount) {
	this.monthAmount = monthAmount;
}

public String getPayTag() {
	return payTag;
}
public void setPayTag(String payTag) {
	this.payTag = payTag;
}
public String getRealFee() {
	return realFee;
}
public void setRealFee(String realFee) {
	this.realFee = realFee;
}

public String getPayTagName() {
	return payTagName;
}
public void setPayTagName(String payTagName) {
	this.payTagName = payTagName;
}
public String getPrepayTagName() {
	return prepayTagName;
}
public void setPrepayTagName(String prepayTagName) {
	this.prepayTagName = prepayTagName;
}

@Override
public String toString() {
	// Prints all twelve fields, but in a different order from their declaration, starting with
	// totalOwe and ending with the three month balances. Unset fields appear as the text null.
	return "QryBanlanceEntity [totalOwe=" + totalOwe + ", prepayTag="
			+ prepayTag + ", lastMonthBil=" + lastMonthBil + ", monthAmount="
			+ monthAmount + ", payTag=" + payTag + ", leaverealFee="
			+ leaverealFee + ", realFee=" + realFee + ", payTagName="
			+ payTagName + ", prepayTagName=" + prepayTagName + ", oweFee="
			+ oweFee + ", lastMothOweFee=" + lastMothOweFee + ", oldMothOweFee="
			+ oldMothOweFee + "]";
}

}

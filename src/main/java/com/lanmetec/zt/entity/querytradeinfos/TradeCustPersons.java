/*
 * Holds one customer record for an order in String fields: identity document data and photos,
 * contact and mailing details, birthday data and five numbered spare columns. Each field has a
 * plain getter and setter that store and return the value unchanged, null included, with no
 * checks, and toString writes all of them out. The tradeId field is what a reader can match
 * against the order rows; nothing here enforces that link.
 */
package com.lanmetec.zt.entity.querytradeinfos;

import java.io.Serializable;

/**
 * 用户信息
 *
 */
public class TradeCustPersons implements Serializable {

    /**
     * version
     */
    private static final long serialVersionUID = 1L;
    //订单ID
    private String tradeId;
    //性别
    private String sex;
    //确认参数（可为空）
    private String remark;
    //证件类型(编码)
    private String psptTypeCode;
    //证件照
    private String psptPhotoA;
    //证件照
    private String psptPhotoB;
    //客户证件号码
    private String psptId;
    //客户证件地址
    private String psptAddr;
    //电话
    private String phone;
    //邮寄联系人
    private String postPerson;
    //邮编
    private String postCode;
    //邮寄地址
    private String postAddress;
    //开户群
    private String groupCode;
    //传真号码
    private String faxNbr;
    //邮箱
    private String email;
    //客户名称
    private String custName;
    //生日标志
    private String birthdayTag;
    //客户生日
    private String birthday;
    /**
     * No label is given for this column; it is stored, returned and printed like the rest, and the
     * class gives it no meaning.
     */
    private String colInfo1;
    /**
     * Same as colInfo1: unlabelled, and only carried through its getter, its setter and toString.
     */
    private String colInfo2;
    //民族
    private String colInfo3;
    //签发机关
    private String colInfo4;
    //有效日期
    private String colInfo5;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPsptTypeCode() {
        return psptTypeCode;
    }

    public void setPsptTypeCode(String psptTypeCode) {
        this.psptTypeCode = psptTypeCode;
    }

    /**
     * Each side's photo data is kept as a single String; the class neither says nor checks whether
     * it holds a path, an encoded image or something else.
     */
    public String getPsptPhotoA() {
        return psptPhotoA;
    }

    public void setPsptPhotoA(String psptPhotoA) {
        this.psptPhotoA = psptPhotoA;
    }

    public String getPsptPhotoB() {
        return psptPhotoB;
    }

    public void setPsptPhotoB(String psptPhotoB) {
        this.psptPhotoB = psptPhotoB;
    }

    /**
     * The document number stays text, so leading zeros and letters survive; the class does not
     * check it against psptTypeCode.
     */
    public String getPsptId() {
        return psptId;
    }

    public void setPsptId(String psptId) {
        this.psptId = psptId;
    }

    public String getPsptAddr() {
        return psptAddr;
    }

    public void setPsptAddr(String psptAddr) {
        this.psptAddr = psptAddr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostPerson() {
        return postPerson;
    }

    public void setPostPerson(String postPerson) {
        this.postPerson = postPerson;
    }

    /**
     * The postal code is kept as text, so leading zeros are not lost as they would be in a numeric
     * type.
     */
    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getFaxNbr() {
        return faxNbr;
    }

    public void setFaxNbr(String faxNbr) {
        this.faxNbr = faxNbr;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * birthdayTag and birthday are separate fields; setting one neither changes nor checks the
     * other.
     */
    public String getBirthdayTag() {
        return birthdayTag;
    }

    public void setBirthdayTag(String birthdayTag) {
        this.birthdayTag = birthdayTag;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getColInfo1() {
        return colInfo1;
    }

    public void setColInfo1(String colInfo1) {
        this.colInfo1 = colInfo1;
    }

    public String getColInfo2() {
        return colInfo2;
    }

    public void setColInfo2(String colInfo2) {
        this.colInfo2 = colInfo2;
    }

    /**
     * colInfo3 to colInfo5 carry their meaning only in the labels on their fields; their getters
     * and setters do nothing beyond storing and returning the value.
     */
    public String getColInfo3() {
        return colInfo3;
    }

    public void setColInfo3(String colInfo3) {
        this.colInfo3 = colInfo3;
    }

    public String getColInfo4() {
        return colInfo4;
    }

    public void setColInfo4(String colInfo4) {
        this.colInfo4 = colInfo4;
    }

    public String getColInfo5() {
        return colInfo5;
    }

    public void setColInfo5(String colInfo5) {
        this.colInfo5 = colInfo5;
    }

    @Override
    public String toString() {
        // Writes every field in declaration order, including the document number, address, contact
        // details and both photo strings in full, at whatever length they have; null values print
        // as the word null.
        return "TradeCustPersons [tradeId=" + tradeId + ", sex=" + sex
                + ", remark=" + remark + ", psptTypeCode=" + psptTypeCode
                + ", psptPhotoA=" + psptPhotoA + ", psptPhotoB=" + psptPhotoB
                + ", psptId=" + psptId + ", psptAddr=" + psptAddr + ", phone="
                + phone + ", postPerson=" + postPerson + ", postCode="
                + postCode + ", postAddress=" + postAddress + ", groupCode="
                + groupCode + ", faxNbr=" + faxNbr + ", email=" + email
                + ", custName=" + custName + ", birthdayTag=" + birthdayTag
                + ", birthday=" + birthday + ", colInfo1=" + colInfo1
                + ", colInfo2=" + colInfo2 + ", colInfo3=" + colInfo3
                + ", colInfo4=" + colInfo4 + ", colInfo5=" + colInfo5 + "]";
    }
}

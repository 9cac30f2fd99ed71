/*
 * Holds seven string values as a plain serializable bean, written and read only through its
 * setters and getters, with no validation or derived data; each value stays null until set.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

public class WCDMA3Gand4G implements Serializable {
    /**
     * An explicit UID keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 证件号码名称
     **/
    private String WcdmaName;
    /**
     * 手机号码
     **/
    private String WcdmaSJH;
    private String WcdmaWB;
    /**
     * 逻辑资源
     **/
    private String WcdmaWLZS;
    /**
     * 规模开通方式
     **/
    private String WcdmaWLOpenMode;
    /**
     * 主产品订购关系状态
     **/
    private String WcdmaWUserProdState;
    /**
     * 证件类型编码
     **/
    private String WcdmaWPsptTypeCode;

    public String getWcdmaWPsptTypeCode() {
        return WcdmaWPsptTypeCode;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment needs no this. The
     * pair forms the JavaBeans property wcdmaWPsptTypeCode, with a lower-case first letter, while
     * the field starts with W; every accessor pair below follows the same pattern.
     */
    public void setWcdmaWPsptTypeCode(String wcdmaWPsptTypeCode) {
        WcdmaWPsptTypeCode = wcdmaWPsptTypeCode;
    }


    /**
     * Lists all seven fields; a null field prints as null, since concatenation goes through
     * String.valueOf.
     */
    @Override
    public String toString() {
        return "WCDMA3Gand4G [WcdmaName=" + WcdmaName + ", WcdmaSJH=" + WcdmaSJH + ", WcdmaWB=" + WcdmaWB
                + ", WcdmaWLZS=" + WcdmaWLZS + ", WcdmaWLOpenMode=" + WcdmaWLOpenMode + ", WcdmaWUserProdState="
                + WcdmaWUserProdState + ", WcdmaWPsptTypeCode=" + WcdmaWPsptTypeCode + "]";
    }

    public String getWcdmaWLOpenMode() {
        return WcdmaWLOpenMode;
    }

    public void setWcdmaWLOpenMode(String wcdmaWLOpenMode) {
        WcdmaWLOpenMode = wcdmaWLOpenMode;
    }

    public String getWcdmaWUserProdState() {
        return WcdmaWUserProdState;
    }

    public void setWcdmaWUserProdState(String wcdmaWUserProdState) {
        WcdmaWUserProdState = wcdmaWUserProdState;
    }

    public String getWcdmaWLZS() {
        return WcdmaWLZS;
    }

    public void setWcdmaWLZS(String wcdmaWLZS) {
        WcdmaWLZS = wcdmaWLZS;
    }

    public String getWcdmaName() {
        return WcdmaName;
    }

    public void setWcdmaName(String wcdmaName) {
        WcdmaName = wcdmaName;
    }

    public String getWcdmaSJH() {
        return WcdmaSJH;
    }

    public void setWcdmaSJH(String wcdmaSJH) {
        WcdmaSJH = wcdmaSJH;
    }

    public String getWcdmaWB() {
        return WcdmaWB;
    }

    public void setWcdmaWB(String wcdmaWB) {
        WcdmaWB = wcdmaWB;
    }

}

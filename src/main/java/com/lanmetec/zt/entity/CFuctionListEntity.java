/*
 * Serializable row model for a list: an int image id and an upper and a lower line of text,
 * starting as 0 and null until the setters fill them.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * <p>Package:com.lanmetec.zt.entity</p>
 * <p>Description: 转换器入口界面listview列表数据填充的实体类</p>
 */
public class CFuctionListEntity implements Serializable {


    /**
     * serialVersionUID : long
     */
    private static final long serialVersionUID = 1L;

    /**
     * imgId : int
     */
    private int imgId;
    private String contentUp;
    private String contentDown;

    /**
     * Only the no-argument constructor exists, so every field has to be filled through the setters
     * after creation.
     */
    public CFuctionListEntity() {
        super();
    }

    /**
     * Returns 0 when setImgId was never called.
     */
    public int getImgId() {
        return imgId;
    }

    /**
     * @param imgId
     */
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getContentUp() {
        return contentUp;
    }

    /**
     * @param contentUp
     */
    public void setContentUp(String contentUp) {
        this.contentUp = contentUp;
    }

    public String getContentDown() {
        return contentDown;
    }

    /**
     * @param contentDown
     */
    public void setContentDown(String contentDown) {
        this.contentDown = contentDown;
    }


}

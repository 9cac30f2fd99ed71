/*
 * Serializable holder for one list of SalesPromotionNetTypeEntity items, read and replaced only
 * through its accessors.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;
import java.util.List;

public class QryNetTypeEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<SalesPromotionNetTypeEntity> salesPromotionNetTypeList;// 可用套餐列表

    public List<SalesPromotionNetTypeEntity> getSalesPromotionNetTypeList() {
        return salesPromotionNetTypeList;
    }

    @Override
    public String toString() {
        return "QryNetTypeEntity [salesPromotionNetTypeList=" + salesPromotionNetTypeList + "]";
    }

    /**
     * Stores the given list reference itself, and the getter returns that same list, so later
     * changes to it show here; null is kept as null.
     */
    public void setSalesPromotionNetTypeList(List<SalesPromotionNetTypeEntity> salesPromotionNetTypeList) {
        this.salesPromotionNetTypeList = salesPromotionNetTypeList;
    }

}

/*
 * Sorts SalesPromotionNetTypeEntity items by getDefaultTags, highest first, so tags 3 and 1 put 3
 * before 1; any other type throws ClassCastException.
 */
package com.lanmetec.zt.utils;

import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;

import java.util.Comparator;

public class SortComparator implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
        SalesPromotionNetTypeEntity per0 = (SalesPromotionNetTypeEntity) arg0;
        SalesPromotionNetTypeEntity per1 = (SalesPromotionNetTypeEntity) arg1;
        return per1.getDefaultTags() - per0.getDefaultTags();
    }
}

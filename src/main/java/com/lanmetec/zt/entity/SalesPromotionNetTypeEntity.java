/*
 * Describes one network-type option as plain strings, plus an int form of the default flag, and
 * builds a list of such options from JSON response text. The static parser reads the top-level
 * result array and fills one entity per element. Whenever it returns, the list is never null,
 * though it may be empty.
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesPromotionNetTypeEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String netType;
    private String providerName;
    private String networkSystem;
    private String netTypeCode;
    private String providerCode;
    private String defaultTag;
    /**
     * The int form of the same value that defaultTag holds as a string; the parser fills both from
     * the one defaultTag key.
     */
    private int defaultTags;

    public int getDefaultTags() {
        return defaultTags;
    }

    public void setDefaultTags(int defaultTags) {
        this.defaultTags = defaultTags;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getNetworkSystem() {
        return networkSystem;
    }

    public void setNetworkSystem(String networkSystem) {
        this.networkSystem = networkSystem;
    }

    public String getNetTypeCode() {
        return netTypeCode;
    }

    public void setNetTypeCode(String netTypeCode) {
        this.netTypeCode = netTypeCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getDefaultTag() {
        return defaultTag;
    }

    public void setDefaultTag(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public String toString() {
        return "SalesPromotionNetTypeEntity [netType=" + netType + ", providerName=" + providerName + ", networkSystem="
                + networkSystem + ", netTypeCode=" + netTypeCode + ", providerCode=" + providerCode + ", defaultTag="
                + defaultTag + ", defaultTags=" + defaultTags + "]";
    }

    /**
     * optString yields an empty string for a missing key; optInt yields 0 for a missing or
     * non-numeric value and converts numeric strings. For example, the element
     * {"netType":"x","defaultTag":"1"} gives netType x, defaultTag "1", defaultTags 1 and empty
     * strings for the other four fields.
     */
    public static List<SalesPromotionNetTypeEntity> getSalesPromotionNetTypeList(String result) {
        List<SalesPromotionNetTypeEntity> sPromotionNetTypeEntities = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            // optJSONArray returns null when result is absent or is not an array; the guard then
            // skips the loop and leaves the list empty.
            JSONArray pList = json.optJSONArray("result");
            if (pList != null && pList.length() != 0) {
                for (int i = 0, length = pList.length(); i < length; i++) {
                    JSONObject jsone = (JSONObject) pList.opt(i);
                    SalesPromotionNetTypeEntity salesPromotionNetTypeEntity = new SalesPromotionNetTypeEntity();
                    salesPromotionNetTypeEntity.setNetType(jsone.optString("netType"));
                    salesPromotionNetTypeEntity.setProviderName(jsone.optString("providerName"));
                    salesPromotionNetTypeEntity.setNetworkSystem(jsone.optString("networkSystem"));
                    salesPromotionNetTypeEntity.setNetTypeCode(jsone.optString("netTypeCode"));
                    salesPromotionNetTypeEntity.setProviderCode(jsone.optString("providerCode"));
                    salesPromotionNetTypeEntity.setDefaultTag(jsone.optString("defaultTag"));// 默认为0，选中为1
                    salesPromotionNetTypeEntity.setDefaultTags(jsone.optInt("defaultTag"));
                    sPromotionNetTypeEntities.add(salesPromotionNetTypeEntity);
                }
            }
        } catch (JSONException e) {
            // Of the calls above, only the JSONObject constructor throws JSONException, so a
            // malformed string ends up here and the method returns the still empty list.
            e.printStackTrace();
        }
        return sPromotionNetTypeEntities;
    }
}

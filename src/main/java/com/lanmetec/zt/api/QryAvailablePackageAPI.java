/*
 * Queries the available packages, filtered by the provider, package kind, group, network type,
 * brand, package type, level and id of a PackageViewParam, plus BaseService's channel code and
 * staff id pairs. A new Gson instance maps the whole reply onto a PackageListEntity. For that
 * mapping to fill the entity, the JSON field names must match the entity's properties.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetec.zt.api.params.PackageViewParam;
import com.lanmetec.zt.entity.qryavailablepackage.PackageListEntity;
import com.lanmetec.zt.service.BaseService;

import org.json.JSONException;
import org.json.JSONObject;

public class QryAvailablePackageAPI extends BaseAPI {

    public QryAvailablePackageAPI(Context context, PackageViewParam param) {
        super(context, param);
        setMethod("http://m.mobilehall.example/zt/select/qryAvailablePackage?providerCode=" + param.getProviderCode() + "&packageKindCode=" + param.getPackageKindCode() + "&groupCode=" + param.getGroupCode()
                + "&netTypeCode=" + param.getNetTypeCode() + "&brandCode=" + param.getBrandCode() + "&packageType=" + param.getPackageType() + "&levelId=" + param.getLevelId()
                + "&id=" + param.getId() + "&" + BaseService.channelCode + "=" + BaseService.CHANNELCODE + "&" + BaseService.staffid + "=" + BaseService.STAFFID

        );
    }

    @Override
    public PackageListEntity handlerResult(JSONObject jsonObject) throws JSONException {
        return new Gson().fromJson(jsonObject.toString(), PackageListEntity.class);

    }

}

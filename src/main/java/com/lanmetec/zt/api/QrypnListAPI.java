/*
 * Requests one page of idle phone numbers from the remote select endpoint and maps the reply onto
 * a QryPhoneNumberIdleByCustomEntity through GsonUtil. The constructor filters and sorts by the
 * values a QryPNListParam carries. It joins every getter result into the query string by plain
 * concatenation. It then appends a channel code pair and a staff id pair, whose key names and
 * values both come from static fields of BaseService. handlerResult adds no checks of its own.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.QryPNListParam;
import com.lanmetec.zt.entity.qryphonenumber.QryPhoneNumberIdleByCustomEntity;
import com.lanmetec.zt.service.BaseService;
import com.lanmetec.zt.utils.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询空闲号码列表
 */
public class QrypnListAPI extends BaseAPI {
    public QrypnListAPI(Context context, QryPNListParam param) {
        super(context, param);

        // Each getter value is concatenated directly, so a null getter result appears in the URL
        // as the text null.
        setMethod("http://m.carrier-service.example/zt/select/qryPhoneNumberIdleByCustom"

                + "?pageSize=" + param.getPageSize()

                + "&currentPage=" + param.getCurrentPage()

                + "&serialNumber=" + param.getSerialNumber()

                + "&sortType=" + param.getSortType()

                + "&brandCode=" + param.getBrandCode()

                + "&providerCode=" + param.getProviderCode()

                + "&routeProvinceCode=" + param.getRouteProvinceCode()

                + "&routeRegionCode=" + param.getRouteRegionCode()

                + "&netTypeCode=" + param.getNetTypeCode()

                + "&" + BaseService.channelCode + "=" + BaseService.CHANNELCODE

                + "&" + BaseService.staffid + "=" + BaseService.STAFFID);

        // The logged URL stops before the channel code and staff id pairs, so it is not exactly
        // the URL passed to setMethod.
        LogUtils.d("==========qingqiu============" + "http://m.carrier-service.example/zt/select/qryPhoneNumberIdleByCustom"
                + "?pageSize=" + param.getPageSize()
                + "&currentPage=" + param.getCurrentPage()
                + "&serialNumber=" + param.getSerialNumber()
                + "&sortType=" + param.getSortType()
                + "&brandCode=" + param.getBrandCode()
                + "&providerCode=" + param.getProviderCode()
                + "&routeProvinceCode=" + param.getRouteProvinceCode()
                + "&routeRegionCode=" + param.getRouteRegionCode()
                + "&netTypeCode=" + param.getNetTypeCode());
    }

    @Override
    public QryPhoneNumberIdleByCustomEntity handlerResult(JSONObject json) throws JSONException {
        // All field mapping is left to GsonUtil.Json2Bean; no response code is inspected here.
        QryPhoneNumberIdleByCustomEntity entity = GsonUtil.Json2Bean(json, QryPhoneNumberIdleByCustomEntity.class);
        return entity;
    }

}

/*
 * Requests the city list, with no arguments, from the QryCityListService created in the
 * constructor and returns its CityListEntity unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.getcitylist.CityListEntity;
import com.lanmetec.zt.service.QryCityListService;

/**
 * 城市信息查询
 */
public class QryCityListModel extends Model {
    private QryCityListService service;

    public QryCityListModel(Context context) {
        this.context = context;
        service = new QryCityListService(context);
    }

    public CityListEntity RequestCityList() {
        return service.getCityList();
    }

}

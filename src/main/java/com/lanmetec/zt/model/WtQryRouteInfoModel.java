/*
 * Forwards a phone number to WtQryRouteInfoService.getRouteInfo, created from the Context, and
 * returns the RouteInfoEntity unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qryrouteinfo.RouteInfoEntity;
import com.lanmetec.zt.service.WtQryRouteInfoService;

public class WtQryRouteInfoModel extends Model {
	private WtQryRouteInfoService service;

	public WtQryRouteInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new WtQryRouteInfoService(context);
	}

	public RouteInfoEntity RequestRouteInfo(String phone) {

		return service.getRouteInfo(phone);
	}

}

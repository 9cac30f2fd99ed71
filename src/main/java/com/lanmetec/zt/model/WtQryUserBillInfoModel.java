/*
 * Has the same shape as the generic detailed bill model but a fixed result type. Phone, date range
 * and paging values go to WtQryUserBillInfoService.submitinfo in the same order, and a
 * WtQueryTradeInfoListEntity comes back unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListEntity;
import com.lanmetec.zt.service.WtQryUserBillInfoService;

public class WtQryUserBillInfoModel extends Model {
	private WtQryUserBillInfoService service;

	public WtQryUserBillInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new WtQryUserBillInfoService(context);
	}

	public WtQueryTradeInfoListEntity RequestQryUserBillInfo(String phone, String beginDate, String endDate, int first,
			int showpageCount) {
		// Logs every argument at debug level, so the paging start and page size of each request
		// appear in the log.
		LogUtils.d("==" + phone + "===" + beginDate + "===" + endDate + "======" + first + "========" + showpageCount
				+ "=============");
		return service.submitinfo(phone, beginDate, endDate, first, showpageCount);
	}
}

/*
 * Fetches the details of one trade by its id. The trade id, channel code and staff id are posted
 * through MicroQryOrderDetailAPI with the stored cookies, and the result comes back as a
 * MicroQryOrderDetailEntity. The method returns null when the post reports failure or throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.MicroQryOrderDetailAPI;
import com.lanmetec.zt.entity.qrytradeinfo.MicroQryOrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

@SuppressWarnings("all")
public class MicroQryOrderDetailService extends BaseService {
	
	public MicroQryOrderDetailService(Context context) {
		super(context);
	}
	
	public MicroQryOrderDetailEntity getMicroQryOrderDetail(String tradeId, String selectedContent) {
		List<NameValuePair> dataList = new ArrayList<NameValuePair>();
		dataList.add(getValue("tradeId", tradeId));
		dataList.add(getValue(channelCode, CHANNELCODE));
		dataList.add(getValue(staffid, STAFFID)); 
		LogUtils.d("数据====="+dataList.toString());
		BaseAPI api = new MicroQryOrderDetailAPI(context, dataList, tradeId);
		api.setCookies(getCookies());
		try {
			// Unlike most services in this package, this one saves no cookies back after a
			// successful post.
			if (api.doPost()) {
				MicroQryOrderDetailEntity entity = (MicroQryOrderDetailEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

}

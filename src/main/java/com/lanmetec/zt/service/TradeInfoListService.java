/*
 * Queries a list of past trade orders filtered by a TradeInfoListParam and returns a
 * TradeInfoListEntity, or null on failure. The parameter's fields become named form pairs,
 * followed by the channel and staff pairs. WtQueryTradeInfoListAPI receives both the pairs and the
 * parameter object itself. Cookies are attached before the post and written back on success with
 * the current login status and user name.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtQueryTradeInfoListAPI;
import com.lanmetec.zt.api.params.TradeInfoListParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class TradeInfoListService extends BaseService {

	public TradeInfoListService(Context context) {
		super(context);
	}

	//查询历史工单
	public TradeInfoListEntity submitinfo(TradeInfoListParam tradeInfoListParam){
		// tradeInfoListParam must be non-null, because its getters run before the try and a null
		// argument throws to the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(getValue("psptId", tradeInfoListParam.getPsptId()));           //证件号码
		params.add(getValue("startTime", tradeInfoListParam.getStartTime()));          //起始时间
		params.add(getValue("endTime", tradeInfoListParam.getEndTime()));            //终止时间
		params.add(getValue("tradeId", tradeInfoListParam.getTradeId()));            //请求流水编码
		params.add(getValue("tradeTypeCode", tradeInfoListParam.getTradeTypeCode()));    //业务类型编码
		// start and end go to getValue exactly as the getters return them, and no conversion or
		// range check happens here.
		params.add(getValue("start", tradeInfoListParam.getStart()));              //开始编码
		params.add(getValue("end", tradeInfoListParam.getEnd()));                //结束编码
		params.add(getValue("acceptStaffId", tradeInfoListParam.getAcceptStaffId()));      //办理员工编码
		params.add(getValue("acceptDepartId", tradeInfoListParam.getAcceptDepartId()));     //办理部门编码
		params.add(getValue("serialNumber", tradeInfoListParam.getSerialNumber()));       //手机号码
		params.add(getValue("subscribeState", tradeInfoListParam.getSubscribeState()));    //预受理状态值
		params.add(getValue("nextDealState", tradeInfoListParam.getNextDealState()));     //下一步操作
		params.add(getValue(channelCode, CHANNELCODE));
		params.add(getValue(staffid, STAFFID));

		BaseAPI api = new WtQueryTradeInfoListAPI(context , params , tradeInfoListParam);
		api.setCookies(getCookies());
		// BaseApplication.mUser is dereferenced outside the try, so it must be set before this
		// call.
		LogUtils.d("-----TradeInfoListService-------------"
				+ BaseApplication.isLoginStatus() + "======="
				+ BaseApplication.mUser.getUserName());
		try {

			if(api.doPost()){
				setCookies(api.getHttpClient(),
						BaseApplication.isLoginStatus(),
						BaseApplication.mUser.getUserName());

				return  (TradeInfoListEntity) api.getHandleResult();
			}
		}catch (Exception e){
			LogUtils.e(e.getMessage(), e);
		}

		return null;
	}
}

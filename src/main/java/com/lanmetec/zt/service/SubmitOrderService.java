/*
 * Submits an order built from a SelectSubmitOrderParam and returns the handled String result, or
 * null when the post fails or throws. Every field of the parameter object is copied into a named
 * form pair, and the inherited channel and staff pairs are appended last. The list goes to
 * SubmitOrderAPI, which, unlike most other APIs here, gets no raw arguments beside it. Cookies are
 * attached before the post and written back on success with the current login status and user
 * name.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.SubmitOrderAPI;
import com.lanmetec.zt.api.params.SelectSubmitOrderParam;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class SubmitOrderService extends BaseService {

    public SubmitOrderService(Context context) {
        super(context);
    }

    public String submitinfo(SelectSubmitOrderParam selectSubInfoParam) {
        // selectSubInfoParam must be non-null, because the getters run before the try and a null
        // argument throws NullPointerException to the caller rather than returning null.
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The order of the pairs follows the order of these calls, with thirty-seven request
        // fields ahead of channel and staff.
        params.add(getValue("tradeId",  selectSubInfoParam.getTradeId()));//请求流水ID
        params.add(getValue("subscribeId",  selectSubInfoParam.getSubscribeId()));//预受理流水ID
        params.add(getValue("tradeTypeCode",  selectSubInfoParam.getTradeTypeCode()));//业务类型编码
        params.add(getValue("inModeCode",  selectSubInfoParam.getInModeCode()));//请求方式
        params.add(getValue("packageId",  selectSubInfoParam.getPackageId()));//目标资费套餐编码
        params.add(getValue("brandCode",  selectSubInfoParam.getBrandCode()));//品牌编码
        params.add(getValue("netTypeCode",  selectSubInfoParam.getNetTypeCode()));//网别编码
        params.add(getValue("serialNumber",  selectSubInfoParam.getSerialNumber()));//号码
        params.add(getValue("providerCode",  selectSubInfoParam.getProviderCode()));//服务商
        params.add(getValue("termIp",  selectSubInfoParam.getTermIp()));//终端设备IP
        params.add(getValue("haseFee",  selectSubInfoParam.getHaseFee()));//是否收取费用
        params.add(getValue("packageFee",  selectSubInfoParam.getPackageFee()));//产品变更费
        params.add(getValue("preFee",  selectSubInfoParam.getPreFee()));//预存金额
        params.add(getValue("feeSum",  selectSubInfoParam.getFeeSum()));//变更收取的费用项
        params.add(getValue("termFee",  selectSubInfoParam.getTermFee()));//终端收取费用
        params.add(getValue("simCardType",  selectSubInfoParam.getSimCardType()));//SIM卡类型
        params.add(getValue("simCardNo",  selectSubInfoParam.getSimCardNo()));//SIM卡卡号
        params.add(getValue("haseCard",  selectSubInfoParam.getHaseCard()));//是否有用户卡
        params.add(getValue("psptTypeCode",  selectSubInfoParam.getPsptTypeCode()));//证件类型
        params.add(getValue("psptId",  selectSubInfoParam.getPsptId()));//证件号码
        params.add(getValue("custName",  selectSubInfoParam.getCustName()));//客户姓名
        // The three photo fields are sent as whatever values the getters return, and no encoding
        // or size check happens here.
        params.add(getValue("psptPhotoA",  selectSubInfoParam.getPsptPhotoA()));//证件正面照片
        params.add(getValue("psptPhotoB",  selectSubInfoParam.getPsptPhotoB()));//证件反面照片
        params.add(getValue("psptPhotoSC",  selectSubInfoParam.getPsptPhotoSC()));//手持照片
        params.add(getValue("postAddress",  selectSubInfoParam.getPostAddress()));//详细地址
        params.add(getValue("phone",  selectSubInfoParam.getPhone()));//联系电话
        params.add(getValue("email",  selectSubInfoParam.getEmail()));//邮箱
        params.add(getValue("routeProvinceCode",  selectSubInfoParam.getRouteProvinceCode()));//所属地市编码
        params.add(getValue("routeRegionCode",  selectSubInfoParam.getRouteRegionCode()));//所属区县编码
        params.add(getValue("packageKindCode",  selectSubInfoParam.getPackageKindCode()));//目前套餐类型编码
        // remark and uremark are separate keys, and both are copied as given.
        params.add(getValue("remark",  selectSubInfoParam.getRemark()));
        params.add(getValue("psptAddr",  selectSubInfoParam.getPsptAddr()));//证件地址
        params.add(getValue("faxNbr",  selectSubInfoParam.getFaxNbr()));//传真号码
        params.add(getValue("groupCode",  selectSubInfoParam.getGroupCode()));//新开集团编码
        params.add(getValue("postCode",  selectSubInfoParam.getPostCode()));//邮政编码
        params.add(getValue("postPerson",  selectSubInfoParam.getPostPerson()));//邮递对象
        params.add(getValue("uremark",  selectSubInfoParam.getUremark()));//备注
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));

        // Only the pair list is passed, so SubmitOrderAPI sees the order data solely through these
        // pairs.
        BaseAPI api = new SubmitOrderAPI(context, params);

        api.setCookies(getCookies());

        // BaseApplication.mUser is read here outside the try, so it must be set before this call.
        LogUtils.d("-----SubmitOrderService-------------"
                + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());

        try {
            if (api.doPost()) {

                setCookies(api.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());

                return (String) api.getHandleResult();
            }
        } catch (Exception e) {
            // Failures go to printStackTrace rather than LogUtils, so they bypass the logger the
            // other services use, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }
}

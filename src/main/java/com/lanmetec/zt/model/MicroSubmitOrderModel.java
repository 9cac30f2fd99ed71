/*
 * Checks an order parameter object before submitting it. The identity number, holder name and
 * three identity photos are tested in turn, and the first failing check returns an entity carrying
 * an error message. MicroSubmitOrderService receives the parameter and produces the result only
 * when every check passes.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.entity.BaseEntity;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;
import com.lanmetec.zt.service.MicroSubmitOrderService;
import com.lanmetec.zt.utils.IdcardUtils;

/**
 *  微信订单-订购
 */
public class MicroSubmitOrderModel extends Model {

    /**
     * The constructor creates this as a MicroSubmitOrderEntity, which is what makes the casts on
     * the error paths valid. Every failing call on this model returns this same instance.
     */
    private BaseEntity mEntity;

    private MicroSubmitOrderService service;

    /**
     * 构造函数
     *
     * @param context 上下文
     */

    public MicroSubmitOrderModel(Context context) {

        this.context = context;

        service = new MicroSubmitOrderService(context);

        mEntity = new MicroSubmitOrderEntity();

    }

    public MicroSubmitOrderEntity RequestMicroSubmitOrder(WtChangeTradeInfoParam param) {
        param.getTradeId();
        LogUtils.d("============param===============" + param.toString());

        String idCard = param.getPsptId();//身份证号
        if (checkStrEmpty(idCard)) {
            mEntity.setError("请输入证件号码");
            return (MicroSubmitOrderEntity) mEntity;
        }
        // The format check runs only after the emptiness check, so an empty number gets the first
        // message rather than the invalid-number one.
        if (!IdcardUtils.validateCard(idCard)) {
            mEntity.setError("请输入合法证件号码");
            return (MicroSubmitOrderEntity) mEntity;
        }

        String name = param.getCustName();//持卡人名称
        if (checkStrEmpty(name)) {
            mEntity.setError("请输入持卡人名称");
            return (MicroSubmitOrderEntity) mEntity;
        }
        // Rejects names that fail xMText2 or have 50 or more characters. A 49-character name
        // passes this check.
        if (!xMText2(name) || name.length() >= 50) {
            mEntity.setError("请输入正确的持卡人名称");
            return (MicroSubmitOrderEntity) mEntity;
        }

        //上传证件相关图片

        //身份证正面图片
        String psptPhotoA = param.getPsptPhotoA();
        if (checkStrEmpty(psptPhotoA)) {
            mEntity.setError("请上传身份证正面图片");
            return (MicroSubmitOrderEntity) mEntity;
        }

        //身份证反面图片
        String psptPhotoB = param.getPsptPhotoB();
        if (checkStrEmpty(psptPhotoB)) {
            mEntity.setError("请上传身份证反面图片");
            return (MicroSubmitOrderEntity) mEntity;
        }

        //手持身份证图片
        String testPsptPhotoSC = param.getPsptPhotoSC();
        if (checkStrEmpty(testPsptPhotoSC)) {
            mEntity.setError("请上传手持身份证图片");
            return (MicroSubmitOrderEntity) mEntity;
        }

        // Reached only when all five inputs have passed. The service's entity is returned here,
        // not mEntity.
        return service.submitinfo(param);
    }
}

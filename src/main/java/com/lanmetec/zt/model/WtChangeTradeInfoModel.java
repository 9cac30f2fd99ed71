/*
 * Checks a WtChangeTradeInfoParam in this order: trade id, ID number and its validity, holder
 * name, then the three photos. It sends the param to WtChangeTradeInfoService only when all checks
 * pass. A failure does not throw: the message is set on the mEntity instance created in the
 * constructor, which is returned cast to MicroSubmitOrderEntity, so callers read the error from
 * the returned entity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.entity.BaseEntity;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;
import com.lanmetec.zt.entity.changetradeinfo.ChangeTradeInfoEntity;
import com.lanmetec.zt.service.WtChangeTradeInfoService;
import com.lanmetec.zt.utils.IdcardUtils;

public class WtChangeTradeInfoModel extends Model {
	private WtChangeTradeInfoService service;
	/**
	 * Created once per model in the constructor and shared by every rejected call on this
	 * instance.
	 */
	private BaseEntity mEntity;

	public WtChangeTradeInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new WtChangeTradeInfoService(context);
		mEntity=new ChangeTradeInfoEntity();
	}

	public MicroSubmitOrderEntity RequestWtChangeTradeInfo(WtChangeTradeInfoParam param) {
		String orderId=param.getTradeId();
		LogUtils.d("============param==============="+param.toString());
		if(checkStrEmpty(orderId)){
			mEntity.setError("订单号不能为空");
			return (MicroSubmitOrderEntity) mEntity;
		}
		String psptId = param.getPsptId();
		if (checkStrEmpty(psptId)) {
			mEntity.setError("请输入证件号码");
			return (MicroSubmitOrderEntity) mEntity;
		}

		if (!IdcardUtils.validateCard(psptId)) {
			mEntity.setError("请输入合法证件号码");
			return (MicroSubmitOrderEntity) mEntity;
		}
		
		String custName = param.getCustName();
		if (checkStrEmpty(custName)) {
			mEntity.setError("请输入持卡人名称");
			return (MicroSubmitOrderEntity) mEntity;
		}
		// The name must pass xMText2 and stay under 50 characters, so a 49-character name passes
		// and a 50-character name fails.
		if (!xMText2(custName)
				|| custName.length()>=50) {// 校验名字
			mEntity.setError("请输入正确的持卡人名称");
			return (MicroSubmitOrderEntity) mEntity;
		}
		if (checkStrEmpty(param.getPsptPhotoA())) {
			mEntity.setError("请上传身份证正面图片");
			return (MicroSubmitOrderEntity) mEntity;

		}
		if (checkStrEmpty(param.getPsptPhotoB())) {
			mEntity.setError("请上传身份证反面图片");
			return (MicroSubmitOrderEntity) mEntity;

		}
		if (checkStrEmpty(param.getPsptPhotoSC())) {
			mEntity.setError("请上传手持身份证图片");
			return (MicroSubmitOrderEntity) mEntity;
		}
		
		
		return service.submitinfo(param);
	}

}

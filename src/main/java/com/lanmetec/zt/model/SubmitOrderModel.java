/*
 * Validates an order form held in SelectSubmitOrderParam and sends it through
 * SubmitOrderService.submitinfo only when every check passes. Checks run in a fixed order and stop
 * at the first failure. Each local rejection is a String made of the literal prefix "error"
 * followed by a message. The street text is read from a view found through the inherited
 * getViewByFragment, so that view must exist when this method runs.
 */
package com.lanmetec.zt.model;

import android.content.Context;
import android.widget.EditText;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.api.params.SelectSubmitOrderParam;
import com.lanmetec.zt.service.SubmitOrderService;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.IdcardUtils;

public class SubmitOrderModel extends Model {
	private SubmitOrderService service;
	public SubmitOrderModel(Context context) {
		super();
		this.context = context;
		this.service = new SubmitOrderService(context);
	}
	
	
	
	public String RequestSelectSubmitOrder(SelectSubmitOrderParam param){
		if (checkStrEmpty(param.getCustName())){
			return "error请输入您的名字";
		}
		String psptTypeCode = param.getPsptTypeCode();
		// Type code "1" accepts only names that pass xMText2 and are shorter than 50 characters.
		// Any other type code accepts names that pass xMText or xMText2 and are shorter than 100
		// characters, so a 60-character name can pass only there.
		if ("1".equals(psptTypeCode)) {
			if (!xMText2(param.getCustName()) || param.getCustName().length()>=50) {// 校验姓名
				return "error请输入正确的姓名";
			}
		} else {
			if ((!xMText(param.getCustName()) && !xMText2(param.getCustName())) || param.getCustName().length()>=100) {// 校验公司名字
				return "error请输入正确的姓名";
			}
		}
		LogUtils.d("000000000"+psptTypeCode+xMText2(param.getCustName())+param.getCustName().length()
				);
		String phone = param.getPhone();
		if (checkStrEmpty(phone)){
			return "error请输入您的联系电话";
		}
		// The phone must be exactly 11 characters long by getStrLeng and must also pass
		// ActivityUtil.isTel.
		if (getStrLeng(phone) != 11||!ActivityUtil.isTel(phone)) {
			return "error请输入正确手机号码";
		}
		
		if (checkStrEmpty(param.getEmail())){
			return "error请输入您的联系邮箱";
		}
		if (!ActivityUtil.isaEmail(param.getEmail())) {
			return "error联系邮箱格式错误";
		}
		
		String psptId = param.getPsptId();
		if (checkStrEmpty(psptId)) {
			return "error请输入您的证件号码";
		}
		
		if (!IdcardUtils.validateCard(psptId)) {
			return "error请输入合法证件号码";
		}
		
		if (checkStrEmpty(param.getPsptPhotoA())) {
			return "error请上传证件正面";
		}
			
		if (checkStrEmpty(param.getPsptPhotoB())) {
			return "error请上传证件反面";
		}
		if (checkStrEmpty(param.getPsptPhotoSC())){
			return "error请上传手持证件";
		}
		
		String simCardNo = param.getSimCardNo();
		// The SIM card number is optional. When it is given, providers CTC and CUC need 19
		// characters and every other provider code needs 20, so a 20-character number under CUC is
		// rejected.
		if (!checkStrEmpty(simCardNo)) {
			if("CTC".equals(param.getProviderCode())||"CUC".equals(param.getProviderCode())){
				if (getStrLeng(simCardNo) != 19) {
					return "error请输入正确的ICCID号码";
				}
			}
			else{
				if (getStrLeng(simCardNo) != 20) {
					return "error请输入正确的ICCID号码";
				}
			}	
		}
		
		LogUtils.d("=======param.getPostAddress(),:"+param.getPostAddress()+"==========");
		String postAddress = param.getPostAddress();
		// The trimmed street text from the edit field is validated by content and length.
		// postAddress is only checked for a trailing "null".
		String street = ((EditText)getViewByFragment("INFO", R.id.choose_number_info_edit_address)).getText().toString().trim();
		LogUtils.d("=====edit_Street:"+street+"==========");
		LogUtils.d("zJDIZText(postAddress):"+zJDIZText(postAddress)+"=========="+postAddress);
		if (postAddress.endsWith("null")){
			return "error请输入详细地址";
		}
		
		if (!zJDIZText(street)) {
			return "error请输入正确的地址";
		}
		
		// A 150-character street passes and a 151-character street fails.
		if (  street.length()>150) {
			return "error您输入的地址超过规定长度";
		}
		
		if (!param.isServiceContract()) {
			return "error您还没有阅读选号入网协议";
		}
		
		return service.submitinfo(param);
	}
	

}

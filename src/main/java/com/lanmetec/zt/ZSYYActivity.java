/*
 * Shows an investment appointment form with six text fields and sends it in two network steps. On
 * submit, invokeServiceData trims and validates the fields in a fixed order. If every check
 * passes, InvokeServiceHandler sends only the company name to learn whether that company may book.
 * If the reply is "0000", its updateUI starts SaveAppointmentHandler with all six values. The form
 * values live in activity fields that invokeServiceData writes and updateUI later reads. Tapping
 * the error row opens the policy screen instead.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.model.InvokeServiceModel;
import com.lanmetec.zt.model.SaveAppointmentModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.regex.Pattern;

/**
 * 招商预约
 */
public class ZSYYActivity extends BaseNewActivity implements View.OnClickListener{

	/**
	 * Input fields for company name, contact, mobile, company phone, email and address, bound in
	 * setupView.
	 */
	private EditText zsyy_gsmc,zsyy_lxr,jzsyy_lxdh,zsyy_gsdh,zsyy_yx,zsyy_gsdz; 
	private TableRow ji_error_row;
	private Button zsyy_btn_tj; 
	/**
	 * These fields are overwritten on each submit and read again when the check reply arrives;
	 * only telephone starts as "" rather than null.
	 */
	private String telephone = "",corporateName,contacts,phone,email,address;
	
	/**
	 * Binds the views and registers this activity as the click listener for both the submit button
	 * and the error row, which onClick tells apart by view id.
	 */
	@Override
	public void setupView() {
		zsyy_gsmc = (EditText) findViewById(R.id.zsyy_gsmc);
		zsyy_lxr = (EditText) findViewById(R.id.zsyy_lxr);
		jzsyy_lxdh = (EditText) findViewById(R.id.jzsyy_lxdh);
		zsyy_gsdh = (EditText) findViewById(R.id.zsyy_gsdh);
		zsyy_yx = (EditText) findViewById(R.id.zsyy_yx);
		zsyy_gsdz = (EditText) findViewById(R.id.zsyy_gsdz);
		ji_error_row = (TableRow) findViewById(R.id.ji_error_row);
		ji_error_row.setOnClickListener(this);
		zsyy_btn_tj = (Button) findViewById(R.id.zsyy_btn_tj);
		zsyy_btn_tj.setOnClickListener(this);
	}

	@Override
	public ZSYYActivity setContent() {
		setContentView(R.layout.zsyy_activity);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}
	
	// 配置通用标题栏
	private void configuredCommonHead() {
		// The title bar's back arrow finishes the screen, the same as the hardware back key in
		// onKeyDown.
		new HeadHelp(ZSYYActivity.this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "招商预约",R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() { ZSYYActivity.this.finish(); }
		});
	}
	
	/**
	 * Back closes the screen and Menu is consumed by returning true so it does nothing; any other
	 * key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zsyy_btn_tj:
			invokeServiceData();
			break;
		// Opens the policy description screen with no extras.
		case R.id.ji_error_row:
			Intent intent = new Intent();
			intent.setClass(ZSYYActivity.this, ZSZCSMActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 校验该公司能否预约
	 */
	class InvokeServiceHandler extends HandlerHelp {

		/**
		 * entity holds the raw reply string; doTask fills it and updateUI reads it.
		 */
		private InvokeServiceModel model;
		private String entity;
		private String gsmtStr;
		
		public InvokeServiceHandler(Context context, String gsmtStr) {
			super(context);
			model = new InvokeServiceModel(context);
			this.gsmtStr = gsmtStr;
		}

		@Override
		public void updateUI() {
			LogUtils.d("json==" + entity);
			if (entity != null) {
				// A reply of "0000" chains the save request, "9999" means the company is already
				// booked, any other string is a generic failure, and null also closes the screen.
				if("0000".equals(entity)){
					// Reads the activity's fields as they stand when updateUI runs, which are the
					// values invokeServiceData last stored.
					new SaveAppointmentHandler(ZSYYActivity.this.context,corporateName,contacts,phone,telephone,email,address).execute();
				}else if("9999".equals(entity)){
					T.showShort(ZSYYActivity.this.context, "该公司已预约");
				}else{
					T.showShort(ZSYYActivity.this.context, "提交失败");
				}
			}else{
				LogUtils.d("===QueryTradeInfoEntity:订单信息已不存在===");
	        	T.showShort(ZSYYActivity.this.context, "提交失败");
	        	ZSYYActivity.this.finish();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Only the company name is sent for this check.
			entity = model.RequestInvokeService(gsmtStr);
			LogUtils.d("json==" + entity.toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	
	// 提交数据
	public void invokeServiceData(){
		// Trimming means a field that holds only spaces counts as empty in the checks below.
		corporateName = zsyy_gsmc.getText().toString().trim();
		contacts = zsyy_lxr.getText().toString().trim();
		phone = jzsyy_lxdh.getText().toString().trim();
		telephone = zsyy_gsdh.getText().toString().trim();
		email = zsyy_yx.getText().toString().trim();
		address = zsyy_gsdz.getText().toString().trim();
		// The first failing check shows its toast and stops; the request is sent only when every
		// check passes.
		if(TextUtils.isEmpty(corporateName)){
			T.showShort(context, "企业名称不能为空");
		}else if(TextUtils.isEmpty(contacts)){
			T.showShort(context, "联系人姓名不能为空");
		}else if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(telephone)){
			T.showShort(context, "联系方式不能为空");
		}else if(TextUtils.isEmpty(email)){
			T.showShort(context, "邮箱地址不能为空");
		}else if(TextUtils.isEmpty(address)){
			T.showShort(context, "公司地址不能为空");
		}else if(!ActivityUtil.isTel(phone) && TextUtils.isEmpty(telephone)){
			T.showShort(context, "联系手机号格式错误");
		}else if(TextUtils.isEmpty(phone) && !ActivityUtil.isPhoneNumber(telephone)){
			T.showShort(context, "联系公司电话格式错误");
		}else if(!ActivityUtil.isTel(phone) && !ActivityUtil.isPhoneNumber(telephone)){
			T.showShort(context, "联系方式格式错误");
		}else if(!xMText2(contacts)){
			T.showShort(context, "请输入正确的联系人姓名");
		}else if(!ActivityUtil.isEmail(email)){
			T.showShort(context, "邮箱地址格式错误");
		}else{
			new InvokeServiceHandler(context, corporateName).execute();
		}
	}
	
	//联系人姓名
	public boolean xMText2(String str){  
		// Needs at least one CJK character, an optional middle dot, then at least one more. A
		// two-character Chinese name or one with a middle dot matches; a single character or Latin
		// letters do not.
		String regex2 = "^[\\u4e00-\\u9fa5]+(\\·?)[\\u4e00-\\u9fa5]+$";  
        return Pattern.compile(regex2).matcher(str).matches();  
    }  
	
	/**
	 * 提交数据
	 */
	class SaveAppointmentHandler extends HandlerHelp {

		/**
		 * The six values are copied in at construction, so the save request sends what the caller
		 * passed rather than the activity's current fields.
		 */
		private SaveAppointmentModel model;
		private String entity;
		private String corporateName,contacts,phone,telephone,email,address;
		
		public SaveAppointmentHandler(Context context,String corporateName,String contacts,String phone,String telephone,String email,String address) {
			super(context);
			model = new SaveAppointmentModel(context);
			this.corporateName = corporateName;
			this.contacts = contacts;
			this.phone = phone;
			this.telephone = telephone;
			this.email = email;
			this.address = address;
		}

		@Override
		public void updateUI() {
			LogUtils.d("json==" + entity);
			if (entity != null) {
				// Only "0000" counts as success; any other non-null reply shows a failure toast
				// and keeps the screen open.
				if("0000".equals(entity)){
					T.showShort(ZSYYActivity.this.context, "提交成功");
				}else{
					T.showShort(ZSYYActivity.this.context, "对不起，提交失败");
				}
			}else{
				LogUtils.d("===QueryTradeInfoEntity:订单信息已不存在===");
	        	T.showShort(ZSYYActivity.this.context, "提交失败");
	        	ZSYYActivity.this.finish();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestSaveAppointment(corporateName,contacts,phone,telephone,email,address);
			LogUtils.d("json==" + entity.toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}
}

/*
 * Handles suspending a line while keeping its number, and restoring it. On start,
 * SearchPersionInfoTask loads the logged-in user's first customer record, fills the labels and
 * picks tradeTypeCode from the product state. A tap checks the service password and then runs
 * three chained HandlerHelp tasks. serialNumber, tradeTypeCode and the province and region codes
 * are shared fields: the first query writes them and the later steps read them. Any failed step
 * hides progressBar1, makes the button clickable again and shows a toast.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.qryalluserinfo.QryAllUserInfoEntity;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.model.QryAllUserInfoModel;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.model.ReStopPhoneModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.List;

/**
 * 停机保号与复机
 */
public class ReStopPhoneActivity extends BaseNewActivity {
	/**
	 * Header title taken from the "name" extra; it stays null if the extra is absent.
	 */
	private String mName;
	private TextView mDatetime;
	private EditText mServicePasswordEditText;
	private TextView mCustomerName;
	private TextView mPhoneNumber;
	private TextView mCurrentState;
	private Button mButton;
	private String serialNumber;
	private String custName;
	private String userProdState;
	private String userProdStateName;
	/**
	 * "150" for state "0", "151" for state "2". In any other case it keeps its previous value,
	 * which is null on first load.
	 */
	private String tradeTypeCode;
	private ProgressBar progressBar1;
	/**
	 * The province and region codes come from the first UserInfo; SubmitTradeInfoHandler sends its
	 * request only when both are non-empty.
	 */
	private String mStr_ProvinceCode;
	private String mStr_RegionCode;

	@Override
	public boolean getIntentValue() {
		// Returns false only when there is no intent; a missing "name" extra still returns true.
		Intent intent = getIntent();
		if(intent==null)
			return false;
		mName = intent.getStringExtra("name");
		return true;
	}

	@Override
	public void setupView() {
		mDatetime = getTextView(R.id.date_time);
		mServicePasswordEditText = getEditText(R.id.service_password_editText);
		mCustomerName = getTextView(R.id.customer_name);
		mPhoneNumber = getTextView(R.id.phone_number);
		mCurrentState = getTextView(R.id.current_state);
		mButton = getButton(R.id.button);
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
		
	}

	@Override
	public ReStopPhoneActivity setContent() {
		setContentView(R.layout.activity_rs_stop_phone);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		mDatetime.setText("查询日期："+ActivityUtil.getFormatTime("yyyy年MM月dd日HH时mm分ss秒"));
		//查询用户信息
		new SearchPersionInfoTask(context,BaseApplication.mUser.getUserName()).execute();
		
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// tradeTypeCode is empty until SearchPersionInfoTask.updateUI sets it, so a tap
				// before the query returns is rejected.
				if (TextUtils.isEmpty(tradeTypeCode)) {
					T.showShort(context, "用户信息未获取，暂不能办理");
					return;
				}
				String spwd = mServicePasswordEditText.getText().toString().trim();
				if (!TextUtils.isEmpty(spwd)) {
					// The length is checked after trimming. For example, "12345" is rejected and
					// any six characters pass; digits are not checked.
					if (spwd.length() == 6) {
						progressBar1.setVisibility(View.VISIBLE);
						// Disabling the button stops a second tap from starting a parallel chain
						// while this one runs.
						mButton.setClickable(false);
						// The chain runs password check, then QryAllUserInfoHandler, then
						// SubmitTradeInfoHandler. Each step continues only on "0000". A null
						// entity at any step hides the spinner, re-enables the button and shows a message.
						new SerPwdVerifyHandler(context,spwd).execute();
					}else {
						T.showShort(context, "您输入的服务密码位数不正确");
					}
				}else {
					T.showShort(context, "服务密码不能为空");
				}
			}
			
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}	
		if(keyCode == KeyEvent.KEYCODE_MENU){
			// Menu returns false without calling super, so it is not consumed.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	class SearchPersionInfoTask extends HandlerHelp{

		private UserInfoEntity entity;
		private QryCustInfoModel model;
		private String phoneNumber;
		public SearchPersionInfoTask(Context context,String phoneNumber) {
			super(context);
			this.phoneNumber = phoneNumber;
			model = new QryCustInfoModel(context);
		}
		
		@Override
		public void updateUI() {
			// 更新个人信息
			if (entity != null) {
				// progressBar1 is hidden only on a non-null result; a null result changes nothing
				// on screen.
				progressBar1.setVisibility(View.GONE);
				List<CustInfo> list = entity.getCustInfo();
				// Only the first CustInfo and its first UserInfo are read. With no customer or no user
				// the screen stays empty and the button says the user information is missing.
				if (list.isEmpty() || list.get(0).getUserInfo().isEmpty()) {
					return;
				}
				custName = list.get(0).getCustName();
				 List<UserInfo> userInfos = list.get(0).getUserInfo();
				 serialNumber = userInfos.get(0).getSerialNumber();
				 userProdStateName = userInfos.get(0).getUserProdStateName();
				 userProdState = userInfos.get(0).getUserProdState();
				 mStr_ProvinceCode = userInfos.get(0).getProvinceCode();
				 mStr_RegionCode = userInfos.get(0).getRegionCode();
				 mCustomerName.setText("客户姓名："+custName);
				 mPhoneNumber.setText("手机号码："+serialNumber);
				 mCurrentState.setText(userProdStateName);
				 // Example: state "0" shows 停机保号 with code 150, state "2" shows 复机 with code 151,
				 // and a state such as "1" shows 不可操作 and disables the button.
				 if ("0".equals(userProdState)) {
					mButton.setText("停机保号");
					 tradeTypeCode = "150";
				 }else if ("2".equals(userProdState)) {
					 mButton.setText("复机");
					 tradeTypeCode = "151";	
				 }else {
					mButton.setText("不可操作");
					mButton.setClickable(false);
				 }
				 
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestQryCustInfo(phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	class SerPwdVerifyHandler extends HandlerHelp{

		private UserPwdYzEntity entity;
		private ReStopPhoneModel model;
		private String spwd;
		/**
		 * The context is kept so it can be passed to the next handler in the chain.
		 */
		private Context mContext;
		
		public SerPwdVerifyHandler(Context context,String spwd) {
			super(context);
			this.mContext = context;
			this.spwd = spwd;
			model = new ReStopPhoneModel(context);
		}
		
		@Override
		public void updateUI() {
			// 服务密码校验结果
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				// "0000" is the success code. The next step gets the tradeTypeCode and
				// serialNumber the activity holds at this moment.
				if("0000".equals(respCode)){
					new QryAllUserInfoHandler(mContext, tradeTypeCode, serialNumber).execute();				
				}else{
					progressBar1.setVisibility(View.GONE);
					mButton.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			} else {
				progressBar1.setVisibility(View.GONE);
				mButton.setClickable(true);
				T.showShort(mContext, "请求失败，请稍后重试");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestUserPwdYz(spwd);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			progressBar1.setVisibility(View.GONE);
			mButton.setClickable(true);
			T.showShort(ReStopPhoneActivity.this.context, "网络连接失败，请稍后再试");
		}
	}
	
	class QryAllUserInfoHandler extends HandlerHelp {

		private QryAllUserInfoEntity entity;
		private QryAllUserInfoModel model;
		private String tradeTypeCode;
		private String phoneNumber;
		/**
		 * Both values are copied at construction and passed on unchanged to
		 * SubmitTradeInfoHandler.
		 */
		public QryAllUserInfoHandler(Context context,String tradeTypeCode,String phoneNumber) {
			super(context);
			this.tradeTypeCode = tradeTypeCode;
			this.phoneNumber = phoneNumber;
			model = new QryAllUserInfoModel(context);
		}

		@Override
		public void updateUI() {
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				
				if("0000".equals(respCode)){
					new SubmitTradeInfoHandler(ReStopPhoneActivity.this.context,tradeTypeCode,phoneNumber).execute();
				}else{
					progressBar1.setVisibility(View.GONE);
					mButton.setClickable(true);
					T.showShort(ReStopPhoneActivity.this.context, respDesc);
				}
			} else {
				progressBar1.setVisibility(View.GONE);
				mButton.setClickable(true);
				T.showShort(ReStopPhoneActivity.this.context, "请求失败，请稍后重试");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// This is the two-argument request; the submit step uses the four-argument form with
			// the region codes.
			entity = model.RequestQryAllUserInfo(tradeTypeCode, phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			progressBar1.setVisibility(View.GONE);
			mButton.setClickable(true);
			T.showShort(ReStopPhoneActivity.this.context, "网络连接失败，请稍后再试");
		}
	}
	class SubmitTradeInfoHandler extends HandlerHelp {

		/**
		 * Uses the same entity and model types as the query step, but calls the overload that also
		 * takes the province and region codes.
		 */
		private QryAllUserInfoEntity entity;
		private QryAllUserInfoModel model;
		private String tradeTypeCode;
		private String phoneNumber;
		public SubmitTradeInfoHandler(Context context,String tradeTypeCode,String phoneNumber) {
			super(context);
			this.tradeTypeCode = tradeTypeCode;
			this.phoneNumber = phoneNumber;
			model = new QryAllUserInfoModel(context);
		}

		@Override
		public void updateUI() {
			LogUtils.d("==========mStr_RegionCode:"+mStr_RegionCode+"==========="
					+ "mStr_RegionCode:"+mStr_RegionCode+"============");
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				if("0000".equals(respCode)){
					progressBar1.setVisibility(View.GONE);
					T.showShort(ReStopPhoneActivity.this.context, "操作成功");
					// The button is re-enabled after success and the user info is queried again, so
					// the state label and tradeTypeCode follow the new state.
					mButton.setClickable(true);
					new SearchPersionInfoTask(ReStopPhoneActivity.this.context,BaseApplication.mUser.getUserName()).execute();
				}else{
					progressBar1.setVisibility(View.GONE);
					mButton.setClickable(true);
					T.showShort(ReStopPhoneActivity.this.context, respDesc);
				}
			} else {
				progressBar1.setVisibility(View.GONE);
				mButton.setClickable(true);
				T.showShort(ReStopPhoneActivity.this.context, "请求失败，请稍后重试");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// With an empty province or region code no request is sent. entity stays null, so
			// updateUI hides the spinner, re-enables the button and shows a message.
			if (!TextUtils.isEmpty(mStr_ProvinceCode) && !TextUtils.isEmpty(mStr_RegionCode)) {
				entity = model.RequestQryAllUserInfo(tradeTypeCode, phoneNumber,mStr_ProvinceCode,mStr_RegionCode);
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			progressBar1.setVisibility(View.GONE);
			mButton.setClickable(true);
			T.showShort(ReStopPhoneActivity.this.context, "网络连接失败，请稍后再试");
		}
	}
	private void configuredCommonHead(){
		// Title comes from the intent extra, and the back arrow only finishes the activity.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, mName, R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}
}

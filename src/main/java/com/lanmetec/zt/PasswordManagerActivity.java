/*
 * Lets the signed-in user reset either a six-digit service password or a login password, switching
 * the form between the two modes with radio buttons. The phone number comes from
 * BaseApplication.mUser and goes into every request. The login path sends the code and new
 * password in one DoNetworkTask. The service path first logs in with the entered code through
 * LoginHandler, and only if that yields a user id does it chain a DoNetworkTask that changes the
 * service password. Each task writes the server reply code into an activity field, which its own
 * updateUI then reads to choose a toast and the next screen.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.model.ChangeLoginPwdModel;
import com.lanmetec.zt.model.ChangePwdModel;
import com.lanmetec.zt.model.RandowrPwdModel;
import com.lanmetec.zt.model.UserLoginModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.TimerUtils;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class PasswordManagerActivity extends BaseNewActivity implements View.OnClickListener {
	private static final int SERICE_UPDATE = 1;
	private static final int LOGIN_UPDATE = 2;
	private TextView mComboWatercourse;
	private RadioButton mOrder_change;
	private RadioButton mOrder_recharge;
	private LinearLayout mVerificationLayout;
	private EditText mVerificationPassword;
	private TextView mVerificationGetCode;
	private EditText mNovoPassword;
	private EditText mVerifyPassword;
	private Button mResetButton;
	private Button mLoginPasswordVerifyButton;
	private Button mServicePasswordVerifyButton;
	private TextView fuwuMima;
	private TextView textView2;
	private String phoneNumber;
	private String name ;
	private String oldPassword = "";
	/**
	 * Starts as an empty entity and is replaced by LoginHandler.doTask. Its user id decides
	 * whether the service change is sent.
	 */
	private UserLoginEntity userEntity = new UserLoginEntity();
	/**
	 * loginType and isResetPwd are both set to "Y" just before a service-password request and are
	 * passed to LoginHandler.
	 */
	private String loginType = null;
	private String isResetPwd = null;
	/**
	 * Reply codes that DoNetworkTask.doTask writes for tags 1, 2 and 3 and its updateUI reads.
	 * They start empty, so no toast matches before a reply arrives.
	 */
	private String respCode_Randow = "";
	private String change_Password = "";
	private String change_LoginPwd = "";

	@Override
	public void setupView() {
		mComboWatercourse = (TextView) findViewById(R.id.combo_watercourse);
		mOrder_recharge = (RadioButton) findViewById(R.id.order_recharge);
		mOrder_change = (RadioButton) findViewById(R.id.order_change);
		mVerificationLayout = (LinearLayout) findViewById(R.id.verification_layout);
		mVerificationPassword = (EditText) findViewById(R.id.verification_password);
		mVerificationGetCode = (TextView) findViewById(R.id.verification_getCode);
		mNovoPassword = (EditText) findViewById(R.id.novo_password);
		mVerifyPassword = (EditText) findViewById(R.id.verify_password);
		mResetButton = (Button) findViewById(R.id.reset_button);
		fuwuMima = (TextView) findViewById(R.id.fuwu_mima);
		mLoginPasswordVerifyButton = (Button) findViewById(R.id.login_password_verify_button);
		mServicePasswordVerifyButton = (Button) findViewById(R.id.service_password_verify_button);
		textView2 = (TextView) findViewById(R.id.textView2);

		//设置手机号码
		phoneNumber = BaseApplication.mUser.getUserName();
		// The logged-in user's name is used as the phone number, shown here and sent in every
		// request below.
		mComboWatercourse.setText(phoneNumber);
		onActions();
	}

	@Override
	public PasswordManagerActivity setContent() {
		setContentView(R.layout.activity_password_manager);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		// Opens in service-password mode, exactly as if that radio button had been clicked.
		switchListener(R.id.order_recharge);
	}

	@Override
	public boolean getIntentValue() {
		Intent intent = getIntent();
		// Used only as the header title.
		name = intent.getStringExtra("name");
		return true;
	}


	@Override
	public void onClick(View v) {
		// Every click registered in onActions lands here and is routed by view id.
		switchListener(v.getId());
	}


	private void switchListener(int viWidgetId) {
		switch (viWidgetId) {
			// 服务密码重置
			case R.id.order_recharge:
				mNovoPassword.setHint("请输入新服务密码");
				// Input is capped at 6 characters in service mode and 16 in login mode. The login
				// minimum of 6 is enforced only at submit.
				setLengthOfEditText(mNovoPassword,6);
				mVerifyPassword.setHint("请再次确认新服务密码");
				setLengthOfEditText(mVerifyPassword,6);
				textView2.setText("请输入6位数字密码");
				mServicePasswordVerifyButton.setVisibility(View.VISIBLE);
				mLoginPasswordVerifyButton.setVisibility(View.GONE);
				// Switching modes clears all three fields, so text typed for one mode is never
				// submitted by the other.
				clearEditText();
				break;
			// 登录密码重置
			case R.id.order_change:
				mNovoPassword.setHint("请输入新登录密码");
				setLengthOfEditText(mNovoPassword,16);
				mVerifyPassword.setHint("请再次确认新密码");
				setLengthOfEditText(mVerifyPassword,16);
				textView2.setText("请输入6-16位数字和字母组合密码");
				mLoginPasswordVerifyButton.setVisibility(View.VISIBLE);
				mServicePasswordVerifyButton.setVisibility(View.GONE);
				// Login mode shows the get-code view; service mode leaves its visibility as it
				// was.
				mVerificationGetCode.setVisibility(View.VISIBLE);
				clearEditText();
				break;
			// 验证码获取
			case R.id.verification_getCode:
				// Checks run in order: empty first, then exactly 11 characters. For example, a
				// 10-digit number stops at the second toast and no request is sent.
				if (TextUtils.isEmpty(phoneNumber)) {
					T.showShort(context, "手机号码不能为空");
				} else if (phoneNumber.length() != 11) {
					T.showShort(context, "手机号码位数不正确");
				} else {
					TimerUtils timerUtils = new TimerUtils();
					timerUtils.callTime(59, context,mVerificationGetCode, "获取验证码", -1);
					// Tag 1 with the three-argument constructor asks for a code; the reply lands
					// in respCode_Randow.
					DoNetworkTask doNetworkTask = new DoNetworkTask(1,context,phoneNumber);
					doNetworkTask.execute();
				}
				break;
			// 重置按钮
			case R.id.reset_button:
				clearEditText();
				// Focus returns to the code field only when that field is visible.
				if (mVerificationPassword.getVisibility() == View.VISIBLE){
					mVerificationPassword.requestFocus();
				}
				break;
			// 服务密码重置确认
			case R.id.service_password_verify_button:
				// Flag 1 skips checkPwd's code check, but the code field is still read below and
				// sent as the login code.
				if (checkPwd(this,1)) {
					loginType = "Y";
					isResetPwd = "Y";
					String money = mVerificationPassword.getText().toString();
					String servicePassword =mNovoPassword.getText().toString().trim();
					// The value is trimmed before the checks: " 123456" passes as 123456. Checks
					// run in order, and the first one that fails shows its toast and stops the
					// request.
					if (servicePassword.length() != 6
							|| !servicePassword.matches("[0-9]+")) {
						T.showShort(context,"服务密码必须是6位数字");
					} else if (ActivityUtil.indexOfString(servicePassword, phoneNumber)) {
						T.showShort(context,"不建议设置为手机号码连续几位，请重新输入！");
					} else if (ActivityUtil.youaihua(servicePassword)) {
						T.showShort(context,"不建议设置简单重复的密码，请重新输入！");
					} else if (ActivityUtil.youaihua1(servicePassword)) {
						T.showShort(context,"不建议设置连续的密码，请重新输入！");
					} else {
						// The service change is not sent yet. LoginHandler first logs in with the
						// code, and its updateUI sends the tag 2 task.
						new LoginHandler(context, phoneNumber, money,
								loginType, isResetPwd, servicePassword).execute();
					}
				}
				break;
			// 登录密码重置确认
			case R.id.login_password_verify_button:
				String id = mVerificationPassword.getText().toString();//验证码
				String newPassword = mNovoPassword.getText().toString();//新密码
				// Length is checked before checkPwd, so an empty new password shows this toast
				// rather than checkPwd's.
				if (newPassword.length() < 6) {
					T.showShort(context, "请输入6-16位数字和字母组合密码");
				} else if (checkPwd(this,2)) {
					boolean right = personIdValidation(newPassword);
					if (!right) {
						T.showShort(context, "请输入6-16位数字和字母组合密码");
					} else {
						// Tag 3 uses the five-argument constructor; the reply lands in
						// change_LoginPwd.
						DoNetworkTask doNetworkTask = new DoNetworkTask(3,context,phoneNumber,newPassword,id);
						doNetworkTask.execute();
					}
				}
				break;
			default:
				break;
		}
	}

	//校验输入的两次密码是否相同，不能为空
	public boolean checkPwd(Context mContext, int flag) {
		// password01 is the code field, password02 the new password and password03 its
		// confirmation.
		String password01 = mVerificationPassword.getText().toString();
		String password02 = mNovoPassword.getText().toString();
		String password03 = mVerifyPassword.getText().toString();

		// The code is required only for flag 2, the login mode.
		if (TextUtils.isEmpty(password01) && flag == 2) {
			T.showShort(mContext, "请输入验证码");
			return false;
		} else if(TextUtils.isEmpty(password02) || TextUtils.isEmpty(password03)){
			T.showShort(mContext, "请输入新密码");
			return false;
		} else if (!TextUtils.isEmpty(password02) && !TextUtils.isEmpty(password03) && password02.equals(password03)) {
			return true;
		} else if (!password02.equals(password03)) {
			T.showShort(mContext, "两次密码不一致，请重新输入");
			return false;
		} else{
			return !TextUtils.isEmpty(password01) && !TextUtils.isEmpty(password02)
					&& !TextUtils.isEmpty(password03) && password02.equals(password03);
		}
	}

	/**
	 * Static, and overwritten by every personIdValidation call, so it holds only the last result.
	 */
	private static boolean flag = false;
	/**
	 * 判断字母与数字结合的方式
	 * */
	public static boolean personIdValidation(String text) {
		// matches() must cover the whole text, so it has to end in a digit with a letter before
		// it, or end in a letter with a digit before it. "abc123" and "12ab" pass; "123456" and
		// "abc12!" fail.
		String regx = ".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]";
		flag = text.matches(regx);
		return flag;
	}

	// 选项卡状态颜色设置
	private void setTabBackground(View textLayout1, View textImage1,
								  View textLayout2, View textImage2) {
		// The first pair shows as selected. The second is dimmed, and INVISIBLE keeps its space so
		// the tabs do not shift.
		textLayout1.setBackgroundResource(R.color.white);
		textImage1.setVisibility(View.VISIBLE);
		textLayout2.setBackgroundResource(R.color.order_layout_bg);
		textImage2.setVisibility(View.INVISIBLE);
	}

	private void onActions() {
		mOrder_change.setOnClickListener(this);
		mOrder_recharge.setOnClickListener(this);
		mVerificationGetCode.setOnClickListener(this);
		mResetButton.setOnClickListener(this);
		mLoginPasswordVerifyButton.setOnClickListener(this);
		mServicePasswordVerifyButton.setOnClickListener(this);
	}
	private void clearEditText(){
		// Called on every mode switch and by the reset button.
		mVerificationPassword.getText().clear();
		mNovoPassword.getText().clear();
		mVerifyPassword.getText().clear();
	}

	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name, R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Finishing here skips the base back handling; the menu key below is swallowed the
			// same way.
			return  false;
		}else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * tag selects both the request in doTask and the reaction in updateUI. Each constructor builds
	 * only the model its tag needs: tag 1 needs the three-argument form, tag 3 the five-argument
	 * form and tag 2 the six-argument form.
	 */
	class DoNetworkTask extends HandlerHelp{
		private int tag;

		private RandowrPwdModel mRandowrPwdModel;
		private String phoneNumber;

		private ChangePwdModel mChangePwdModel;
		private String isResetPwd;
		private String newPassword;
		private String oldPassword;

		private ChangeLoginPwdModel mChangeLoginPwdModel;
		private String password;
		private String code="";

		public DoNetworkTask(int tag, Context context, String phoneNumber) {
			super(context);
			this.tag=tag;
			this.phoneNumber=phoneNumber;
			mRandowrPwdModel = new RandowrPwdModel(context);
		}
		public DoNetworkTask(int tag, Context context, String phoneNumber, String password, String code) {
			super(context);
			this.tag=tag;
			this.phoneNumber = phoneNumber;
			this.password = password;
			this.code = code;
			mChangeLoginPwdModel = new ChangeLoginPwdModel(context);
		}
		public DoNetworkTask(int tag, Context context, String phoneNumber,
							 String isResetPwd, String newPassword, String oldPassword) {
			super(context);
			this.tag=tag;
			this.phoneNumber=phoneNumber;
			this.isResetPwd=isResetPwd;
			this.newPassword=newPassword;
			this.oldPassword=oldPassword;

			mChangePwdModel = new ChangePwdModel(context);
		}
		@Override
		public void updateUI() {
			switch (tag){
				case 1:
					// Any other reply, including an empty or null one, shows no toast.
					if ("0000".equals(PasswordManagerActivity.this.respCode_Randow)) {
						T.showShort(PasswordManagerActivity.this.context, "验证码已下发至对应手机，请查收");
					} else if ("9999".equals(PasswordManagerActivity.this.respCode_Randow)) {
						T.showShort(PasswordManagerActivity.this.context, "该号码不是分享用户，无法操作");
					}
					break;
				case 2:
					if ("0000".equals(PasswordManagerActivity.this.change_Password)) {
						T.showShort(PasswordManagerActivity.this.context, "服务密码重置成功");
						// On success MainActivity is started, but this screen is not finished.
						startActivity(new Intent(PasswordManagerActivity.this.context, MainActivity.class));
					} else if ("9999".equals(PasswordManagerActivity.this.change_Password)) {
						T.showShort(PasswordManagerActivity.this.context, "服务密码重置失败");
					}
					break;
				case 3:
					if ("0000".equals(PasswordManagerActivity.this.change_LoginPwd)) {
						T.showShort(PasswordManagerActivity.this.context, "密码重置成功");
						// A changed login password sends the user back to LoginActivity and closes
						// this screen.
						startActivity( new Intent(PasswordManagerActivity.this, LoginActivity.class));
						PasswordManagerActivity.this.finish();
					} else if ("9999".equals(PasswordManagerActivity.this.change_LoginPwd)) {
						T.showShort(PasswordManagerActivity.this.context, "密码重置失败 ");
					} else if ("100".equals(PasswordManagerActivity.this.change_LoginPwd)) {
						T.showShort(PasswordManagerActivity.this.context, "验证码不正确");
					}
					break;

			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			switch (tag){
				case 1:
					// Results are stored on the activity, not the task, and updateUI reads them
					// from there.
					PasswordManagerActivity.this.respCode_Randow = mRandowrPwdModel.RequestRandowrPwd(phoneNumber);
					break;
				case 2:
					PasswordManagerActivity.this.change_Password = mChangePwdModel.RequestChangePwd(phoneNumber, isResetPwd, newPassword, oldPassword);
					break;
				case 3:
					PasswordManagerActivity.this.change_LoginPwd = mChangeLoginPwdModel.RequestChangeLoginPwd(
							phoneNumber, password, code);
					break;
			}

		}

		/**
		 * Nothing is done without network, so the reply field keeps its previous value.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}


	class LoginHandler extends HandlerHelp {

		private String phoneNumber;
		private String code;
		private String loginType;
		private String isResetPwd;
		private String pwd;

		private UserLoginModel userModel;

		/**
		 * money arrives as the entered code and loginPassword as the isResetPwd flag; the only
		 * caller passes the code field and "Y".
		 */
		public LoginHandler(Context context, String phoneNumber, String money,
                            String loginType, String loginPassword, String servicePassword) {

			super(context);
			this.phoneNumber = phoneNumber;
			this.code = money;
			this.loginType = loginType;
			this.isResetPwd = loginPassword;
			this.pwd = servicePassword;

			userModel = new UserLoginModel(context);
		}

		@Override
		public void updateUI() {
			// oldPassword is still "" here, and that is sent as the old password.
			if (null != PasswordManagerActivity.this.userEntity && !"".equals(PasswordManagerActivity.this.userEntity.getFxUserId())) {
				// The service change reuses the isResetPwd flag and new password carried over from
				// the login step.
				DoNetworkTask doNetworkTask = new DoNetworkTask(2,PasswordManagerActivity.this.context,phoneNumber,isResetPwd,pwd,PasswordManagerActivity.this.oldPassword);
				doNetworkTask.execute();
			} else {
				// A failed login is reported to the user as a wrong code.
				T.showShort(PasswordManagerActivity.this.context, "验证码不正确");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Logging in with the phone number and the code checks the code; the result replaces
			// userEntity.
			PasswordManagerActivity.this.userEntity = userModel.RequestUserLogin(phoneNumber, loginType, code);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without network, the dialog that AbDialogUtil holds for this context is removed.
			AbDialogUtil.removeDialog(PasswordManagerActivity.this.context);
		}
	}

}

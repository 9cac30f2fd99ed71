/*
 * Resets a login password in two steps for the phone number handed over by the previous screen.
 * Tapping the code link starts a countdown. If LanmeTecUtils confirms the number is a member, it
 * then runs a DoSomeThingTask with tag 1 to request an SMS code. Tapping submit validates the form
 * and runs a tag 2 task to change the password. Each task's doTask stores the server's response
 * code in an activity field, and its updateUI reads that field to choose a message.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.model.ChangeLoginPwdModel;
import com.lanmetec.zt.model.RandowrPwdModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.TimerUtils;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class ForgotPassWordActivity extends BaseNewActivity implements
		View.OnClickListener {
	private TextView mGetVerificationCode;
	private Button mSubmitButton;
	private EditText mVerificationCode;
	private EditText mNewPassWord;
	private EditText mNewPassWordAgain;
	private EditText mPhoneNumber;
	/**
	 * Raw code from the SMS request; "0000" and "9999" each get a message, and any other value
	 * gets none.
	 */
	private String respCode_Randow;
	/**
	 * Trimmed code from the change request; besides "0000" and "9999", any other value, null
	 * included, is reported as a wrong verification code.
	 */
	private String respCode_ChangePWD;
	/**
	 * Number read from the intent; it stays null if the caller did not set
	 * "forget_pwd_of_phoneNumber".
	 */
	private String mEditTextphoneNumber;
	private TimerUtils timerUtils = new TimerUtils();

	@Override
	public void setupView() {
		// 初始化EditText
		mPhoneNumber = getEditText(R.id.forget_userNumber);
		mVerificationCode = getEditText(R.id.foget_code);
		mGetVerificationCode = getTextView(R.id.forget_getCode);
		mGetVerificationCode.setText("获取验证码");
		mNewPassWord = getEditText(R.id.forget_password);
		mNewPassWordAgain = getEditText(R.id.forget_password_aging);
		mSubmitButton = getButton(R.id.forget_btn);
		// 给点击事件注册
		mGetVerificationCode.setOnClickListener(this);
		mSubmitButton.setOnClickListener(this);
		// 在这里显示传过来的号码，不可编辑
		mPhoneNumber.setText(mEditTextphoneNumber);
		mPhoneNumber.setFocusable(false);
		mPhoneNumber.setClickable(false);
	}

	@Override
	public ForgotPassWordActivity setContent() {
		setContentView(R.layout.activity_forgetword);
		return ForgotPassWordActivity.this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	@Override
	public boolean getIntentValue() {
		// 接收传过来的号码
		mEditTextphoneNumber = getIntent().getStringExtra(
				"forget_pwd_of_phoneNumber");
		return true;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = null;
		String passWord = null;
		String passWordAging = null;
		String code = null;
		switch (v.getId()) {
		case R.id.forget_getCode:
			// The countdown starts before the membership check below, so it runs even when the
			// check fails and no code is requested.
			timerUtils.callTime(59, context, mGetVerificationCode,
					"获取验证码", -1);
			// 这里调用方法时，参数用已传过来的号码，不然用户可以随便填写一个号码
			checkLanmetecNumber(mEditTextphoneNumber);
			break;
		case R.id.forget_btn:
			phoneNumber = mPhoneNumber.getText().toString().trim();
			code = mVerificationCode.getText().toString().trim();
			passWord = mNewPassWord.getText().toString().trim();
			passWordAging = mNewPassWordAgain.getText().toString().trim();
			// Checks run in this order and only the first failure is shown; e.g. new password
			// "abc" with confirmation "abd" passes the empty checks and stops at the mismatch
			// message. The confirmation needs no empty check of its own, because from here on it
			// must equal a non-empty new password.
			if (TextUtils.isEmpty(phoneNumber)) {
				T.showShort(context, "请输入手机号码");
			}

			else if (TextUtils.isEmpty(code)) {
				T.showShort(context, "请输入短信接收验证码");
			}

			else if (TextUtils.isEmpty(passWord)) {
				T.showShort(context, "请输入新密码");
			}

			else if (!passWordAging.equals(passWord)) {
				T.showShort(context, "两次密码不同，请重新输入");
			}

			else if (ActivityUtil.isNumeric(passWordAging)) {
				T.showShort(context, "密码不能纯数字");
			} else if (!ActivityUtil.personIdValidations(passWordAging)) {
				T.showShort(context, "请输入6-16位数字和字母组合密码");
			} else if (passWordAging.length() < 6) {
				T.showShort(context, "密码不能小于6位");
			} else {
				new DoSomeThingTask(2, context, phoneNumber, passWordAging,
						code).execute();

			}
			break;

		}

	}

	/**
	 * The result arrives through the callback; a non-member number gets the LanmeTecUtils response
	 * text as a toast instead of a task.
	 */
	public void checkLanmetecNumber(final String phoneNumber) {

		// 调用共用方法判断号码是否是SO分享的用户
		LanmeTecUtils.isLanmeTecNumber(context, phoneNumber,
				new LanmeTecUtils.IsLanmeTecNumberCallBack() {

					@Override
					public void isLanmeTecNumber(boolean isLanmeTec,
							boolean isLanmeTecOther, String lanmeTecResponse) {
						// so分享的用户
						if (isLanmeTec) {
							new DoSomeThingTask(1, context, phoneNumber)
									.execute();
						} else {
							T.showShort(context, lanmeTecResponse);
						}
					}
				});

	}

	// 继承异步类
	class DoSomeThingTask extends HandlerHelp {
		/**
		 * Each constructor creates only the model its own tag uses, so the tag must match the
		 * constructor chosen or doTask would reach a null model.
		 */
		private RandowrPwdModel mRandowrPwdModel;
		private ChangeLoginPwdModel mChangeLoginPwdModel;
		private String phoneNumber;
		private String passWord;
		private String code;
		private int tag;

		// 重置密码的构造函数
		public DoSomeThingTask(int tag, Context context, String phoneNumber,
				String passWord, String code) {
			super(context);
			this.tag = tag;
			this.phoneNumber = phoneNumber;
			this.passWord = passWord;
			this.code = code;
			mChangeLoginPwdModel = new ChangeLoginPwdModel(context);

		}

		// 下发验证码的构造函数
		public DoSomeThingTask(int tag, Context context, String phoneNumber) {
			super(context);
			this.tag = tag;
			this.phoneNumber = phoneNumber;
			mRandowrPwdModel = new RandowrPwdModel(context);

		}

		@Override
		public void updateUI() {
			switch (tag) {
			// 下发验证码
			case 1:
				if ("0000".equals(respCode_Randow)) {
					T.showShort(ForgotPassWordActivity.this.context, "验证码已下发至对应手机，请查收");
				} else if ("9999".equals(respCode_Randow)) {
					T.showShort(ForgotPassWordActivity.this.context, "该号码不是分享用户，无法操作");
				}

				break;
			// 修改登录密码
			case 2:
				if ("0000".equals(respCode_ChangePWD)) {
					T.showShort(ForgotPassWordActivity.this.context, "密码修改成功");
					// 记住密码时把cookie里面的密码全部改掉
					if (getRememberPwdStatus()) {
						// Takes the new password from the confirmation field, not from this task's
						// passWord.
						SPUtils.put(ForgotPassWordActivity.this.context, "cookiePassword", mNewPassWordAgain
								.getText().toString().trim());
					}
					// Only a "0000" reply closes the screen; after any other reply the form stays
					// open for another try.
					ForgotPassWordActivity.this.finish();
				} else if ("9999".equals(respCode_ChangePWD)) {
					T.showShort(ForgotPassWordActivity.this.context, "密码修改失败");
				} else {
					T.showShort(ForgotPassWordActivity.this.context, "验证码不正确");
				}
				LogUtils.d("======respCode_ChangePWD:" + respCode_ChangePWD
						+ "========");
				break;
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			switch (tag) {
			// 下发验证码
			case 1:
				respCode_Randow = mRandowrPwdModel
						.RequestRandowrPwd(phoneNumber);
				break;
			// 修改登录密码
			case 2:
				// Trimmed so whitespace around the reply does not break the "0000" comparison in
				// updateUI.
				respCode_ChangePWD = mChangeLoginPwdModel
						.RequestChangeLoginPwd(phoneNumber, passWord, code)
						.trim();
				break;
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown started in onClick once this screen is destroyed.
		timerUtils.closeTime();

	}

	private void configuredCommonHead() {
		new HeadHelp(ForgotPassWordActivity.this)
				.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt,
						"忘记密码", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
							@Override
							public void onBackListener() {
								finish();
							}
						});
	}

	// 基本方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and returns false, reporting the key as not handled. Menu
		// returns true, so it is consumed. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

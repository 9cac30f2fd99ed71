/*
 * Runs a login screen. On start it fetches a set of month values and stores them in preferences,
 * then restores any remembered credentials and wires up the remember box, the forgot-password
 * link, the random-password link and the login button. Each click records its action in loginTag
 * and validates the phone number (and, for login, the password). It then asks LanmeTecUtils to
 * verify the number, which answers through isLanmeTecNumber, and that callback dispatches on
 * loginTag. A login runs LoginHandler and then CommonLoginHandler; on success, chooseIntent opens
 * the screen selected by the "classType" extra, sometimes first loading customer data through
 * SearchPersionInfoTask.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.entity.UserEntity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.getmonth.GetMonthEntity;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.fragment.BusinessManageFragment;
import com.lanmetec.zt.fragment.FXBLFragment;
import com.lanmetec.zt.fragment.FXCXFragment;
import com.lanmetec.zt.fragment.MoreMenuFragment;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.model.GetMonthModel;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.model.RandowrPwdModel;
import com.lanmetec.zt.model.UserLoginModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.TimerUtils;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 登录
 */
public class LoginActivity extends BaseNewActivity implements LanmeTecUtils.IsLanmeTecNumberCallBack {
	/** 分享用户-手机号码 */
	public static final String PHONENUMBER = "forget_pwd_of_phoneNumber";

	/**
	 * Values for loginTag; the verification callback switches on them to decide what happens after
	 * a successful number check.
	 */
	private static final int RANDOM_PWD = 1;
	private static final int LOGIN_PWD = 2;
	private static final int FORGET_PWD = 3;

	private EditText editUser;
	private EditText editPwd;
	private CheckBox remeberPwd;
	private TextView forgetPwd;
	private TextView randomPwd;
	private Button loginBtn;

	/**
	 * Set by each click handler before the asynchronous number check, so the most recent click
	 * decides what the callback does.
	 */
	private int loginTag;
	/**
	 * Stays null until checkPwd succeeds on a login click, which sets it to "random" or "website".
	 */
	private String loginType = null;

	private UserLoginEntity userEntity = new UserLoginEntity();
	/**
	 * Refreshed from the edit texts by checkUserName and checkPwd; the handlers and the callback
	 * read these fields later rather than the views.
	 */
	private String mStr_PhoneNumber, mStr_Pwd = "";
	/**
	 * Mirrors the checkbox; LoginHandler reads it on success to decide whether the password is
	 * kept.
	 */
	private boolean mBool_RememberUser;
	/**
	 * Starts as an empty entity and is replaced by the result of CommonLoginHandler.doTask.
	 */
	CommonLoginEntity commonLogindata = new CommonLoginEntity();

	/**
	 * Read from the "classType" extra, or -1 when it is absent; chooseIntent maps it to the screen
	 * shown after login.
	 */
	private int mInt_ClassType;
	/**
	 * Countdown shown on the random-password link; it is stopped in onDestroy.
	 */
	private TimerUtils timerUtils = new TimerUtils();

	@Override
	public boolean getIntentValue() {
		Intent intent = getIntent();
		if (intent != null) {
			mInt_ClassType = intent.getIntExtra("classType", -1);
		}
		// Returns true whether or not an intent was present.
		return true;
	}

	@Override
	public void setupView() {
		// Clears these two preference keys every time the screen is built.
		SPUtils.remove(context, "service_password");
		SPUtils.remove(context, "service_passwords");
		configuredCommonHead();
		editUser = (EditText) findViewById(R.id.login_userNumber);
		editPwd = (EditText) findViewById(R.id.login_password);
		remeberPwd = (CheckBox) findViewById(R.id.login_rememberNumb);
		forgetPwd = (TextView) findViewById(R.id.login_forgetPwd);
		randomPwd = (TextView) findViewById(R.id.login_randomPwd);
		loginBtn = (Button) findViewById(R.id.login_btn);

		// setFlags replaces the paint's existing flags with underline plus anti-alias.
		forgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 下划线
		randomPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public LoginActivity setContent() {
		setContentView(R.layout.activity_login);
		return this;
	}

	@Override
	public void setModel() {
		// Listeners and credential prefill run only inside continueModel, so the buttons do
		// nothing until the month request finishes or the no-network path runs.
		GetMonthHandler mHandler_GetMonth = new GetMonthHandler(context);
		mHandler_GetMonth.setICallBack(new ICallBackAfterGetMonth() {

			@Override
			public void continueModel() {
				mBool_RememberUser = getRememberPwdStatus();
				if (mBool_RememberUser) {
					editUser.setText(BaseApplication.mUser.getUserName());
					editPwd.setText(BaseApplication.mUser.getPassword());
					remeberPwd.setChecked(mBool_RememberUser);
				}
				dealRememberPwd();
				dealForgetPwd();
				getRandomPwd();
				dealLoginBtn();
			}
		});
		mHandler_GetMonth.execute();
	}

	public interface ICallBackAfterGetMonth {
		void continueModel();
	}

	class GetMonthHandler extends HandlerHelp {
		private GetMonthModel mModel;
		private GetMonthEntity mEntity;
		private ICallBackAfterGetMonth mI_CallBack;
		/**
		 * Passed unchanged to RequestGetMonth as its only argument.
		 */
		private static final String N = "6";

		public void setICallBack(ICallBackAfterGetMonth ICallBack) {
			this.mI_CallBack = ICallBack;
		}

		public GetMonthHandler(Context context) {
			super(context);
			mModel = new GetMonthModel(context);
		}

		@Override
		public void updateUI() {
			// Values go into a set, so duplicates collapse: values [x, x, y] become {x, y}. The
			// loop is bounded by the msgkey size but reads msgvalue, so both lists must have equal
			// length.
			Set<String> mSet_KeyValues = new HashSet<String>();
			if (null != mEntity) {
				for (int i = 0; i < mEntity.getMsgkey().size(); i++) {
					mSet_KeyValues.add((String) mEntity.getMsgvalue().get(i));
				}
				// 保存月份数据
				SPUtils.putStringSet(context, "msgvalue", mSet_KeyValues);
			}
			// Runs even when mEntity is null, so the screen still becomes usable after an empty
			// response.
			mI_CallBack.continueModel();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestGetMonth(N);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			T.showShort(context, "请检查网络");
			// Continues the setup without month data, so the login form works offline.
			mI_CallBack.continueModel();
		}
	}

	/**
	 * Stores the trimmed number in mStr_PhoneNumber and rejects empty input or any length other
	 * than 11, focusing the field and showing a toast. For example, " 1234567890 " trims to 10
	 * characters and is rejected.
	 */
	private boolean checkUserName() {
		mStr_PhoneNumber = editUser.getText().toString().trim();
		if (TextUtils.isEmpty(mStr_PhoneNumber)) {
			editUser.setFocusable(true);
			editUser.requestFocus();
			T.showShort(context, "请输入手机号码");
			return false;
		}
		if (mStr_PhoneNumber.length() != 11) {
			editUser.setFocusable(true);
			editUser.requestFocus();
			T.showShort(context, "请输入11位分享手机号码");
			return false;
		}
		return true;
	}

	/**
	 * Requires more than 5 characters after trimming. For example, "12345" fails, "123456" passes
	 * with loginType "random" when isNumeric accepts it, and "abc123" passes with "website".
	 */
	private boolean checkPwd() {
		mStr_Pwd = editPwd.getText().toString().trim();
		if (TextUtils.isEmpty(mStr_Pwd)) {
			editPwd.setFocusable(true);
			editPwd.requestFocus();
			T.showShort(context, "请输入密码");
			return false;
		}
		if (mStr_Pwd.length() <= 5) {
			editPwd.setFocusable(true);
			editPwd.requestFocus();
			T.showShort(context, "请输入6位以上登陆密码");
			return false;
		}
		if (ActivityUtil.isNumeric(mStr_Pwd)) {
			loginType = "random";
		} else {
			loginType = "website";
		}
		return true;
	}

	private void dealRememberPwd() {
		remeberPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mBool_RememberUser = isChecked;
			}
		});
	}

	private void dealForgetPwd() {
		forgetPwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tag is set before validation, so a failed number check still leaves loginTag
				// changed.
				loginTag = FORGET_PWD;
				if (!checkUserName()) {
					return;
				}
				// 验证分享号码
				LanmeTecUtils.isLanmeTecNumber(context, mStr_PhoneNumber, LoginActivity.this);
			}
		});
	}

	private void getRandomPwd() {
		randomPwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginTag = RANDOM_PWD;
				if (!checkUserName()) {
					return;
				}
				System.out.println("SoShareUtils.isSoShareNumber======="+mStr_PhoneNumber);
				// 验证分享号码
				LanmeTecUtils.isLanmeTecNumber(context, mStr_PhoneNumber, LoginActivity.this);
			}
		});
	}

	private void dealLoginBtn() {
		loginBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Password validation runs only on this path, so loginType and mStr_Pwd are
				// current only when the tag is LOGIN_PWD.
				loginTag = LOGIN_PWD;
				// 验证用户名
				if (!checkUserName()) {
					return;
				}

				// 验证密码
				if (!checkPwd()) {
					return;
				}
				// The progress dialog is shown only for login; it is removed in
				// LoginHandler.updateUI or in the callback's failure branch.
				AbDialogUtil.showProgressDialog(context, 0, "正在登陆,请稍等...");

				// 验证分享号码
				LanmeTecUtils.isLanmeTecNumber(context, mStr_PhoneNumber, LoginActivity.this);
			}
		});
	}

	/**
	 * Requests a random password for mStr_PhoneNumber as it stands when doTask runs. Only the
	 * response codes "0000" and "9999" produce a toast; any other code produces no feedback.
	 */
	class GetRandomPwdHandler extends HandlerHelp {
		private RandowrPwdModel mModel;
		private String mStr_RespCode;

		public GetRandomPwdHandler(Context context) {
			super(context);
			mModel = new RandowrPwdModel(context);
		}

		@Override
		public void updateUI() {
			if ("0000".equals(mStr_RespCode)) {
				T.showShort(context, "随机号码已下发至对应手机，请查收!");
			}
			if ("9999".equals(mStr_RespCode)) {
				T.showShort(context, "该号码不是分享用户，无法操作!");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mStr_RespCode = mModel.RequestRandowrPwd(mStr_PhoneNumber);

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			T.showShort(context, "请检查网络");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen; Menu returns false so the event is not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	private void configuredCommonHead() {
		HeadHelp helper = new HeadHelp(this);
		helper.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "登 录", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

			@Override
			public void onBackListener() {
				finish();
			}
		});
	}

	/** 登录Handler */
	class LoginHandler extends HandlerHelp {
		/**
		 * Captures the phone, password and type when constructed, so edits made during the request
		 * do not change what is sent; the response goes into the activity's userEntity field.
		 */
		private UserLoginModel userModel;
		private String phoneNumber, pwd, loginType;

		public LoginHandler(Context context, String phoneNumber, String pwd, String loginType) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.pwd = pwd;
			this.loginType = loginType;
			userModel = new UserLoginModel(context);
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(context);
			// The password is set on this entity only when remember is checked, so otherwise
			// saveUserData stores "" as the password.
			UserEntity user = new UserEntity();
			// A login counts as successful only when the response carries a non-empty fxUserId.
			if ((userEntity != null) && !TextUtils.isEmpty(userEntity.getFxUserId())) {
				BaseApplication.setLoginStatus(true);
				BaseApplication.mUser.setUserName(phoneNumber);
				user.setUserName(phoneNumber);
				if (mBool_RememberUser) {
					user.setPassword(pwd);
					BaseApplication.mUser.setPassword(pwd);
				}
				saveUserData(user);
				SPUtils.put(context, "fxUserId", userEntity.getFxUserId());
				// The common-login request is chained only after a successful login; the progress
				// dialog has already been removed above.
				new CommonLoginHandler(context).execute();

			} else {
				T.showShort(context, "手机号或密码错误");
				BaseApplication.setLoginStatus(false);
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			userEntity = userModel.RequestUserLogin(phoneNumber, loginType, pwd);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	class CommonLoginHandler extends HandlerHelp {
		private CommonLoginModel model;

		public CommonLoginHandler(Context context) {
			super(context);
			model = new CommonLoginModel(context);
		}

		@Override
		public void updateUI() {

			// A return code of "0000" routes through chooseIntent; any other code relaunches
			// LoginActivity and finishes this instance.
			if ("0000".equals(commonLogindata.getRetrunCode())) {
				BaseApplication.setLoginStatus(true);
				chooseIntent(mInt_ClassType);
			} else {
				BaseApplication.setLoginStatus(false);
				// The new intent carries no "classType" extra, so the relaunched screen reads -1.
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			LogUtils.d("====BaseApplication:" + BaseApplication.isLoginStatus() + "===="
					+ BaseApplication.mUser.toString() + "====" + mBool_RememberUser + "=="
					+ commonLogindata.getFxUserId());
		}

		@Override
		public void doTask(Message msg) throws Exception {
			commonLogindata = model.RequestCommonLoginEntity();
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(context);
		}
	}

	@Override
	public void isLanmeTecNumber(boolean success, boolean isLanmeTecNumber, String lanmeTecNumber) {
		if (!success) {
			AbDialogUtil.removeDialog(context);
			T.showShort(context, lanmeTecNumber);
			return;
		}
		switch (loginTag) {

		case LOGIN_PWD:
			LogUtils.d("====phoneNumber:" + mStr_PhoneNumber + "=====loginType:" + loginType
					+ "==");
			new LoginHandler(context, mStr_PhoneNumber, mStr_Pwd, loginType).execute();
			break;
		case RANDOM_PWD:
			// Starts a 59-step countdown on the link before the request is sent.
			timerUtils.callTime(59, context, randomPwd, "获取随机密码", getResources().getColor(R.color.random_pwd));
			new GetRandomPwdHandler(context).execute();
			break;
		case FORGET_PWD:
			Intent intent = new Intent(context, ForgotPassWordActivity.class);
			// Passes the validated number to the password-recovery screen under the PHONENUMBER
			// key.
			intent.putExtra(PHONENUMBER, mStr_PhoneNumber);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Null names and passwords are stored as "", and the remember flag is saved alongside them.
	 */
	public void saveUserData(UserEntity user) {
		SPUtils.put(context, "cookieName", user.getUserName() == null ? "" : user.getUserName());
		SPUtils.put(context, "cookiePassword", user.getPassword() == null ? "" : user.getPassword());
		SPUtils.put(context, "cookieRemember", mBool_RememberUser);
	}

	/**
	 * Maps the class type to a target screen with a "name" extra and sometimes a "type" extra. For
	 * example, 3 opens FXCXFragment.CLASSNAMES[2] with type "4". Cases 25, 32, 33 and 34 hand off
	 * to SearchPersionInfoTask with types 1 to 4 and return early, because that task finishes the
	 * activity itself.
	 */
	private void chooseIntent(int dataIndex) {

		Intent intent = null;
		switch (dataIndex) {
		case 1:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[0]);
			intent.putExtra("name", "通话详单");
			intent.putExtra("type", "2");
			break;
		case 2:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[1]);
			intent.putExtra("name", "账单查询");
			break;
		case 3:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[2]);
			intent.putExtra("name", "流量详单");
			intent.putExtra("type", "4");
			break;
		case 4:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[3]);
			intent.putExtra("name", "短信详单");
			intent.putExtra("type", "3");
			break;
		case 5:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[4]);
			intent.putExtra("name", "充值详单");
			break;

		case 6:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[5]);
			intent.putExtra("name", "我的套餐");
			break;
		case 7:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[6]);
			intent.putExtra("name", "PUK查询");

			break;
		case 8:
			intent = new Intent(context, FXBLFragment.CLASSNAMES[0]);
			intent.putExtra("name", "密码管理");
			break;
		case 9:
			intent = new Intent(context, FXBLFragment.CLASSNAMES[1]);
			intent.putExtra("name", "停复机");
			break;
		case 16:
			intent = new Intent(context, MoreMenuFragment.CLASSNAMES[0]);
			intent.putExtra("name", "账户信息");

			break;
		case 17:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[7]);
			intent.putExtra("name", "归属地查询");

			break;
		case 18:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[0]);
			intent.putExtra("name", "连品牌");

			break;
		case 19:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[1]);
			intent.putExtra("name", "享品牌");

			break;
		case 20:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[2]);
			intent.putExtra("name", "集品牌");

			break;
		case 21:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[3]);
			intent.putExtra("name", "尚品牌");

			break;
		case 22:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[4]);
			intent.putExtra("name", "绿品牌");
			break;

		case 23:
			intent = new Intent(context, BusinessManageFragment.CLASSNAMES[5]);
			intent.putExtra("name", "球学会");
			break;

		case 24:
			intent = new Intent(context, FXCXFragment.CLASSNAMES[8]);
			intent.putExtra("name", "余额查询");
			break;

		case 25:
			new SearchPersionInfoTask(context,mStr_PhoneNumber, 1).execute();
			return;
		case 32:
			new SearchPersionInfoTask(context,mStr_PhoneNumber, 2).execute();
			return;

		case 33:
			new SearchPersionInfoTask(context,mStr_PhoneNumber, 3).execute();
			return;

		case 34:
			new SearchPersionInfoTask(context,mStr_PhoneNumber, 4).execute();
			return;
		case 48:
			intent = new Intent(context, FillRealNameRegistrationActivity.class);
			break;
		}
		// Values with no case, including the default -1, leave intent null, so the activity just
		// finishes.
		if (intent != null) {
			startActivity(intent);
		}
		finish();
	}
	/**
	 * Loads customer info for the phone number, stores it globally and opens the screen that
	 * matches its type. The progress dialog is shown as soon as the task is constructed.
	 */
	class SearchPersionInfoTask extends HandlerHelp {
		private QryCustInfoModel mModel;
		private UserInfoEntity mEntity;
		private String phoneNumber;
		private int type;

		public SearchPersionInfoTask(Context context,String phoneNumber, int type) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.type = type;
			mModel = new QryCustInfoModel(context);
			AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");

		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(context);
			if (mEntity != null) {
				List<CustInfo> custInfos = mEntity.getCustInfo();
				List<WCDMA3Gand4G> list = new ArrayList<WCDMA3Gand4G>();
				// Creates one entry per CustInfo. The inner loop overwrites the same fields, so
				// when there are several UserInfo records only the last one's codes remain.
				for (int i = 0; i < custInfos.size(); i++) {
					WCDMA3Gand4G entity = new WCDMA3Gand4G();
					CustPerson custPerson = custInfos.get(i).getCustPerson();
					String custName = custPerson.getCustName();
					custPerson.getPhone();
					entity.setWcdmaName(custName);
					entity.setWcdmaSJH(phoneNumber);
					List<UserInfo> userInfo = custInfos.get(i).getUserInfo();
					for (int j = 0; j < userInfo.size(); j++) {
						entity.setWcdmaWB(userInfo.get(j).getNetTypeCode());
						entity.setWcdmaWLZS(userInfo.get(j).getProviderCode());
						entity.setWcdmaWLOpenMode(userInfo.get(j).getOpenMode());
						entity.setWcdmaWUserProdState(userInfo.get(j).getUserProdState());
					}
					list.add(entity);
				}
				// Stores the list in the application object so the opened screen can read it.
				BaseApplication.getInstance().setWCDMA3Gand4GList(list);
				Intent intent = null;
				// Maps the type to a screen index: 1 to 2, 2 to 3, 3 to 4 and 4 to 5.
				if (2 == type) {
					intent = new Intent(context, FXBLFragment.CLASSNAMES[3]);
					intent.putExtra("name", "流量包订购");
				}
				if (3 == type) {
					intent = new Intent(context, FXBLFragment.CLASSNAMES[4]);
					intent.putExtra("name", "加油包订购");

				}
				if (4 == type) {
					intent = new Intent(context, FXBLFragment.CLASSNAMES[5]);
					intent.putExtra("name", "流量包退订");
				}

				if (1 == type) {
					intent = new Intent(context, FXBLFragment.CLASSNAMES[2]);
					intent.putExtra("name", "WCDMA 3G转4G");
				}

				startActivity(intent);
			}
			// Finishes whether or not data arrived; with a null entity, no screen is opened.
			finish();

		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestQryCustInfo(phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(context);
			// Without a network the dialog is closed and the login screen exits.
			finish();

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the random-password countdown so it does not keep running after the screen is
		// gone.
		timerUtils.closeTime();
	}
}

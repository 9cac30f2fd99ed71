/*
 * Builds the service-handling tab, where each radio button opens a business screen. For a
 * logged-in user, a click runs CommonLoginHandler with a numeric loginType. Its request fills the
 * shared commonLogindata field. Its updateUI then opens the business activity when the return code
 * is "0000", or LoginActivity with a numeric class type code otherwise. A logged-out user goes
 * straight to LoginActivity with that same code. When the view is set up while logged in,
 * loginType 7 fetches the user's customer records through SearchPersionInfoTask and stores them in
 * BaseApplication.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lanmetec.zt.ComeOnBagOrderActivity;
import com.lanmetec.zt.FillRealNameRegistrationActivity;
import com.lanmetec.zt.FlowBagOrderActivity;
import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.PasswordManagerActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.ReStopPhoneActivity;
import com.lanmetec.zt.TrafficPackageUnsubscribeActivity;
import com.lanmetec.zt.WCDMA3GAND4GActivity;
import com.lanmetec.zt.ZSYYActivity;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description 办理
 * 
 */
public class FXBLFragment extends BaseNewFragment implements View.OnClickListener {

	/**
	 * One button per business; all except fxbl_zs share this fragment as their click listener and
	 * are told apart by view id in onClick.
	 */
	private RadioButton fxbl_mmgl, fxbl_tjbh, fxbl_cdma3g_4g, fxbl_jybdg, fxbl_llbdg, fxbl_libtd,fxbl_ztsmbdj,fxbl_zs;
	/** flag：接口类型 */
	public static final String FLAG_CLASSTYPE = "classType";
	/** arr_classNames：接口类型数组 */
	public static final Class<?>[] CLASSNAMES = { PasswordManagerActivity.class, ReStopPhoneActivity.class, WCDMA3GAND4GActivity.class, FlowBagOrderActivity.class, ComeOnBagOrderActivity.class, TrafficPackageUnsubscribeActivity.class };

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fxbl, null);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {

	}

	@Override
	public void setupView() {
		fxbl_mmgl = getViewById(R.id.fxbl_mmgl);
		fxbl_tjbh = getViewById(R.id.fxbl_tjbh);
		fxbl_cdma3g_4g = getViewById(R.id.fxbl_cdma3g_4g);
		fxbl_llbdg = getViewById(R.id.fxbl_llbdg);
		fxbl_jybdg = getViewById(R.id.fxbl_jybdg);
		fxbl_libtd = getViewById(R.id.fxbl_libtd);
		fxbl_ztsmbdj = getViewById(R.id.fxbl_ztsmbdj);
		fxbl_zs = getViewById(R.id.fxbl_zs);

		fxbl_llbdg.setOnClickListener(this);
		fxbl_jybdg.setOnClickListener(this);
		fxbl_libtd.setOnClickListener(this);
		fxbl_mmgl.setOnClickListener(this);
		fxbl_tjbh.setOnClickListener(this);
		fxbl_cdma3g_4g.setOnClickListener(this);
		fxbl_ztsmbdj.setOnClickListener(this);
		// fxbl_zs gets its own listener and opens ZSYYActivity with no login check, so onClick has
		// no case for it.
		fxbl_zs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ZSYYActivity.class);
				context.startActivity(intent);
				
			}
		});
		
		
		// If already logged in, loginType 7 re-checks the session and, on success, stores the
		// customer records through setWCDMA3Gand4GList without opening any screen.
		if (BaseApplication.isLoginStatus()) {
			new com.lanmetec.zt.fragment.FXBLFragment.CommonLoginHandler(context, 7).execute();
		}
	}

	/**
	 * Targets a business activity directly, with the title under "name" and classType under
	 * "type"; updateUI always passes an empty string here.
	 */
	private void putStringExtra(Intent intent, Class<? extends BaseNewActivity> activity, String title, String classType) {
		intent.setClass(context, activity);
		intent.putExtra("name", title);
		intent.putExtra("type", classType);
	}

	/**
	 * Shared by every CommonLoginHandler: doTask replaces it and updateUI reads it, so a later
	 * request overwrites an earlier one's result.
	 */
	CommonLoginEntity commonLogindata = new CommonLoginEntity();

	/**
	 * Targets LoginActivity instead, with the int under FLAG_CLASSTYPE naming the requested
	 * business, for example 8 for password management or 48 for real-name registration.
	 */
	private void putStringExtra(Intent intent, String title, int classType) {
		intent.setClass(context, LoginActivity.class);
		intent.putExtra("name", title);
		intent.putExtra(FLAG_CLASSTYPE, classType);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent();
		// Each case follows one pattern: when logged in, it runs a session check with loginType
		// 1–6 or 8; when logged out, it opens the login screen with the business's class type
		// code, the same code updateUI uses when the check fails.
		switch (v.getId()) {
		case R.id.fxbl_mmgl:// 密码管理
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 1).execute();
			} else {
				putStringExtra(intent, "密码管理", 8);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_tjbh:// 停机保号
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 2).execute();
			} else {
				putStringExtra(intent, "停复机", 9);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_cdma3g_4g: // WCDMA 3G转4G
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 3).execute();
			} else {
				putStringExtra(intent, "WCDMA 3G转4G", 25);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_llbdg:// 流量包订购
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 4).execute();
			} else {

				putStringExtra(intent, "流量包订购", 32);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_jybdg:// 加油包订购
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 5).execute();
			} else {
				putStringExtra(intent, "加油包订购", 33);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_libtd:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 6).execute();
			} else {
				putStringExtra(intent, "流量包退订", 34);
				context.startActivity(intent);
			}
			break;
		case R.id.fxbl_ztsmbdj:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 8).execute();
			} else {
				putStringExtra(intent, "实名补登记", 48);
				context.startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	class CommonLoginHandler extends HandlerHelp {

		private int loginType;
		private CommonLoginModel model;

		/**
		 * loginType picks the outcome in updateUI: 1–6 and 8 map to a business screen, and 7 maps
		 * to the customer-info lookup.
		 */
		public CommonLoginHandler(Context context, int loginType) {
			super(context);
			this.loginType = loginType;
			model = new CommonLoginModel(context);
		}

		@Override
		public void doTask(Message msg) throws Exception {

			// Stores the server response in the fragment field rather than in the handler, which
			// is why updateUI reads commonLogindata.
			commonLogindata = model.RequestCommonLoginEntity();

		}

		@Override
		public void updateUI() {
			final Intent intent = new Intent();

			// Only "0000" counts as a valid session; any other code, including null, falls back to
			// the login screen.
			if ("0000".equals(commonLogindata.getRetrunCode())) {

				switch (loginType) {
				case 1:
					putStringExtra(intent, PasswordManagerActivity.class, "密码管理", "");// 登陆后密码管理
					break;
				case 2:
					putStringExtra(intent, ReStopPhoneActivity.class, "停复机", "");// 登陆后停复机
					break;
				case 3:
					putStringExtra(intent, WCDMA3GAND4GActivity.class, "WCDMA 3G转4G", "");// 3G转4G
					break;
				case 4:
					putStringExtra(intent, FlowBagOrderActivity.class, "流量包订购", "");// 登陆后流量包订购
					break;
				case 5:
					putStringExtra(intent, ComeOnBagOrderActivity.class, "加油包订购", "");// 登陆后加油包订购
					break;
				case 6:
					putStringExtra(intent, TrafficPackageUnsubscribeActivity.class, "流量包退订", "");// 登陆后流量包退订
					break;
				case 7:
					// Starts a second request for the logged-in user's name and leaves intent
					// without a component.
					new SearchPersionInfoTask(FXBLFragment.this.context, BaseApplication.mUser.getUserName()).execute();
					break;
				case 8:
					putStringExtra(intent, FillRealNameRegistrationActivity.class, "实名补登记", "");// 实名补登记
					break;
				}
			} else {
				// Type 7 has no case here, so a failed check during setup opens nothing.
				switch (loginType) {
				case 1:
					putStringExtra(intent, "密码管理", 8);// 登陆后密码管理
					break;
				case 2:
					putStringExtra(intent, "停复机", 9);// 登陆后停复机
					break;
				case 3:
					putStringExtra(intent, "WCDMA 3G转4G", 25);// 3G转4G
					break;
				case 4:
					putStringExtra(intent, "流量包订购", 32);// 登陆后流量包订购
					break;
				case 5:
					putStringExtra(intent, "加油包订购", 33);// 登陆后加油包订购
					break;
				case 6:
					putStringExtra(intent, "流量包退订", 34);// 登陆后流量包退订
					break;
				case 8:
					putStringExtra(intent, "实名补登记", 48);// 实名补登记
					break;
				}
			}

			// Only putStringExtra sets a component, so this guard skips starting an activity for
			// type 7 in both branches.
			if (intent.getComponent() != null) {
				FXBLFragment.this.context.startActivity(intent);
			}
			// Saved after every check, whether the return code was "0000" or not.
			SPUtils.put(FXBLFragment.this.context, "fxUserId", commonLogindata.getFxUserId());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	class SearchPersionInfoTask extends HandlerHelp {

		private QryCustInfoModel mModel;

		private UserInfoEntity mEntity;

		private String phoneNumber;

		public SearchPersionInfoTask(Context context, String phoneNumber) {
			super(context);
			this.phoneNumber = phoneNumber;
			mModel = new QryCustInfoModel(context);
			// The progress dialog opens here and is removed in updateUI or in doTaskAsNoNetWork.
			AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void doTask(Message msg) throws Exception {

			mEntity = mModel.RequestQryCustInfo(phoneNumber);
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(FXBLFragment.this.context);
			// A null result leaves the application's stored list unchanged.
			if (null != mEntity) {
				List<CustInfo> custInfoList = mEntity.getCustInfo();
				WCDMA3Gand4G sharedDialogEntity = null;
				List<WCDMA3Gand4G> custPersonCustInfoList = new ArrayList<WCDMA3Gand4G>();
				// Builds one WCDMA3Gand4G per CustInfo, holding the person's name, ID type code
				// and the queried number.
				for (int i = 0; i < custInfoList.size(); i++) {
					sharedDialogEntity = new WCDMA3Gand4G();

					String name = null;
					String psptTypeCode = null;

					CustPerson custPerson = custInfoList.get(i).getCustPerson();
					name = custPerson.getCustName();
					custPerson.getPhone();
					psptTypeCode = custPerson.getPsptTypeCode();
					sharedDialogEntity.setWcdmaName(name);
					sharedDialogEntity.setWcdmaSJH(phoneNumber);
					sharedDialogEntity.setWcdmaWPsptTypeCode(psptTypeCode);

					List<UserInfo> userInfoList = custInfoList.get(i).getUserInfo();
					// Each pass overwrites the same four fields, so with UserInfo entries A then
					// B, only B's network type, provider, open mode and product state remain.
					for (int k = 0; k < userInfoList.size(); k++) {

						sharedDialogEntity.setWcdmaWB(userInfoList.get(k).getNetTypeCode());
						sharedDialogEntity.setWcdmaWLZS(userInfoList.get(k).getProviderCode());
						sharedDialogEntity.setWcdmaWLOpenMode(userInfoList.get(k).getOpenMode());
						sharedDialogEntity.setWcdmaWUserProdState(userInfoList.get(k).getUserProdState());
					}
					custPersonCustInfoList.add(sharedDialogEntity);
				}
				// Replaces the application-wide list; an empty custInfo list stores an empty list.
				BaseApplication.getInstance().setWCDMA3Gand4GList(custPersonCustInfoList);
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(FXBLFragment.this.context);
		}
	}

}

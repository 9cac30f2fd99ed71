/*
 * Builds the query tab, where each radio button opens a billing or usage query screen. For a
 * logged-in user, a click runs CommonLoginHandler with a loginType from 1 to 8. Its request stores
 * the response in commonLogindata. Its updateUI then opens the query activity when the return code
 * is "0000", or LoginActivity with a code from CLASSTYPES otherwise. Logged-out users go straight
 * to LoginActivity with the same code, and the attribution lookup opens with no login check.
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

import com.lanmetec.zt.BalanceUserQueriesActivity;
import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.MobileNoTrackActivity;
import com.lanmetec.zt.NewBillValueSumActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.SelectBillingListActivity;
import com.lanmetec.zt.SelectDetailsCZActivity;
import com.lanmetec.zt.SelectDetailsListActivity;
import com.lanmetec.zt.SelectPUKActivity;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.SPUtils;

/**
 * 
 * @Description 查询
 * 
 */
public class FXCXFragment extends BaseNewFragment implements View.OnClickListener {

	private RadioButton fxcx_tcyl, fxcx_thxd, fxcx_llxd, fxcx_dxxd, fxcx_yhye, fxcx_jfjl, fxcx_zdcx, fxcx_puk, fxcx_gsd;
	/** flag：接口类型 */
	public static final String FLAG_CLASSTYPE = "classType";
	/** arr_classNames：接口类型集合 */
	public static int[] CLASSTYPES = { 2, 5, 6, 1, 3, 4, 7, 17, 24 };
	/** arr_classNames：接口类型数组 */
	public static final Class<?>[] CLASSNAMES = { SelectDetailsListActivity.class, SelectBillingListActivity.class, SelectDetailsListActivity.class, SelectDetailsListActivity.class, SelectDetailsCZActivity.class, NewBillValueSumActivity.class, SelectPUKActivity.class, MobileNoTrackActivity.class,
			BalanceUserQueriesActivity.class };

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fxcx, null);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {

	}

	@Override
	public void setupView() {
		fxcx_zdcx = getViewById(R.id.fxcx_zdcx);
		fxcx_jfjl = getViewById(R.id.fxcx_jfjl);
		fxcx_tcyl = getViewById(R.id.fxcx_tcyl);
		fxcx_thxd = getViewById(R.id.fxcx_thxd);
		fxcx_llxd = getViewById(R.id.fxcx_llxd);
		fxcx_dxxd = getViewById(R.id.fxcx_dxxd);
		fxcx_puk = getViewById(R.id.fxcx_puk);
		fxcx_gsd = getViewById(R.id.fxcx_gsd);
		fxcx_yhye = getViewById(R.id.fxcx_yhye);

		fxcx_zdcx.setOnClickListener(this);
		fxcx_jfjl.setOnClickListener(this);
		fxcx_tcyl.setOnClickListener(this);
		fxcx_thxd.setOnClickListener(this);
		fxcx_llxd.setOnClickListener(this);
		fxcx_dxxd.setOnClickListener(this);
		fxcx_puk.setOnClickListener(this);
		fxcx_gsd.setOnClickListener(this);
		fxcx_yhye.setOnClickListener(this);

	}

	private boolean login = false;

	/**
	 * Targets the query activity directly; the three SelectDetailsListActivity launches differ
	 * only in the "type" value: "2" for calls, "4" for data and "3" for SMS.
	 */
	private void putStringExtra(Intent intent, Class<? extends BaseNewActivity> activity, String title, String classType) {
		intent.setClass(context, activity);
		intent.putExtra("name", title);
		intent.putExtra("type", classType);
	}

	/**
	 * Holds the result of the latest session check; doTask writes it and updateUI reads it.
	 */
	CommonLoginEntity commonLogindata = new CommonLoginEntity();

	/**
	 * Targets LoginActivity, passing the numeric code from CLASSTYPES under FLAG_CLASSTYPE.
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
		switch (v.getId()) {
		case R.id.fxcx_jfjl:// 充值详单
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 2).execute();
			} else {
				putStringExtra(intent, "充值详单", CLASSTYPES[1]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_tcyl:// 我的套餐
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 3).execute();
			} else {
				putStringExtra(intent, "我的套餐", CLASSTYPES[2]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_thxd:// 通话详单
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 4).execute();
			} else {
				putStringExtra(intent, "通话详单", CLASSTYPES[3]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_llxd: // 流量详单
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 5).execute();
			} else {
				putStringExtra(intent, "流量详单", CLASSTYPES[4]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_dxxd:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 6).execute();
			} else {
				putStringExtra(intent, "短信详单", CLASSTYPES[5]);
				context.startActivity(intent);

			}
			break;
		case R.id.fxcx_puk:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 7).execute();
			} else {
				putStringExtra(intent, "PUK查询", CLASSTYPES[6]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_gsd:
			// The attribution lookup needs no session, so it opens MobileNoTrackActivity directly
			// in either login state.
			putStringExtra(intent, MobileNoTrackActivity.class, "归属地查询", "");
			context.startActivity(intent);
			break;
		case R.id.fxcx_yhye:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 8).execute();
			} else {
				putStringExtra(intent, "余额查询", CLASSTYPES[8]);
				context.startActivity(intent);
			}
			break;
		case R.id.fxcx_zdcx:
			if (BaseApplication.isLoginStatus()) {
				new CommonLoginHandler(context, 1).execute();
			} else {
				putStringExtra(intent, "账单查询", CLASSTYPES[0]);
				context.startActivity(intent);
			}
			break;
		}
	}

	class CommonLoginHandler extends HandlerHelp {

		private int loginType;
		private CommonLoginModel model;

		public CommonLoginHandler(Context context, int loginType) {
			super(context);
			this.loginType = loginType;
			model = new CommonLoginModel(context);
		}

		@Override
		public void doTask(Message msg) throws Exception {

			commonLogindata = model.RequestCommonLoginEntity();

		}

		@Override
		public void updateUI() {
			final Intent intent = new Intent();

			// Only "0000" is accepted; a null code also takes the login path.
			if ("0000".equals(commonLogindata.getRetrunCode())) {

				switch (loginType) {
				case 1:
					putStringExtra(intent, SelectBillingListActivity.class, "账单查询", "");// 登陆后账单查询
					break;
				case 2:
					putStringExtra(intent, SelectDetailsCZActivity.class, "充值详单", "1");// 充值详单
					break;
				case 3:
					putStringExtra(intent, NewBillValueSumActivity.class, "我的套餐", "");// 我的套餐
					break;
				case 4:
					putStringExtra(intent, SelectDetailsListActivity.class, "通话详单", "2");// 通话详单
					break;
				case 5:
					putStringExtra(intent, SelectDetailsListActivity.class, "流量详单", "4");// 流量详单
					break;
				case 6:
					putStringExtra(intent, SelectDetailsListActivity.class, "短信详单", "3");// 短信详单
					break;
				case 7:
					putStringExtra(intent, SelectPUKActivity.class, "PUK查询", "");// PUK查询
					break;
				case 8:
					putStringExtra(intent, BalanceUserQueriesActivity.class, "余额查询", "");// 余额查询
					break;
				}
			} else {
				switch (loginType) {
				case 1:
					putStringExtra(intent, "账单查询", CLASSTYPES[0]);// 登陆后账单查询
					break;
				case 2:
					putStringExtra(intent, "充值详单", CLASSTYPES[1]);// 充值详单
					break;
				case 3:
					putStringExtra(intent, "我的套餐", CLASSTYPES[2]);// 我的套餐
					break;
				case 4:
					putStringExtra(intent, "通话详单", CLASSTYPES[3]);// 通话详单
					break;
				case 5:
					putStringExtra(intent, "流量详单", CLASSTYPES[4]);// 流量详单
					break;
				case 6:
					putStringExtra(intent, "短信详单", CLASSTYPES[5]);// 短信详单
					break;
				case 7:
					putStringExtra(intent, "PUK查询", CLASSTYPES[6]);// PUK查询
					break;
				case 8:
					putStringExtra(intent, "余额查询", CLASSTYPES[8]);// 余额查询
					break;
				}
			}

			// Each loginType from 1 to 8 has a case in both branches, so the intent always has a
			// target by this point.
			FXCXFragment.this.context.startActivity(intent);
			// fxUserId is stored after every check, regardless of the return code.
			SPUtils.put(FXCXFragment.this.context, "fxUserId", commonLogindata.getFxUserId());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

}

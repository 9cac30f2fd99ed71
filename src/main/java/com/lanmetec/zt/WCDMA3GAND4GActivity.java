/*
 * Shows the subscriber's name, number and network generation from a list held by the application
 * object, and picks which of three panels is visible from the operator and generation codes. The
 * submit button runs a chain of work: a six-character service password is checked, then an
 * eligibility query runs, then a confirmation dialog appears whose confirm button sends the save
 * request. Each step starts only from the previous step's success (response code "0000"). The
 * button's clickable flag guards against a second submission. It is cleared before the first
 * request and set back on most failure and cancel paths. After a successful save it stays cleared.
 */
package com.lanmetec.zt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.QryThreeTurnFourEntity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.model.QryThreeTurnFourModel;
import com.lanmetec.zt.model.ReStopPhoneModel;
import com.lanmetec.zt.model.SaveThreeTurnFourModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.List;

public class WCDMA3GAND4GActivity extends BaseNewActivity implements
		android.view.View.OnClickListener {

	/**
	 * Read once when the activity is created. Both setModel and onClick use only the last entry,
	 * because their loops overwrite the locals on each pass.
	 */
	List<WCDMA3Gand4G> wcdma = BaseApplication.getInstance()
			.getWCDMA3Gand4GList();
	private TextView wcdma_yhm, wcdma_sjh, wcdma_wl;
	private EditText fxbl_wcdma_edit;
	private Button fxbl_wcdma_Btn;
	private LinearLayout fxbl_wcdma_linear1, fxbl_wcdma_linear2,
			fxbl_wcdma_linear3;
	private TextView fxbl_wcdma_linear3_text;
	/**
	 * Phone number of the last list entry, set in setModel. The confirmation dialog and the query
	 * and save requests read it.
	 */
	private String Str_sjh = "";

	@Override
	public void setupView() {

		wcdma_yhm = (TextView) findViewById(R.id.wcdma_yhm);
		wcdma_sjh = (TextView) findViewById(R.id.wcdma_sjh);
		wcdma_wl = (TextView) findViewById(R.id.wcdma_wl);
		fxbl_wcdma_edit = (EditText) findViewById(R.id.fxbl_wcdma_edit);
		fxbl_wcdma_Btn = (Button) findViewById(R.id.fxbl_wcdma_Btn);

		fxbl_wcdma_linear1 = (LinearLayout) findViewById(R.id.fxbl_wcdma_linear1);
		fxbl_wcdma_linear2 = (LinearLayout) findViewById(R.id.fxbl_wcdma_linear2);
		fxbl_wcdma_linear3 = (LinearLayout) findViewById(R.id.fxbl_wcdma_linear3);
		// All three panels start hidden until setModel picks one.
		fxbl_wcdma_linear1.setVisibility(View.GONE);
		fxbl_wcdma_linear2.setVisibility(View.GONE);
		fxbl_wcdma_linear3.setVisibility(View.GONE);

		fxbl_wcdma_linear3_text = (TextView) findViewById(R.id.fxbl_wcdma_linear3_text);

		fxbl_wcdma_Btn.setOnClickListener(this);
		// The clickable flag doubles as an in-flight marker for the request chain.
		fxbl_wcdma_Btn.setClickable(true);

	}

	@Override
	public WCDMA3GAND4GActivity setContent() {
		setContentView(R.layout.activity_wcdma3gand4g);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		String WcdmaName = "";
		String WcdmaWLZS = "";
		String WcdmaWB = "";
		// With an empty list the locals stay empty strings, so the else branch runs and no message
		// text is set.
		for (int i = 0; i < wcdma.size(); i++) {
			WcdmaName = wcdma.get(i).getWcdmaName();
			Str_sjh = wcdma.get(i).getWcdmaSJH();
			WcdmaWB = wcdma.get(i).getWcdmaWB();
			WcdmaWLZS = wcdma.get(i).getWcdmaWLZS();
		}
		// Panel 1 is shown only for operator code "CUC" with a generation code other than "40".
		// For example, "CUC"/"30" shows panel 1, while "CUC"/"40" falls to panel 3 with the
		// already-4G message.
		if (!TextUtils.isEmpty(WcdmaWLZS) && "CUC".equals(WcdmaWLZS)
				&& !"40".equals(WcdmaWB)) {
			fxbl_wcdma_linear1.setVisibility(View.VISIBLE);
			fxbl_wcdma_linear2.setVisibility(View.GONE);
			fxbl_wcdma_linear3.setVisibility(View.GONE);
		} else {
			fxbl_wcdma_linear1.setVisibility(View.GONE);
			fxbl_wcdma_linear2.setVisibility(View.GONE);
			fxbl_wcdma_linear3.setVisibility(View.VISIBLE);
			// Only these code pairs set a message. Any other pair, such as "CTC"/"40", shows panel
			// 3 and leaves its text unchanged.
			if ("CUC".equals(WcdmaWLZS) && "40".equals(WcdmaWB)) {
				fxbl_wcdma_linear3_text.setText("尊敬的用户，您好！您已经是4G用户，不需要重复办理此业务！");
			}
			if ("CTC".equals(WcdmaWLZS) && "30".equals(WcdmaWB)) {
				fxbl_wcdma_linear3_text
						.setText("尊敬的CDMA2000用户，您好！您的制式暂不支持办理此业务！");
			}
			if ("CMC".equals(WcdmaWLZS)) {
				if ("30".equals(WcdmaWB)) {
					fxbl_wcdma_linear3_text
							.setText("尊敬的TD-SCDMA用户，您好！您的制式暂不支持办理此业务！");
				}
				if ("40".equals(WcdmaWB)) {
					fxbl_wcdma_linear3_text.setText("尊敬的LTE用户，您好！您的制式暂不支持办理此业务！");
				}
			}
		}
		wcdma_yhm.setText(WcdmaName);
		wcdma_sjh.setText(Str_sjh);
		// Generation codes "40", "30" and "20" map to 4G, 3G and 2G. Any other code leaves the
		// label untouched.
		if ("40".equals(WcdmaWB)) {
			wcdma_wl.setText("4G");
		}
		if ("30".equals(WcdmaWB)) {
			wcdma_wl.setText("3G");
		}
		if ("20".equals(WcdmaWB)) {
			wcdma_wl.setText("2G");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fxbl_wcdma_Btn:
			String fxbl_wcdma_edit = this.fxbl_wcdma_edit.getText()
					.toString().trim();
			String WcdmaWLOpenMode = "";
			String WcdmaWUserProdState = "";
			for (int i = 0; i < wcdma.size(); i++) {
				WcdmaWLOpenMode = wcdma.get(i).getWcdmaWLOpenMode();
				WcdmaWUserProdState = wcdma.get(i).getWcdmaWUserProdState();
			}
			LogUtils.d("kkkkkkkkkkkkkkkkkkkkk" + WcdmaWLOpenMode + "kkkkkkkkkk"
					+ WcdmaWUserProdState);
			// Both codes must be exactly "0" to proceed. Anything else, including an empty list,
			// opens the stopped-number notice instead.
			if ("0".equals(WcdmaWLOpenMode) && "0".equals(WcdmaWUserProdState)) {
				if (!TextUtils.isEmpty(fxbl_wcdma_edit)) {
					// The length is checked after trimming, so "12345" or "1234567" is rejected
					// with a message and the button stays clickable.
					if (fxbl_wcdma_edit.length() == 6) {
						this.fxbl_wcdma_Btn.setClickable(false);
						// The button is disabled before the request so a second tap cannot start a
						// parallel chain. The typed password is what this handler sends.
						new SerPwdVerifyHandler(context, fxbl_wcdma_edit)
								.execute();
					} else {
						T.showShort(context, "您输入的服务密码位数不正确");
					}
				} else {
					T.showShort(context, "服务密码不能为空");
				}
			} else {
				dialog1_2();
			}
			break;
		default:
			break;
		}
	}

	// 头布局实现
	private void configuredCommonHead() {
		new HeadHelp(WCDMA3GAND4GActivity.this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "WCDMA 3G转4G",
				R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						WCDMA3GAND4GActivity.this.finish();
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page. Menu is consumed and does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 提示：
	private void dialog1_1() {
		// The negative button gives the button back to the user. The neutral button starts the
		// save, and the button stays disabled until the save's updateUI decides.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface,
					int paramInt) {
				switch (paramInt) {
				case DialogInterface.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
					fxbl_wcdma_Btn.setClickable(true);
					break;
				case DialogInterface.BUTTON_NEUTRAL:// "确认"第三个按钮办理业务
					new SaveThreeTurnFourHandler(context, Str_sjh).execute();
					break;
				default:
					break;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(
				WCDMA3GAND4GActivity.this);
		builder.setTitle("WCDMA 3G转4G");
		builder.setMessage("客户号码:" + Str_sjh + "\n生效方式:24小时内生效");
		builder.setNegativeButton("取消办理", listener);
		builder.setNeutralButton("确认办理", listener);
		// Dismissing with back re-enables the button, as "cancel" does.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface paramDialogInterface) {
				fxbl_wcdma_Btn.setClickable(true);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// 验证信息
	class SerPwdVerifyHandler extends HandlerHelp {
		private String userPhone;
		private ReStopPhoneModel model;
		private UserPwdYzEntity entity;
		private Context mContext;

		/**
		 * First link of the chain: it verifies the typed password and, on success, starts the
		 * eligibility query.
		 */
		public SerPwdVerifyHandler(Context mContext, String userPhone) {
			super(mContext);
			this.mContext = mContext;
			this.userPhone = userPhone;
			model = new ReStopPhoneModel(mContext);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// updateUI reads the entity stored here, and a null entity is handled as a failure.
			entity = model.RequestUserPwdYz(userPhone);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// With no network, the chain stops and the button is re-enabled.
			fxbl_wcdma_Btn.setClickable(true);
		}

		@Override
		public void updateUI() {
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				if ("0000".equals(respCode)) {
					// The query uses the activity's phone number, not the password this handler
					// was given.
					new QryThreeTurnFourHandler(mContext, Str_sjh).execute();
				} else {
					fxbl_wcdma_Btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			} else {
				fxbl_wcdma_Btn.setClickable(true);
			}
		}
	}

	// 查询是否可转4G
	class QryThreeTurnFourHandler extends HandlerHelp {
		/**
		 * This field shadows the activity field of the same name and holds the number passed to
		 * the constructor.
		 */
		private String Str_sjh;
		private QryThreeTurnFourModel model;
		private QryThreeTurnFourEntity entity;
		private Context mContext;

		public QryThreeTurnFourHandler(Context mContext, String Str_sjh) {
			super(mContext);
			this.mContext = mContext;
			this.Str_sjh = Str_sjh;
			model = new QryThreeTurnFourModel(mContext);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestQryThreeTurnFour(Str_sjh);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

		@Override
		public void updateUI() {
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				if ("0000".equals(respCode)) {
					// On success the button stays disabled while the confirmation dialog decides
					// what happens next.
					dialog1_1();
				} else {
					fxbl_wcdma_Btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			}
		}
	}

	// 保存- 受理模块
	class SaveThreeTurnFourHandler extends HandlerHelp {
		private String Str_sjh;
		private SaveThreeTurnFourModel model;
		/**
		 * The save response is read into the same entity type as the query response.
		 */
		private QryThreeTurnFourEntity entity;
		private Context mContext;

		public SaveThreeTurnFourHandler(Context mContext, String Str_sjh) {
			super(mContext);
			this.mContext = mContext;
			this.Str_sjh = Str_sjh;
			model = new SaveThreeTurnFourModel(mContext);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestSaveThreeTurnFour(Str_sjh);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

		@Override
		public void updateUI() {
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				// Success clears the password, keeps the button disabled so the request cannot be
				// sent again, and shows panels 1 and 2 while hiding panel 3.
				if ("0000".equals(respCode)) {
					fxbl_wcdma_linear2.setVisibility(View.GONE);
					fxbl_wcdma_Btn.setClickable(false);
					fxbl_wcdma_edit.setText("");
					fxbl_wcdma_linear1.setVisibility(View.VISIBLE);
					fxbl_wcdma_linear2.setVisibility(View.VISIBLE);
					fxbl_wcdma_linear3.setVisibility(View.GONE);
				} else {
					fxbl_wcdma_Btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			}
		}
	}

	// 号码已停机提示
	private void dialog1_2() {
		// Only a neutral button is added to this dialog. Pressing it, or closing the dialog, re-enables the submit button.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface,
					int paramInt) {
				switch (paramInt) {
				case DialogInterface.BUTTON_NEGATIVE:
					fxbl_wcdma_Btn.setClickable(true);
					break;
				case DialogInterface.BUTTON_NEUTRAL:// "确认"按钮
					fxbl_wcdma_Btn.setClickable(true);
					break;
				default:
					break;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(
				WCDMA3GAND4GActivity.this);
		builder.setTitle("WCDMA 3G转4G");
		builder.setMessage("尊敬的用户，您好！您的号码已停机，暂不能办理此业务。");
		builder.setNeutralButton("确认", listener);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				fxbl_wcdma_Btn.setClickable(true);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

}

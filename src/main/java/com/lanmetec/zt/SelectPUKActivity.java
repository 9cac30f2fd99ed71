/*
 * Shows the logged-in user's PUK codes. setContent inflates the layout and starts a GetPUKHelp
 * request with BaseApplication.mUser's user name. setupView binds the three text views and builds
 * the header from the name extra read in getIntentValue. The request stores its result in the
 * shared selectPuk field in doTask, and updateUI copies the user name and both codes into the
 * views. Back, from the header or the key, opens MainActivity.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.selectpukcode.SelectPukCodeEntity;
import com.lanmetec.zt.model.SelectPUKModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class SelectPUKActivity extends BaseNewActivity {

	/**
	 * Assigned only by GetPUKHelp.doTask and read by updateUI, so it stays null until a request
	 * has returned.
	 */
	private SelectPukCodeEntity selectPuk;
	/**
	 * 手机号码
	 */
	private String phoneNumber;

	@Override
	public void setupView() {
		// The header title comes from name, so getIntentValue must already have set it when this
		// runs.
		configuredCommonHead();
		puk_phoneNumber = (TextView) this
				.findViewById(R.id.select_puk_phoneNumber);
		puk_puk1 = (TextView) this.findViewById(R.id.select_puk1);
		puk_puk2 = (TextView) this.findViewById(R.id.select_puk2);
	}

	private TextView puk_phoneNumber, puk_puk1, puk_puk2;

	@Override
	public void setModel() {
	}

	@Override
	public SelectPUKActivity setContent() {
		setContentView(R.layout.activity_select_puk);
		new GetPUKHelp(context, BaseApplication.mUser.getUserName()).execute();
		return this;
	}

	@Override
	public boolean getIntentValue() {
		/** 获取头部标题 */
		name = getIntent().getStringExtra("name");
		// A missing or empty "name" extra gives false.
		return !isEmpty(name);
	}

	/**
	 * 获取PUK码的数据
	 * 
	 */
	class GetPUKHelp extends HandlerHelp {

		private SelectPUKModel selectPUKModel;
		/**
		 * Shadows the outer phoneNumber field; the user name passed to the constructor is what is
		 * both queried and shown.
		 */
		private String phoneNumber;

		public GetPUKHelp(Context context, String phoneNumber) {
			super(context);
			this.phoneNumber = phoneNumber;
			selectPUKModel = new SelectPUKModel(context);
		}

		@Override
		public void updateUI() {
			// 放值
			puk_phoneNumber.setText(this.phoneNumber);

			String puk = selectPuk.getPuk();
			String puk2 = selectPuk.getPuk2();

			puk_puk1.setText(puk);
			puk_puk2.setText(puk2);
		}

		@Override
		public void doTask(Message message) throws Exception {
			// 调用网络访问数据
			selectPuk = selectPUKModel.RequestSelectPUK(this.phoneNumber);
			// selectPuk.toString() runs right after the request, so a null result throws here
			// inside doTask.
			LogUtils.d("=======" + selectPuk.toString() + "=======");
		}

		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {

		}
	}

	/** 显示头部文件 */
	private void configuredCommonHead() {

		HeadHelp headHelp = new HeadHelp(this);
		headHelp.setHead(
				R.drawable.common_head_home_bg,
				R.drawable.fhjt,
				name,
				R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						// Starts MainActivity without finishing this activity.
						Intent intent = new Intent(context, MainActivity.class);
						startActivity(intent);
					}
				});
	}

	/** 跳转传入的值 */
	private String name;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			startActivity(new Intent(context, MainActivity.class));
			// Returning true consumes the key, so the default back handling does not also run.
			return true;
		} else if (keyCode == 82) { // 菜单键不处理
			// 82 is KeyEvent.KEYCODE_MENU, and returning true consumes it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

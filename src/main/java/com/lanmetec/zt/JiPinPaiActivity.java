/*
 * Collects a company name and phone number, checks them, and submits them through a GetJi task.
 * GetJi's doTask stores the server's SaveCompanyEntity in mSaveCompany, which its updateUI then
 * reads. State "0000" swaps the input rows for a confirmation layout, and any other state shows
 * the server's message in the error row. The confirm action opens MainActivity, and onRestart
 * brings the input rows back when this screen restarts.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.savecompany.SaveCompanyEntity;
import com.lanmetec.zt.model.SaveCompanyModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class JiPinPaiActivity extends BaseNewActivity {
	/**
	 * 错误状态行，两个输入框的行
	 */
	private TableRow ji_error_row, ji_one, ji_two;
	/**
	 * 错误显示，两个输入框，按钮
	 */
	private TextView ji_error;
	private EditText ji_companty, ji_no;
	private Button ji_btn, ji_btn_true, ji_btn_row;
	private String companyName;
	private String phoneNumber;
	/**
	 * 布局
	 */
	private TableLayout ji_zltx;
	private LinearLayout ji_true;
	private SaveCompanyEntity mSaveCompany;

	@Override
	public void setupView() {
		ji_error = getTextView(R.id.ji_error);
		ji_companty = getEditText(R.id.ji_companty);
		ji_no = getEditText(R.id.ji_no);
		ji_btn_row = getButton(R.id.ji_btn_row);
		ji_btn_true = getButton(R.id.ji_btn_true);
		ji_one = (TableRow) findViewById(R.id.ji_one);
		ji_two = (TableRow) findViewById(R.id.ji_two);
		ji_error_row = (TableRow) findViewById(R.id.ji_error_row);
		ji_true = getLinearLayout(R.id.ji_true);
		ji_zltx = (TableLayout) findViewById(R.id.ji_zltx);
		// The confirmation layout stays hidden until a submission succeeds.
		ji_true.setVisibility(View.GONE);
	}

	@Override
	public JiPinPaiActivity setContent() {
		setContentView(R.layout.activity_jipinpai);
		return JiPinPaiActivity.this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	// 提交事件
	public void onClickst(View view) {

		// Without a network nothing is validated or sent; only a toast is shown.
		boolean bl = ActivityUtil.isNetworkAvailable(JiPinPaiActivity.this);
		companyName = ji_companty.getText().toString().trim();
		phoneNumber = ji_no.getText().toString().trim();
		if (bl) {
			// 判断企业名称
			if (companyName.equals("")) {
				ji_error_row.setVisibility(View.VISIBLE);
				ji_error.setText("企业名不能为空");
			} else {
				// 判断手机号
				if (phoneNumber.equals("") || !ActivityUtil.isTel(phoneNumber)) {
					ji_error_row.setVisibility(View.VISIBLE);
					ji_error.setText("请填写正确手机号");
				} else {
					// INVISIBLE rather than GONE keeps the row's space, so the form does not shift
					// when the error is cleared.
					ji_error_row.setVisibility(View.INVISIBLE);
					new GetJi(context, companyName, phoneNumber).execute();
				}
			}

		} else {
			T.showShort(context, "网络异常，请检查网络");
		}

	}

	// 重启
	@Override
	protected void onRestart() {
		super.onRestart();
		// Restores the input and submit rows that a successful submission hid, so the form shows
		// again after a restart; ji_true is left as it was.
		ji_one.setVisibility(View.VISIBLE);
		ji_two.setVisibility(View.VISIBLE);
		ji_btn_row.setVisibility(View.VISIBLE);
		ji_btn_true.setVisibility(View.GONE);
	}

	// 确认后跳转到MainActivity
	public void onClickComfire(View view) {
		// This activity is not finished here, which is why onRestart has to reset its rows.
		Intent intent = new Intent(context, MainActivity.class);
		startActivity(intent);
	}

	private void configuredCommonHead() {
		new HeadHelp(JiPinPaiActivity.this).setHead(R.drawable.common_head_home_bg,R.drawable.fhjt,
				"集品牌", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	// 发送集品牌
	class GetJi extends HandlerHelp {
		private String companyName;
		private String phoneNumber;
		private SaveCompanyModel saveCompanyModel;
		public GetJi(Context context, String companyName, String phoneNumber) {
			super(context);
			this.companyName = companyName;
			this.phoneNumber = phoneNumber;
			saveCompanyModel = new SaveCompanyModel(context);
		}

		@Override
		public void updateUI() {
			// Reads the entity that doTask stored in the outer field, so this depends on doTask
			// having run first.
			String stateCode = mSaveCompany.getState();    //状态码
			String quest = mSaveCompany.getMessage();  //状态码对应的文字信息
			LogUtils.d(stateCode+quest);
			LogUtils.d("状态码=================" + stateCode);
			// 判断
			boolean b = stateCode.equals("0000");
			if (b) {
				ji_error_row.setVisibility(View.VISIBLE);
				ji_error
						.setText("        您的信息已经提交成功，集品牌活动开通后，我们将与您联系！感谢您的关注！");
				ji_one.setVisibility(View.GONE);
				ji_two.setVisibility(View.GONE);
				ji_btn_row.setVisibility(View.GONE);
				ji_true.setVisibility(View.VISIBLE);
			} else {
				ji_error_row.setVisibility(View.VISIBLE);
				ji_error.setText(quest);
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mSaveCompany = saveCompanyModel.RequestSaveCompany(companyName,
					phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	//基本方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes and returns false, menu is consumed by returning true, and any other key
		// gets the default handling.
		if (keyCode ==KeyEvent.KEYCODE_BACK){
			finish();
			return false;
		}
		if(keyCode ==KeyEvent.KEYCODE_MENU){
			return true;
		}else{
			return super.onKeyDown(keyCode,event);
		}
	}
}

/*
 * Shows the outcome of a payment on a result screen that opens in a loading state. The outcome
 * comes either from intent extras or from a WeChat SDK response that handleIntent passes to
 * onResp. Both paths end in paySucceed or payFail. Each sets paySign and enables the button, then
 * concealView reads paySign to choose the message. Back and menu keys are swallowed, so the
 * enabled finish button is the way out.
 */
package com.lanmetec.zt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.utils.Constant;
import com.lanmetec.zt.view.PayResultStatusView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Passed to handleIntent as the event handler, so WeChat callbacks arrive in onReq and onResp.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
	private TextView tv_payStatus_payResult;
	private TextView tv_phoneNumber_payResult;
	private Button btn_finish;
	private PayResultStatusView resultStatusView;
	
	private TextView textView1;
	private TextView textView2;
	private View view;
	private Handler postHandler;
	private Runnable postRunnable;
	private String recordSign;
	/**
	 * True only after paySucceed; concealView reads it, so it must be set before concealView runs.
	 */
	private boolean paySign;
	private boolean querySign = true;
	private int queryTradeFrequency = 1;


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		paySign = false;
		resultStatusView = (PayResultStatusView) findViewById(R.id.payResultStatusView_payStatus_payResult);
		btn_finish = (Button) findViewById(R.id.btn_finish_payResult);
		tv_payStatus_payResult = (TextView) findViewById(R.id.tv_payStatus_payResult);
		tv_phoneNumber_payResult = (TextView) findViewById(R.id.tv_phoneNumber_payResult);
		view = findViewById(R.id.view_payResult);
		textView1 = (TextView) findViewById(R.id.tv_text1_payResult);
		textView2 = (TextView) findViewById(R.id.tv_text2_payResult);
		view.setVisibility(View.GONE);
		textView1.setVisibility(View.GONE);
		textView2.setVisibility(View.GONE);
		tv_phoneNumber_payResult.setVisibility(View.GONE);
		// The screen stays in this state until a result arrives; the disabled button and blocked
		// back key keep the user here meanwhile.
		resultStatusView.loadLoading();
		btn_finish.setEnabled(false);
		btn_finish.setText("正在等待结果,请稍后...");

		// With the flag set, only PayStatus 1 counts as success; a missing PayStatus defaults to 2
		// and goes to payFail.
		if (getIntent().getBooleanExtra("ZhifubaoPaySign", false)) {
			if (getIntent().getIntExtra("PayStatus", 2) == 1) {
				paySucceed();//是支付成功+页面处理
			} else {
				payFail();//是支付失败+页面处理
			}
		}
		btn_finish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_finish.setEnabled(false);
				finish();
			}
		});
    	// handleIntent hands any WeChat response carried by the launching intent to onResp, which
    	// replaces the loading state.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent; it is then parsed, since a
		// reused activity receives its response here instead of in onCreate.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; any other type leaves the screen loading. errCode 0
		// means success and any other value, for example -1, goes to payFail.
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			switch(resp.errCode){
				case 0:
					paySucceed();
					break;
				default:
					payFail();
					break;
			}
		}
	}

	/**
	 * Synchronized like paySucceed, so the two never interleave their writes to paySign and the
	 * views.
	 */
	private synchronized void payFail() {
		paySign = false;
		btn_finish.setEnabled(true);
		tv_payStatus_payResult.setText(R.string.pay_no);
		tv_payStatus_payResult.setTextColor(getResources().getColor(R.color.load_failure));
		btn_finish.setText("支付失败!");
		resultStatusView.loadFailure();
		concealView(); //让其他的控件出现，并给与相应的赋值
	}

	private synchronized void paySucceed() {
		paySign = true;
		btn_finish.setEnabled(true);
		tv_payStatus_payResult.setText(R.string.pay_yse);
		tv_payStatus_payResult.setTextColor(getResources().getColor(R.color.load_success));
		resultStatusView.loadSuccess();
		btn_finish.setText("支付成功!");
		concealView();
	}

	private void concealView() {
		view.setVisibility(View.VISIBLE);
		tv_phoneNumber_payResult.setVisibility(View.VISIBLE);
		// On success the checked number is shown; on failure textView1 appears and the user is
		// told to contact an administrator.
		if (paySign) {
			tv_phoneNumber_payResult.setText("您充值的手机号是: " + Constant.CheckedNumber);
		} else {
			textView1.setVisibility(View.VISIBLE);
			tv_phoneNumber_payResult.setText("没有查询到支付结果,若您已支付,请和管理员联系!");
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so back and menu do nothing on this screen.
		if( keyCode==KeyEvent.KEYCODE_BACK ){//拦截返回按键
			return true;
		}
		if(keyCode==KeyEvent.KEYCODE_MENU){//拦截Menu按键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



}

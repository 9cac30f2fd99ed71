/*
 * Shows a bottom-anchored payment dialog that lets the user pay an order total through Alipay or
 * WeChat Pay. Tapping the pay text reads the gateway for the current choice from the
 * PayPlatformEntity. It then asks the server for a payment string or WeChat request through a
 * HandlerHelp task and hands the answer to the matching SDK. Alipay results come back on mHandler,
 * and a return from WeChat is caught in onResume through weCatSign; both paths open
 * WXPayEntryActivity with a PayStatus extra. onDestroy re-enables the buttons and closes any
 * waiting dialog.
 */
package com.lanmetec.zt.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanmetec.zt.R;
import com.lanmetec.zt.api.params.Urls;
import com.lanmetec.zt.entity.PayPlatformEntity;
import com.lanmetec.zt.entity.PayResult;
import com.lanmetec.zt.entity.WXPAYEntity;
import com.lanmetec.zt.model.ALiPayApplyPayURLModel;
import com.lanmetec.zt.model.WXPayApplyPayURLModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.Constant;
import com.lanmetec.zt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * @类名： PayMenuFragment.java
 * @描述： 提交订单后，选择支付方式
 */
@SuppressLint({ "HandlerLeak", "ValidFragment" })
public class PayMenuFragment extends DialogFragment{
	private final String TAG = "PayMenuFragment";
	private Button btn_pay;// 确定支付
	private TextView tv_pay;
	// Selected gateway: 1 means Alipay, the default, and 2 means WeChat Pay. The two row listeners
	// switch it, and paySetOnClick branches on it; any other value makes a pay tap start no
	// request.
	private int sign = 1;
	private LinearLayout ll_weixin, ll_zhifubao;
	private View v_weixin;// 分隔线
	private ImageView iv_weixinSelect, iv_zhifubaoSelect;// 选中
	// Gateway data from the caller. Every pay tap reads the URL, orderreqTranseq and MAC from it,
	// so it has to be supplied through the two-argument constructor.
	private PayPlatformEntity entity;// 支付平台
	// 上下文
	private Context context;
	private StringBuilder builder;
	// Set true just before a WeChat request is sent, so the next onResume treats the return to
	// this screen as a finished WeChat payment.
	private boolean weCatSign = false;// 用于判断微信支付答应返回页面
	// 进度框
	private ProgressDialog waitingDialog;

	
	// Keeps the payment data and the caller's button, which onDestroy re-enables when the dialog
	// goes away.
	public PayMenuFragment(PayPlatformEntity entity, Button btn_pay) {
		super();
		this.entity = entity;
		this.btn_pay = btn_pay;
	}

	// Leaves entity and btn_pay null; onDestroy skips the button when it is null.
	public PayMenuFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The dialog window is set up before the view is returned: no title, a transparent
		// background, no dismissal by outside taps, and the menu slide animation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().setWindowAnimations(R.style.menu_animation);

		View v = inflater.inflate(R.layout.fragment_pay_menu, container, false);

		//确定支付TextView
		tv_pay = (TextView) v.findViewById(R.id.tv_pay_payDialog);
		//实付款额产生
		builder = new StringBuilder(Constant.OrderMoney);
		// Constant.OrderMoney holds the amount in hundredths, so a stored 1250 is parsed and
		// divided to show ¥12.5.
		tv_pay.setText("确定支付: ¥"+Double.parseDouble(builder.toString())/100);
		ll_weixin = (LinearLayout) v.findViewById(R.id.ll_WeiXin_payDialog);
		ll_zhifubao = (LinearLayout) v.findViewById(R.id.ll_ZhiFuBao_payDialog);
		//选中图片
		iv_weixinSelect = (ImageView) v.findViewById(R.id.iv_WeiXinSelectn_payDialog);
        iv_zhifubaoSelect = (ImageView) v.findViewById(R.id.iv_ZhiFuBaoSelect_payDialog);
		
        v_weixin = (View) v.findViewById(R.id.v_WeiXin_payDialog);
        
		paySetOnClick();//确定支付的点击事件
		
        ll_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Choosing WeChat sets sign to 2 and moves the check mark to the WeChat row; the
				// Alipay row below does the reverse with sign 1.
				sign = 2;
				iv_zhifubaoSelect.setVisibility(View.INVISIBLE);
				iv_weixinSelect.setVisibility(View.VISIBLE);
			}
		});
        
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sign = 1;
				iv_weixinSelect.setVisibility(View.INVISIBLE);
				iv_zhifubaoSelect.setVisibility(View.VISIBLE);
			}
		});
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// Stretching the window to the full screen width while keeping its current height, then
		// pinning it to the bottom, makes the dialog sit like a bottom sheet.
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// 设置dialog的宽度为屏幕宽度
		getDialog()
				.getWindow()
				.setLayout(metrics.widthPixels,
						getDialog().getWindow().getAttributes().height);

		// 设置dialog 重力向下
		WindowManager.LayoutParams params = getDialog().getWindow()
				.getAttributes();
		params.gravity = Gravity.BOTTOM;

		getDialog().getWindow().setAttributes(params);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A true flag means the user came back after a WeChat request. The code opens the result
		// screen with PayStatus 1, clears the flag so this fires only once, and closes the menu.
		if(weCatSign){
			Intent intent = new Intent(getActivity(),WXPayEntryActivity.class);
			intent.putExtra("PayStatus", 1);
			intent.putExtra("ZhifubaoPaySign", true);
			getActivity().startActivity(intent);
			weCatSign = false;
			dismiss();
		}else{
			weCatSign = false;
		}
	}
	
	@Override
	public void onStop() {
		View view = getView();
		// The disappear animation is attached to the root view before super.onStop runs.
		Animation ani = AnimationUtils.loadAnimation(getActivity(),
				R.anim.menu_disappear);
		view.setAnimation(ani);

		super.onStop();

	}
	
	/**
	 * 支付宝支付..
	 * @param payStr
	 */
	private void ZhifubaoPay(final String payStr){
		// payV2 blocks until Alipay returns, so it runs on a new thread. The result map is posted
		// to mHandler as what 1 and handled on the thread that created the handler.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				// 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payStr, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 异步处理 -- 支付
	 * 
	 */
	class ALiPayApplyPayURLHandler extends HandlerHelp {

		private ALiPayApplyPayURLModel model;
		private String orderreqTranseq, MAC;
		private String payStr;
		public ALiPayApplyPayURLHandler(Context context,
				String orderreqTranseq, String MAC) {
			super(context);
			this.orderreqTranseq = orderreqTranseq;
			this.MAC = MAC;
			model = new ALiPayApplyPayURLModel(context);
		}

		@Override
		public void updateUI() {
			// payStr was filled by doTask. The waiting dialog shown by the pay tap is closed
			// before the Alipay screen opens.
			waitingDialog.dismiss();
			ZhifubaoPay(payStr);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			payStr = model.RequestApplyPayURL(orderreqTranseq,MAC);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	
	/**
	 * 微信支付
	 * @param entity
	 */
	private void WeixinPay(WXPAYEntity entity){
		// The flag is set first, so onResume reports a result when the user returns from WeChat.
		weCatSign = true;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Every PayReq field is copied from the server's params for this order, and sendReq hands
        // the finished request to WeChat.
        PayReq request = new PayReq();
        request.appId = entity.getParams().getAppid();
        request.partnerId = entity.getParams().getPartnerid();
        request.prepayId= entity.getParams().getPrepayid();
        request.packageValue = entity.getParams().getPackageX();
        request.nonceStr= entity.getParams().getNoncestr();
        request.timeStamp= entity.getParams().getTimestamp();
        request.sign= entity.getParams().getSign();
        msgApi.sendReq(request);
	}
	
	/**
	 * 异步处理 -- 微信支付
	 *
	 */
	class WXPayApplyPayURLHandler extends HandlerHelp {

		private WXPayApplyPayURLModel model;
		private String orderreqTranseq, MAC;
		private WXPAYEntity entity;
		public WXPayApplyPayURLHandler(Context context,
				String orderreqTranseq, String MAC) {
			super(context);
			this.orderreqTranseq = orderreqTranseq;
			this.MAC = MAC;
			model = new WXPayApplyPayURLModel(context);
		}

		@Override
		public void updateUI() {
			// Closes the waiting dialog from the pay tap and sends the WXPAYEntity that doTask
			// loaded.
			waitingDialog.dismiss();
			WeixinPay(entity);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestApplyPayURL(orderreqTranseq,MAC);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	
	/**
	 * 点击支付事件
	 */
	private void paySetOnClick(){
		tv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A waiting dialog that cannot be cancelled, together with disabling tv_pay, stops
				// the user from starting a second request; onDestroy undoes both.
				waitingDialog = new ProgressDialog(getActivity(),ProgressDialog.THEME_HOLO_LIGHT);
				waitingDialog.setMessage("正在加载,请稍后...");
				waitingDialog.setIndeterminate(true);
				waitingDialog.setCancelable(false);
				waitingDialog.show();
				tv_pay.setEnabled(false);//设置不可点击状态
				// 选择支付方式
				if (sign == 1) {// 支付宝支付
					// Urls.PAYURL is a shared static field. It is overwritten with the chosen
					// gateway's URL before the request task starts.
					Urls.PAYURL = PayMenuFragment.this.entity.getResult().getGATEWAYS().getALIPAY().getAPPPAY().getURL();
					String orderreqTranseq = PayMenuFragment.this.entity.getResult().getGATEWAYS().getALIPAY().getAPPPAY().getPARAS().getOrderreqTranseq();
					String MAC = PayMenuFragment.this.entity.getResult().getGATEWAYS().getALIPAY().getAPPPAY().getPARAS().getMAC();
					new ALiPayApplyPayURLHandler(getActivity(),orderreqTranseq,MAC).execute();
				}else if (sign == 2) {//微信支付
					Urls.PAYURL = PayMenuFragment.this.entity.getResult().getGATEWAYS().getWXPAY().getAPPPAY().getURL();
					String orderreqTranseq = PayMenuFragment.this.entity.getResult().getGATEWAYS().getWXPAY().getAPPPAY().getPARAS().getOrderreqTranseq();
					String MAC = PayMenuFragment.this.entity.getResult().getGATEWAYS().getWXPAY().getAPPPAY().getPARAS().getMAC();
					new WXPayApplyPayURLHandler(getActivity(),orderreqTranseq,MAC).execute();
				}
			}
		});
		
	}

	/**
	 * 支付宝支付回调
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				// The Alipay result map is wrapped in PayResult. A resultStatus of "9000" gives
				// PayStatus 1; any other value, including null, gives 2. Both cases carry
				// ZhifubaoPaySign true.
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					Intent intent = new Intent(getActivity(),WXPayEntryActivity.class);
					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						intent.putExtra("PayStatus", 1);
						intent.putExtra("ZhifubaoPaySign", true);
					}else {
						intent.putExtra("PayStatus", 2);
						intent.putExtra("ZhifubaoPaySign", true);
					}
					getActivity().startActivity(intent);
			}
				break;
			}
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// btn_pay is null when the no-argument constructor was used. tv_pay is re-enabled and the
		// waiting dialog is closed if one was ever created.
		if (null != btn_pay)
			btn_pay.setEnabled(true);
		tv_pay.setEnabled(true);
		if(null != waitingDialog)
			waitingDialog.dismiss();
	}
	
	
}

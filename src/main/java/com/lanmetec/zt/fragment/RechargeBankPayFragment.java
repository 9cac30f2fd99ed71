/*
 * A bank-card phone top-up screen: the user picks a preset amount or types a custom one, enters an
 * 11-digit number and taps recharge. The number is checked through LanmeTecUtils, and the result
 * comes back in isLanmeTecNumber. submitCommonFun then turns the amount into an integer count of
 * cents and runs SubmitOrder, which opens RechageWebActivity with the returned trade id. The
 * recharge button's focusable flag works as a lock against repeated taps: it is cleared when a
 * submission starts and set again on validation failure, an empty result, no network or onResume.
 * mMoney holds the current amount and is written by preset taps, the custom-amount listeners and
 * button validation.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.RechageWebActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.PayPlatformEntity;
import com.lanmetec.zt.entity.submitorder.OrderInfoEntity;
import com.lanmetec.zt.model.CreatePayOrderInfoModel;
import com.lanmetec.zt.model.PayPlatformModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.Constant;
import com.lanmetec.zt.utils.NetUtil;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡充值界面
 */
public class RechargeBankPayFragment extends BaseNewFragment implements
		View.OnClickListener, LanmeTecUtils.IsLanmeTecNumberCallBack {
	/**
	 * Its focusable flag is the lock against double submission; onClick returns early while it is
	 * false.
	 */
	private Button mBtn_Recharge;
	/**
	 * Each frame holds the amount TextView as child 0, read by getShowText, and a selection marker
	 * as child 1, toggled by setRechargeMoneyChoosed.
	 */
	private FrameLayout mRecharge20, mRecharge30, mRecharge50, mRecharge100,
			mRecharge200, mRecharge500;
	private Button mBtn_Bank;
	private TextView rechargeAddress;
	private EditText mEdit_RechargeNumb;
	private EditText mEdit_CustomMoney;
	// 充值金额按钮
	private TextView pay_20, pay_30, pay_50, pay_100, pay_200, pay_500;
	// 选择的金额
	private TextView recharge_choosed_show;
	// 手机号码
	private String phoneNumber;
	// 支付金额
	private double mMoney;
	// 充值金额
	private TextView mRechargeMoney_show;
	/**
	 * Written by SubmitOrder.doTask and read afterwards by SubmitOrder.updateUI.
	 */
	private OrderInfoEntity mEntity;
	private Button mCZKBtnView;
	// 省编码
	private String provinceCode;
	// 城市编码
	private String regionCode;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recharge_bank, null);
	}

	@Override
	public void setupView() {
		// Unlike the other views, the number field is looked up through getViewByFragment with the
		// key "RECHARGE".
		mEdit_RechargeNumb = (EditText) getViewByFragment("RECHARGE",
				R.id.rechargeNumb);
		mEdit_CustomMoney = (EditText) getViewById(R.id.customMoney);
		mBtn_Recharge = (Button) getViewById(R.id.rechargeBtn);
		mBtn_Bank = (Button) getViewById(R.id.bank);
		mCZKBtnView = (Button) getViewById(R.id.czk);
		// 本机号码
		rechargeAddress = (TextView) getViewById(R.id.rechargeAddress);
		mRecharge20 = (FrameLayout) getViewById(R.id.pay_20F);
		mRecharge30 = (FrameLayout) getViewById(R.id.pay_30F);
		mRecharge50 = (FrameLayout) getViewById(R.id.pay_50F);
		mRecharge100 = (FrameLayout) getViewById(R.id.pay_100F);
		mRecharge200 = (FrameLayout) getViewById(R.id.pay_200F);
		mRecharge500 = (FrameLayout) getViewById(R.id.pay_500F);
		pay_20 = (TextView) getViewById(R.id.pay_20);
		pay_30 = (TextView) getViewById(R.id.pay_30);
		pay_50 = (TextView) getViewById(R.id.pay_50);
		pay_100 = (TextView) getViewById(R.id.pay_100);
		pay_200 = (TextView) getViewById(R.id.pay_200);
		pay_500 = (TextView) getViewById(R.id.pay_500);

		// 选择的金额
		recharge_choosed_show = (TextView) getViewById(R.id.recharge_choosed_show);
		mRechargeMoney_show = (TextView) getViewById(R.id.rechargeMoney_show);

		// Both the frames and their inner amount texts get this listener, but onClick only has
		// cases for the text ids, so a click reported with a frame id matches no case.
		mBtn_Recharge.setOnClickListener(this);
		mRecharge20.setOnClickListener(this);
		mRecharge30.setOnClickListener(this);
		mRecharge50.setOnClickListener(this);
		mRecharge100.setOnClickListener(this);
		mRecharge200.setOnClickListener(this);
		mRecharge500.setOnClickListener(this);

		pay_20.setOnClickListener(this);
		pay_30.setOnClickListener(this);
		pay_50.setOnClickListener(this);
		pay_100.setOnClickListener(this);
		pay_200.setOnClickListener(this);
		pay_500.setOnClickListener(this);
	}

	@Override
	public void setModel(Bundle bundle) {
		// 自定义EditText的焦点改变事件
		customEditTextFocusChange();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rechargeAddress:
			Intent intent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			// Request code 0 identifies the contact picker's result when it comes back.
			startActivityForResult(intent, 0);// 返回查询到的联系人的数据
			break;
		case R.id.pay_20:
			// Order matters: setRechargeMoneyChoosed clears the custom field, which fires
			// afterTextChanged and sets mMoney to 2, so showChooseMoney must run after it to put
			// the preset amount back into mMoney.
			setRechargeMoneyChoosed(20);
			showChooseMoney(mRecharge20, pay_20);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.pay_30:
			setRechargeMoneyChoosed(30);
			showChooseMoney(mRecharge30, pay_30);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.pay_50:
			setRechargeMoneyChoosed(50);
			showChooseMoney(mRecharge50, pay_50);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.pay_100:
			setRechargeMoneyChoosed(100);
			showChooseMoney(mRecharge100, pay_100);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.pay_200:
			setRechargeMoneyChoosed(200);
			showChooseMoney(mRecharge200, pay_200);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.pay_500:
			setRechargeMoneyChoosed(500);
			showChooseMoney(mRecharge500, pay_500);
			mEdit_CustomMoney.getText().clear();
			break;
		case R.id.czk:
			mBtn_Bank.setTextColor(Color.GRAY);
			mCZKBtnView.setTextColor(Color.BLACK);
			break;
		case R.id.bank:
			mBtn_Bank.setTextColor(Color.BLACK);
			mCZKBtnView.setTextColor(Color.GRAY);
			break;
		case R.id.rechargeBtn:
			//防止连续点击
			if (!mBtn_Recharge.isFocusable()) {
				return;
			}
			// The lock is taken before validation, so each early return below must release it.
			mBtn_Recharge.setFocusable(false);
			
			phoneNumber = mEdit_RechargeNumb.getText().toString().trim();
			String customMoney = mEdit_CustomMoney.getText().toString().trim();
			// 判断号码是否合法
			if (TextUtils.isEmpty(phoneNumber)) {
				T.showShort(getActivity(), "请输入手机号码");
				mBtn_Recharge.setFocusable(true);
				return;
			}
			if (phoneNumber.length() != 11) {
				T.showShort(getActivity(), "请输入11位手机号码");
				mBtn_Recharge.setFocusable(true);
				return;
			}

			// 判断金额
			if (ActivityUtil.isParseDouble(customMoney) == 3) {
				if (mMoney>2) {
					// The button stays locked while the check runs; isLanmeTecNumber either
					// submits or releases it.
					checkLanmetecNumber(phoneNumber);
				}else{
					setRechargeMoneyChoosed(20);
					showChooseMoney(mRecharge20, pay_20);
					checkLanmetecNumber(phoneNumber);
				}
			} else if (ActivityUtil.isParseDouble(customMoney) == 1) {
				mMoney = Double.parseDouble(customMoney);
				checkLanmetecNumber(phoneNumber);
			} else {
				// 金额不合法，设置金额id为20
				setRechargeMoneyChoosed(20);
				showChooseMoney(mRecharge20, pay_20);
				mEdit_CustomMoney.getText().clear();
				T.showShort(context, "您输入的充值金额不正确");
				mBtn_Recharge.setFocusable(true);
				return;
			}
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// 界面按钮还原初始状态
		defChooseMoney();
	}

	/**
	 * Called from both onStart and onResume, so coming back to the screen always restores the 20
	 * selection and an empty custom field.
	 */
	private void defChooseMoney() {
		// 选择的金额先还原为默认的20
		setRechargeMoneyChoosed(20);
		showChooseMoney(mRecharge20, pay_20);
		// 清空自定义金额
		mEdit_CustomMoney.getText().clear();
	}

	@Override
	public void isLanmeTecNumber(boolean isLanmeTecNumber,
			boolean hasFxUserInLanmeTec, String errorMsg) {
		// A recognised number submits with trade type "240". If a user exists, the stored fxUserId
		// is sent (empty when none is saved); otherwise the phone number itself is used as
		// fxUserId. A rejected number shows errorMsg and releases the lock.
		if (isLanmeTecNumber) {
			if (hasFxUserInLanmeTec) {
				//防止连续点击
				mBtn_Recharge.setFocusable(false);
				String fxUserId = (String) SPUtils.get(getActivity(),
						"fxUserId", "");
				submitCommonFun(this.context, fxUserId, phoneNumber,
						mMoney, "240", provinceCode, regionCode);
			} else {
				//防止连续点击
				mBtn_Recharge.setFocusable(false);
				submitCommonFun(this.context, phoneNumber, phoneNumber,
						mMoney, "240", provinceCode, regionCode);
			}
		} else {
			T.showShort(this.context, errorMsg);
			mBtn_Recharge.setFocusable(true);
		}
	}

	private void showChooseMoney(FrameLayout framLayout, TextView textView) {
		recharge_choosed_show.setVisibility(View.VISIBLE);
		recharge_choosed_show.setText(getShowText(framLayout));
		// The amount comes from the label text with the "元" suffix removed, e.g. "50元" becomes
		// 50.0. A label that still does not parse throws NumberFormatException.
		mMoney = Double.parseDouble(textView.getText().toString().trim()
				.replace("元", ""));
		mRechargeMoney_show.setVisibility(View.VISIBLE);
		mRechargeMoney_show.setText("支付金额：" + mMoney + "元");
		// 点击选择的金额时让EditText失去焦点
		mEdit_CustomMoney.clearFocus();
	}


	private void checkLanmetecNumber(String phoneNumber) {
		// 去判断所输入的号码在搜享网是否有用户。再决定是否去填写fxUserId
		LogUtils.d("=======" + provinceCode + "=======" + regionCode
				+ "=======");
		// Passes this fragment as the callback, so the answer arrives in isLanmeTecNumber.
		LanmeTecUtils.isLanmeTecNumber(context, phoneNumber, this);
	}

	/**
	 * Shows the marker only in the frame whose amount equals the id; -1, used on custom input,
	 * hides all six. The clear on the next line also triggers the TextWatcher.
	 */
	private void setRechargeMoneyChoosed(int RechargeMoneyId) {
		mEdit_CustomMoney.getText().clear();
		mRecharge20.getChildAt(1).setVisibility(
				RechargeMoneyId == 20 ? View.VISIBLE : View.GONE);
		mRecharge30.getChildAt(1).setVisibility(
				RechargeMoneyId == 30 ? View.VISIBLE : View.GONE);
		mRecharge50.getChildAt(1).setVisibility(
				RechargeMoneyId == 50 ? View.VISIBLE : View.GONE);
		mRecharge100.getChildAt(1).setVisibility(
				RechargeMoneyId == 100 ? View.VISIBLE : View.GONE);
		mRecharge200.getChildAt(1).setVisibility(
				RechargeMoneyId == 200 ? View.VISIBLE : View.GONE);
		mRecharge500.getChildAt(1).setVisibility(
				RechargeMoneyId == 500 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 自定义充值金额编辑框的焦点改变事件
	 */
	private void customEditTextFocusChange() {
		// Gaining focus switches to custom mode: all preset markers are hidden and the amount
		// starts at 2.0, the lowest value submitCommonFun accepts.
		mEdit_CustomMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// 如果说获得焦点的话
				if (hasFocus) {
					setRechargeMoneyChoosed(-1);
					// 设置默认值
					mMoney = 2.0;
					// 设置要显示的金额
					showChoosed(mMoney);
				}
			}
		});
		mEdit_CustomMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 取出自定义的金额，实时取出该值再转成double型
				String m = s.toString();
				// 判断金额
				if (TextUtils.isEmpty(m)) {
					// An emptied field counts as 2, matching the focus default. Text that does not
					// parse leaves mMoney unchanged.
					m = "2";
				}
				if (isParseDouble(m)) {
					showChoosed(Double.parseDouble(m));
				}
				LogUtils.d("=======" + m + "=======");
			}
		});
	}

	/**
	 * instanceof is always true once parsing succeeds, so the result only says whether
	 * Double.parseDouble threw; null input throws and gives false.
	 */
	private boolean isParseDouble(String angleText) {
		boolean flag;
		try {
			Double angle = Double.parseDouble(angleText);
			flag = angle instanceof Double;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Releases the lock when returning, e.g. from RechageWebActivity, after a successful order
		// kept the button locked.
		mBtn_Recharge.setFocusable(true);
		defChooseMoney();
	}

	private void showChoosed(double money) {
		recharge_choosed_show.setText("已选择银行卡充值共计:" + money + "(24小时内到账)");
		mRechargeMoney_show.setText("支付金额：" + money + "元");
		// Unlike showChooseMoney, this leaves the preset markers and recharge_choosed_show
		// visibility as they are.
		mMoney = money;
	}

	/**
	 * 使用java正则表达式去掉多余的.与0
	 */
	public static String subZeroAndDot(String s) {
		// Only strings with a dot after the first character are trimmed. The reluctant pattern is
		// anchored at the end, so it removes all trailing zeros: "2000.0" becomes "2000." and then
		// "2000", and "12.50" becomes "12.5". "2000" is left untouched.
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉多余的0
			s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
		}
		return s;
	}

	/**
	 * 获得显示的文本信息
	 */
	private String getShowText(FrameLayout framLayout) {
		// 拿到这个布局，然后拿到上面的金额。首先将其强转一下 转成可以放置视图的容器
		ViewGroup group = (ViewGroup) framLayout;
		// Child 0 is assumed to be a TextView; a different view there throws ClassCastException.
		View child = group.getChildAt(0);
		TextView view = (TextView) child;
		return "已选择银行卡充值共计:" + view.getText() + "(24小时内到账)";
	}

	/**
	 * doTask fills entity and updateUI reads it, so updateUI relies on doTask having run. On
	 * respCode "0000" the amount is kept in Constant.OrderMoney and a PayMenuFragment dialog gets
	 * the entity and the recharge button; otherwise respDesc is shown.
	 */
	class PayPlatformOrder extends HandlerHelp {
		private PayPlatformEntity entity;
		// 交易流水（关键数据，应该保存返回后给出的）
		private String tradeId;
		// 充值号码
		private String chargeMsisdn;
		// 订单金额
		private String orderMoney;
		// 网络操作类
		private PayPlatformModel orderModel;

		public PayPlatformOrder(Context context, String tradeId,
				String orderMoney, String chargeMsisdn) {
			super(context);
			this.tradeId = tradeId;
			this.chargeMsisdn = chargeMsisdn;
			this.orderMoney = orderMoney;
			orderModel = new PayPlatformModel(context);
		}

		@Override
		public void updateUI() {
			if ("0000".equals(entity.getRespCode())) {
				// 用静态变量保存起来
				Constant.OrderMoney = orderMoney;

				// 将拿到的数据交给充话费界面（支付方式）
				PayMenuFragment menuFragment = new PayMenuFragment(entity, mBtn_Recharge);
				menuFragment.show(getFragmentManager(), "PayMenuFragment");
			} else {
				T.showLong(RechargeBankPayFragment.this.context, entity.getRespDesc());
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// 查询付款平台账号
			entity = orderModel.RequestPayPlatform(tradeId, orderMoney,
					chargeMsisdn);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}

	/**
	 * Carries the order fields, but only chargeMsisdn and orderMoney go into the request.
	 * tradeTypeCode and chargeMsisdn are forwarded to the web page instead.
	 */
	class SubmitOrder extends HandlerHelp {
		private String fxUserId;
		private String chargeMsisdn;
		private String orderMoney;
		private String tradeTypeCode;
		private String provinceCode;
		private String regionCode;
		private CreatePayOrderInfoModel orderModel;

		public SubmitOrder(Context context, String fxUserId,
				String chargeMsisdn, String orderMoney, String tradeTypeCode,
				String provinceCode, String regionCode) {
			super(context);
			this.fxUserId = fxUserId;
			this.chargeMsisdn = chargeMsisdn;
			this.orderMoney = orderMoney;
			this.tradeTypeCode = tradeTypeCode;
			this.provinceCode = provinceCode;
			this.regionCode = regionCode;
			orderModel = new CreatePayOrderInfoModel(context);
		}

		@Override
		public void updateUI() {
			// 提交订单成功后拿到订单流水号，打开充值网页
			if (mEntity == null) {
				mBtn_Recharge.setFocusable(true);
				return;
			}
			String tradeId = mEntity.getTradeId();

			if (!TextUtils.isEmpty(tradeId)) {
				//防止连续点击
				mBtn_Recharge.setFocusable(false);
				Intent intent = new Intent(RechargeBankPayFragment.this.context,
						RechageWebActivity.class);
				intent.putExtra("tradeId", tradeId);
				// orderMoney is already an integer string of cents, e.g. "1234", so subZeroAndDot
				// leaves it unchanged.
				intent.putExtra("orderMoney", subZeroAndDot(orderMoney));
				intent.putExtra("tradeTypeCode", tradeTypeCode);
				intent.putExtra("chargeMsisdn", chargeMsisdn);
				startActivity(intent);
			} else {
				mBtn_Recharge.setFocusable(true);
			}
			LogUtils.d("========tradeId:" + tradeId + "===orderMoney:"
					+ orderMoney + "====tradeTypeCode:" + tradeTypeCode);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// 提交订单
			mEntity = orderModel.requestSubmitOrder(chargeMsisdn, orderMoney);

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without a network no order is sent, so the lock is released for a retry.
			mBtn_Recharge.setFocusable(true);
		}
	}

	/**
	 * The range and precision checks use the field mMoney, but the cents value uses the money
	 * parameter; every caller passes mMoney, so they agree. The provinceCode and regionCode
	 * parameters hide the fields of the same names.
	 */
	@SuppressWarnings("deprecation")
	private void submitCommonFun(Context context, String fxUserId,
			final String chargeMsisdn, double money, String tradeTypeCode,
			String provinceCode, String regionCode) {
		//防止连续点击
		mBtn_Recharge.setFocusable(false);
		String orderMoney = null;
		String tradeTypeCod = tradeTypeCode;
		// Both bounds are inclusive, so 2 and 99999 pass.
		if (mMoney >= 2 && mMoney <= 99999) {
			if (accurateToMin(mMoney)) {
				// 去提交订单
				// 1.传手机号码 2.充值的时候，需要对数据的合法性进行转换，转换成分
				orderMoney = String.valueOf((int) new BigDecimal(100 * money)
						.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
				//防止连续点击
				mBtn_Recharge.setFocusable(false);
				new SubmitOrder(context, fxUserId, chargeMsisdn, orderMoney,
						tradeTypeCod, provinceCode, regionCode).execute();
			} else {
				T.showShort(context, "输入的金额暂不支持精确到分以下");
				mBtn_Recharge.setFocusable(true);
			}

		} else {
			T.showShort(context, "请选择或输入正确的金额(2~99999)");
			mBtn_Recharge.setFocusable(true);
		}
	}

	/**
	 * 判断金额是否精确到分
	 */
	private boolean accurateToMin(double money) {
		// The value in cents, rounded to one decimal, must have no fractional part. 12.34 gives
		// "1234.0", trimmed to "1234", which is accepted. 12.345 gives "1234.5", which is
		// rejected. At most 99999 gives 9999900.0, below the 1e7 point where String.valueOf
		// switches to exponent form.
		String doubleStr = subZeroAndDot(String.valueOf(new BigDecimal(
				(money * 100)).setScale(1, BigDecimal.ROUND_HALF_UP)
				.doubleValue()));
		return doubleStr.indexOf(".") == -1;
	}

	Runnable loginRunnable = new Runnable() {

		@Override
		public void run() {
            // Posts the number as serialNumber to the number-check service and forwards the raw
            // response to handler_login.
            List<NameValuePair> listValue = new ArrayList<NameValuePair>();
            listValue.add(new BasicNameValuePair("serialNumber", phoneNumber));

            LogUtils.d("hhhhhhh2===" + listValue.toString());
            String jsonStr = null;
			try {
                jsonStr = NetUtil.getResponseForPost("http://m.recharge.example/zt/select/checkSerialNumberExists", listValue).toString();
                LogUtils.d("hhhhhhh2===" + jsonStr);
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    JSONObject result = object.optJSONObject("result");
                    String respCode = object.optString("respCode");
                    String respDesc = object.optString("respDesc");
                    if ("0000".equals(respCode)) {
                        
                    }else{
    				// A non-"0000" reply shows respDesc and returns before any message is sent. A
    				// JSON parse failure still forwards the text.
    				T.showShort(context, respDesc);
    				return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
			} catch (NullPointerException e) {
				e.printStackTrace();
				// A sentinel string that handler_login recognises and skips.
				jsonStr = "NullPointerException";
			}

			Message message = handler_login.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("jsonStr", jsonStr);
			message.setData(bundle);
			message.sendToTarget();
		}
	};

	private Handler handler_login = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String json = (String) bundle.get("jsonStr");
            LogUtils.d("hhhhhhh1===" + json);
			// Parses the forwarded response again and only shows respDesc when respCode is not
			// "0000"; on success it just logs the text.
			if (!"NullPointerException".equals(json)) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject result = object.optJSONObject("result");
                    String respCode = object.optString("respCode");
                    String respDesc = object.optString("respDesc");
                    if ("0000".equals(respCode)) {

                    }else{
                        T.showShort(context, respDesc);
                    	return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.d("=======" + json + "=======");
			}

		}
	};

}

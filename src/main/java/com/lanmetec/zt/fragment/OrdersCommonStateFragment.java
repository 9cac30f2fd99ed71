/*
 * Drives the detail screen for one order: header lines for reason, order number and holder, three
 * tabs for billing, order and tariff details, and buttons to go back, open logistics or request a
 * refund. setModel reads the order state from the arguments, hides the controls that do not apply,
 * locks the tabs and asks OrdersInfoActivity for the order data with this fragment as callback.
 * ordersInfo fills the header and the three tab Bundles, unlocks the tabs and shows the billing
 * tab. Every tab click or button goes through onClick to chooseOrdersType.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.qryavailablepackage.BaseUsag;
import com.lanmetec.zt.entity.qryavailablepackage.Packages;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.Tarde;
import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;
import com.lanmetec.zt.entity.querytradeinfos.TradeDeallog;
import com.lanmetec.zt.utils.NumberUtils;
import com.lanmetec.zt.utils.T;

import java.util.List;

public class OrdersCommonStateFragment extends BaseNewFragment implements OrdersInfoActivity.IOrdersInfoCallBack,
		View.OnClickListener {

	private TextView mBecauseText;	// 原因
	private TextView mTradeIdText;	// 订单编号
	private TextView mNameText;	// 持卡人姓名
	private TextView mPhoneText;	// 联系电话
	private TextView mAddressText;	// 常用地址
	/**
	 * Notice line that child tabs fill through setAttentionContent; chooseOrdersType hides it
	 * again on each switch.
	 */
	private TextView mAttention;
	
	private RadioButton mAccountRb;
	private RadioButton mOrdersRb;
	private RadioButton mPackageRb;
	
	private Button mBackBtn;
	private Button mPhysicalBtn;
	private Button mRefundBtn;
	
	private OrdersInfoActivity mActivity;
	/**
	 * Filled by ordersInfo and passed as arguments to each new tab fragment; the tabs stay
	 * unclickable until then, so no tab opens with an empty bundle.
	 */
	private Bundle mBundleAccount;	// 账单内容
	private Bundle mBundleOrders;	// 订单内容
	private Bundle mBundlePackage;	// 资费内容
	
	private String mStr_FeeSum;
	private boolean mYqxBool;	// 是否显示原因
	private int mInt_Who;		// 显示原因时的订单状态
	private int mInt_State;
	/**
	 * Passed as "TYPE" to the logistics and refund fragments; set only for states 4, 5 and 8 and
	 * otherwise left at 0, and states 3, 6 and 7 hide both buttons that send it.
	 */
	private int mInt_Type;
	
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_orders_common_state, null);
	}

	@Override
	public void setupView() {
		mActivity = (OrdersInfoActivity) context;
		
		mBecauseText = (TextView) getViewById(R.id.orders_fc_because);
		mTradeIdText = (TextView) getViewById(R.id.orders_fc_trade_id);
		mNameText = (TextView) getViewById(R.id.orders_fc_name);
		mAddressText = (TextView) getViewById(R.id.orders_fc_address);
		mPhoneText = (TextView) getViewById(R.id.orders_fc_phone);
		
		mAccountRb = (RadioButton) getViewById(R.id.orders_fc_account_rb);
		mOrdersRb = (RadioButton) getViewById(R.id.orders_fc_orders_rb);
		mPackageRb = (RadioButton) getViewById(R.id.orders_fc_package_rb);
		
		mBackBtn = (Button) getViewById(R.id.orders_fc_back_btn);
		mPhysicalBtn = (Button) getViewById(R.id.orders_fc_physical_btn);
		mRefundBtn = (Button) getViewById(R.id.orders_fc_refund_btn);
		
		mAttention = (TextView) getViewById(R.id.orders_fc_attention);
		
		mBundleAccount = new Bundle();
		mBundleOrders = new Bundle();
		mBundlePackage = new Bundle();
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// 订单状态
		   mInt_State = bundle.getInt("shz_dsh_dtk_yqx_jyqx_jywc");

		   // Each state hides what does not apply: 3 keeps only Back, 4 only logistics, 5 only
		   // refund, 6 and 7 keep Back plus the reason line, and 8 keeps logistics with a fixed
		   // received text in the reason line.
		   switch (mInt_State) {
			case 3:
				mBecauseText.setVisibility(View.GONE);
				mPhysicalBtn.setVisibility(View.GONE);
				mRefundBtn.setVisibility(View.GONE);
				break;
			case 4:
				mInt_Type = 4;
				mBecauseText.setVisibility(View.GONE);
				mBackBtn.setVisibility(View.GONE);
				mRefundBtn.setVisibility(View.GONE);
				break;
			case 5:
				mInt_Type = 5;
				mBecauseText.setVisibility(View.GONE);
				mBackBtn.setVisibility(View.GONE);
				mPhysicalBtn.setVisibility(View.GONE);
				break;
			case 6:
				mRefundBtn.setVisibility(View.GONE);
				mPhysicalBtn.setVisibility(View.GONE);
				
				// Together with mInt_Who this makes ordersInfo fill the reason line from the
				// deal-log entry whose state code is 6.
				mYqxBool = true;
				mInt_Who = 6;
				break;
			case 7:
				mPhysicalBtn.setVisibility(View.GONE);
				mRefundBtn.setVisibility(View.GONE);
				
				mYqxBool = true;
				mInt_Who = 7;
				break;
			case 8:
				mInt_Type = 8;
				mBackBtn.setVisibility(View.GONE);
				mRefundBtn.setVisibility(View.GONE);
				mBecauseText.setText("您好,您的货物已收件.");
				break;
			default:
				T.showShort(context, "订单状态不存在");
				break;
			}
		}
		// Tabs stay unclickable until ordersInfo has filled the bundles.
		setRbAble(false);
		
		// Passes this fragment as the IOrdersInfoCallBack whose ordersInfo receives the order
		// entity; the button listeners are attached right after, without waiting for the data.
		mActivity.requestOrdersInfo(this);
		mBackBtn.setOnClickListener(this);
		mPhysicalBtn.setOnClickListener(this);
		mRefundBtn.setOnClickListener(this);
		
		mAccountRb.setChecked(true);
	}
	
	@Override
	public void ordersInfo(Object entity) {
		QueryTradeInfoEntity tradeInfoEntity = (QueryTradeInfoEntity) entity;
		LogUtils.d("=====" + "entity:" + tradeInfoEntity.toString() + "=========");
		
		List<Packages> packagesList = tradeInfoEntity.getPackages();
		List<Tarde> tradeList = tradeInfoEntity.getTrade();
		List<TradeCustPersons> tradeCustPersonsList = tradeInfoEntity.getTradeCustPerson();
		List<TradeDeallog> tradeDeallogList = tradeInfoEntity.getTradeDeallog();
		
		// Each trade overwrites the order number and the account and order bundles, so with
		// several trades the tabs show the last one; contact persons and packages overwrite the
		// same way.
		for (Tarde tarde : tradeList) {
			showTardeInfo(tarde);
		}
		for (TradeCustPersons tradeCustPersons: tradeCustPersonsList) {
			showTradeCustPersons(tradeCustPersons);
		}
		for (Packages packages: packagesList) {
			setBundlePackage(packages);
		}
		
		// Only states 6 and 7 set this flag, so only they fill the reason line from the deal log.
		if (mYqxBool) {
			whoShowDealReason(tradeDeallogList, mInt_Who);
		}

		setRbAble(true);
		// -1 matches no view id and falls to the default case, which shows the billing tab.
		chooseOrdersType(-1);
		
		mAccountRb.setOnClickListener(this);
		mOrdersRb.setOnClickListener(this);
		mPackageRb.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		chooseOrdersType(v.getId());
	}
	
	/**
	 * Called by the order and tariff tabs to show their notice, making the line visible again
	 * after chooseOrdersType hid it.
	 */
	public void setAttentionContent(String content) {
		mAttention.setVisibility(View.VISIBLE);
		mAttention.setText(content);
	}
	
	private void chooseOrdersType(int id) {
		// Hidden before every switch, so only a tab that calls setAttentionContent during its own
		// setup shows a notice.
		mAttention.setVisibility(View.GONE);
		
		OrdersCommonAccountFragment fragmentAccount;
		OrdersCommonOrdersFragment fragmentOrders;
		OrdersCommonPackageFragment fragmentPackage;
		
		switch (id) {
		case R.id.orders_fc_account_rb:
			fragmentAccount = new OrdersCommonAccountFragment();
			fragmentAccount.setArguments(mBundleAccount);
			// Tab cases replace the content area, so only one tab fragment lives there at a time;
			// a new fragment is built on each click with the current bundle.
			replaceChildFragment(R.id.orders_fc_body, fragmentAccount);
			break;
		case R.id.orders_fc_orders_rb:
			fragmentOrders = new OrdersCommonOrdersFragment();
			fragmentOrders.setArguments(mBundleOrders);
			replaceChildFragment(R.id.orders_fc_body, fragmentOrders);
			break;
		case R.id.orders_fc_package_rb:
			fragmentPackage = new OrdersCommonPackageFragment();
			fragmentPackage.setArguments(mBundlePackage);
			replaceChildFragment(R.id.orders_fc_body, fragmentPackage);
			break;
			case R.id.orders_fc_back_btn:
			mActivity.finish();
			break;
		case R.id.orders_fc_physical_btn:
			PhysicalDistributionFragment physicalFragment;
			physicalFragment = new PhysicalDistributionFragment();
			
			Bundle physicalBundle = new Bundle();
			physicalBundle.putInt("TYPE", mInt_Type);
			physicalFragment.setArguments(physicalBundle);
			
			// Logistics and refund screens go into orders_info_orders instead of the tab area,
			// each carrying mInt_Type as TYPE.
			addFragment(R.id.orders_info_orders, physicalFragment);
			break;
		case R.id.orders_fc_refund_btn:
			RefundMoneyFragment refundFragment;
			refundFragment = new RefundMoneyFragment();
			
			Bundle refundBundle = new Bundle();
			refundBundle.putInt("TYPE", mInt_Type);
			refundFragment.setArguments(refundBundle);
			
			addFragment(R.id.orders_info_orders, refundFragment);
			break;
		default:
			OrdersCommonAccountFragment ordersCommonAccountFragment;
			ordersCommonAccountFragment = new OrdersCommonAccountFragment();
			ordersCommonAccountFragment.setArguments(mBundleAccount);
			replaceChildFragment(R.id.orders_fc_body, ordersCommonAccountFragment);
			break;
		}
	}
	
	/**
	 * 联系人信息
	 * @param tradeCustPersons
	 */
	private void showTradeCustPersons(TradeCustPersons tradeCustPersons) {
		mNameText.setText("持卡人姓名:" + tradeCustPersons.getCustName());
		mPhoneText.setText("联系电话:" + tradeCustPersons.getPhone());
		mAddressText.setText("常用地址:" + tradeCustPersons.getPostAddress());
	}
	
	/**
	 * 订单Tarde信息
	 * @param tarde
	 */
	private void showTardeInfo(Tarde tarde) {
		mTradeIdText.setText("订单编号:" + tarde.getTradeId());
		
		setBundleAccount(tarde);
		setBundleOrders(tarde);
	}
	
	/**
	 * 订单交易信息
	 * @param tradeDeallog
	 */
	private void showTradeDeallog(TradeDeallog tradeDeallog) {
		mBecauseText.setText("原因:" + tradeDeallog.getDealReason());
	}
	
	/**
	 * 显示状态码为who的交易记录的原因
	 * @param tradeDeallogList
	 * @param who
	 */
	private void whoShowDealReason(List<TradeDeallog> tradeDeallogList, int who) {
		// Shows only entries whose state code parses to who. With several such entries, the last
		// reason stays.
		for (TradeDeallog tradeDeallog : tradeDeallogList) {
			// The state code is compared as an int, so "06" matches 6 as well.
			if (Integer.parseInt(tradeDeallog.getSubscribeStateNCode()) == who) {
				showTradeDeallog(tradeDeallog);
			}
		}
	}
	
	/**
	 * 账单信息
	 * @param tarde
	 */
	private void setBundleAccount(Tarde tarde) {
		mBundleAccount.putString("payDate", tarde.getPayDate());
		mBundleAccount.putString("payType", "网上支付");
		// Amounts get a yen sign and a tab before the NumberUtils.format result; the discount is
		// always formatted from "0.00".
		mBundleAccount.putString("feeSum", "¥\t" + NumberUtils.format(tarde.getFeeSum()));
		mBundleAccount.putString("coupon", "¥\t" + NumberUtils.format("0.00"));
		// States 6 and 7 show a paid amount of 0.00 while feeSum still shows the order total.
		if (mInt_State == 7 || mInt_State == 6) {
			mStr_FeeSum = "0.00";
		} else {
			mStr_FeeSum = tarde.getFeeSum();
		}
		mBundleAccount.putString("paid", "¥\t" + NumberUtils.format(mStr_FeeSum));
	}
	
	/**
	 * 订单信息
	 * @param tarde
	 */
	private void setBundleOrders(Tarde tarde) {
		mBundleOrders.putString("serialNumber", tarde.getSerialNumber());
		mBundleOrders.putString("inModeCode", tarde.getInModeCode());
		mBundleOrders.putString("netTypeCode", tarde.getNetTypeCode());
		mBundleOrders.putString("packageName", tarde.getPackageName());
		mBundleOrders.putString("acceptDate", tarde.getAcceptDate());
		mBundleOrders.putString("regin", tarde.getProvinceCode() + "-" + tarde.getReginCode());
		mBundleOrders.putString("simCardType", tarde.getSimCardType());
		mBundleOrders.putString("simCardNo", tarde.getSimCardNo());
	}
	
	/**
	 * 资费信息
	 * @param packages
	 */
	private void setBundlePackage(Packages packages) {
		// The 元 suffix added here is what OrdersCommonPackageFragment strips before comparing the
		// fee with 59.
		mBundlePackage.putString("feeAmount", NumberUtils.divsion(packages.getFeeAmount(), 100) + "元");
		
		// Only 语音, 短信 and 流量 usages are stored, as amount followed by unit; a later usage of the
		// same type overwrites the earlier one, and a missing type leaves its key absent.
		for (BaseUsag baseUsag : packages.getBaseUsage()) {
			if ("语音".equals(baseUsag.getUsageType())) {
				mBundlePackage.putString("voice", baseUsag.getAmount()+baseUsag.getUnitType());
			} 
			if ("短信".equals(baseUsag.getUsageType())) {
				mBundlePackage.putString("note", baseUsag.getAmount()+baseUsag.getUnitType());
			}
			if ("流量".equals(baseUsag.getUsageType())) {
				mBundlePackage.putString("flow", baseUsag.getAmount()+baseUsag.getUnitType());
			}
		}
		mBundlePackage.putString("answer", "全国免费");
		mBundlePackage.putString("telegram", "免费赠送");
	}
	
	private void setRbAble(boolean bool) {
		mAccountRb.setClickable(bool);
		mOrdersRb.setClickable(bool);
		mPackageRb.setClickable(bool);
	}
}

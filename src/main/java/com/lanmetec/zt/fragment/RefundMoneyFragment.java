/*
 * Shows refund tracking for one order inside OrdersInfoActivity. setupView takes the host
 * activity, reads the TYPE argument and sets the header. setModel asks the activity for order data
 * with this fragment as the callback, and ordersInfo fills in the order id, the customer fields
 * and the refund steps. The back button either closes the activity or, when TYPE is 5, restores
 * the header and removes only this fragment.
 */
package com.lanmetec.zt.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.Tarde;
import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;
import com.lanmetec.zt.entity.querytradeinfos.TradeDeallog;

import java.util.List;

/** 退款跟踪 */
public class RefundMoneyFragment extends BaseNewFragment implements OrdersInfoActivity.IOrdersInfoCallBack, android.view.View.OnClickListener {

	private static final String TAG = RefundMoneyFragment.class.getSimpleName();
	private OrdersInfoActivity mActivity;
	private Button mBackBtn;
	private TextView mTradeId, mNameText, mAddressText, mPhoneText;
	private LinearLayout mStateBody;
	private String mStr_TradeId;
	private int mType;
	/**
	 * Shared by every TextView that getTextView creates; getImageView uses its own local params
	 * instead.
	 */
	private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_refund_money, null);
		return view;
	}

	@Override
	public void setupView() {
		// The host must be an OrdersInfoActivity or this cast throws; getArguments() must be
		// non-null, and a missing TYPE gives -1, which the back button treats like any value other
		// than 5.
		mActivity = (OrdersInfoActivity) context;
		mTradeId = (TextView) getViewById(R.id.orders_frm_trade_id);
		mNameText = (TextView) getViewById(R.id.orders_frm_name);
		mAddressText = (TextView) getViewById(R.id.orders_frm_address);
		mPhoneText = (TextView) getViewById(R.id.orders_frm_phone);
		mStateBody = (LinearLayout) getViewById(R.id.orders_frm_state_body);
		mBackBtn = (Button) getViewById(R.id.orders_frm_back_btn);
		mType = getArguments().getInt("TYPE",-1);
		
		mActivity.mHeadLayout.getContentView().setText("退款跟踪");
	}

	public void setModel(Bundle savedInstanceState) {
		mActivity.requestOrdersInfo(this);
		mBackBtn.setOnClickListener(this);
	}

	@Override
	public void ordersInfo(Object obj) {
		QueryTradeInfoEntity entity = (QueryTradeInfoEntity) obj;
		LogUtils.d("=====entity"+TAG + ":" + entity.toString()+"=========");
		List<Tarde> trade = entity.getTrade();
		List<TradeCustPersons> tradeCustPerson = entity.getTradeCustPerson();
		List<TradeDeallog> tradeDeallog = entity.getTradeDeallog();
		// When a list holds several entries, each one overwrites the same views, so the last trade
		// and the last customer are the ones shown.
		for (Tarde tarde : trade) {
			showTardeInfo(tarde);
		}
		for (TradeCustPersons tradePersons : tradeCustPerson) {
			showTradeCustPersons(tradePersons);
		}
		for (TradeDeallog tradeDealLog : tradeDeallog) {
			// Only deal log entries whose state code parses to 5 are added; a code that is not a
			// decimal integer makes parseInt throw NumberFormatException.
			int subscribeState = Integer.parseInt(tradeDealLog.getSubscribeStateNCode());
			if(subscribeState!=5) continue;
			showTradeDeallog(tradeDealLog);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.orders_frm_back_btn:
			if(mType!=5){
				mActivity.finish();
			}else{
				mActivity.mHeadLayout.getContentView().setText("待退款订单");
				removeFragment(this);
			}
			break;
		default:
			mActivity.finish();
			break;
		}
	}

	private void showTardeInfo(Tarde tarde) {
		mStr_TradeId = tarde.getTradeId();
		mTradeId.setText("订单编号:" + mStr_TradeId);
	}

	private void showTradeCustPersons(TradeCustPersons persons) {
		mNameText.setText(persons.getCustName());
		mPhoneText.setText(persons.getPhone());
		mAddressText.setText(persons.getPostAddress());
	}

	private void showTradeDeallog(TradeDeallog tradeDealLog) {
		// Each kept log entry adds three rows to mStateBody in order: update date, reason, then a
		// gray divider line.
		mStateBody.addView(getTextView(tradeDealLog.getUpdateDate()));
		mStateBody.addView(getTextView(tradeDealLog.getDealReason()));
		mStateBody.addView(getImageView());
	}

	private TextView getTextView(String text) {
		// Margins are reset on the shared params each time with the same values, so every text row
		// gets a 10-pixel top margin.
		params.setMargins(0, 10, 0, 0);
		TextView tv = new TextView(context);
		tv.setLayoutParams(params);
		tv.setGravity(Gravity.LEFT);
		tv.setPadding(0, 1, 0, 1);
		tv.setTextColor(Color.BLACK);
		tv.setText(text);
		return tv;
	}

	@SuppressWarnings("deprecation")
	private ImageView getImageView() {
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 10, 0, 0);
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setLayoutParams(params);
		iv.setImageDrawable(getResources().getDrawable(R.drawable.common_gray_line));
		return iv;
	}
}

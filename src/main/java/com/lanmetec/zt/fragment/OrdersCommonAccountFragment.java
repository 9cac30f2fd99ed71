/*
 * Shows the billing tab of an order: payment time, payment method, order amount, discount and
 * amount paid, each as a labelled line. setupView looks up the five TextViews and copies the
 * matching strings from the arguments Bundle, which OrdersCommonStateFragment fills under payDate,
 * payType, feeSum, coupon and paid. setModel then writes label plus value into each view, so it
 * relies on setupView having run first.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;

public class OrdersCommonAccountFragment extends BaseNewFragment {

	private TextView mPayDateText;	// 支付时间
	private TextView mPayTypeText;	// 支付方式
	private TextView mOrdersMoneyText;	// 订单金额
	private TextView mCouponMoneyText;	// 优惠金额
	private TextView mPaidMoneyText;	// 已付金额

	/**
	 * Defaults shown when an argument is missing or empty: blank for date and method, "0.0" for
	 * the three amounts.
	 */
	private String mStr_PayDate = "";
	private String mStr_PayType = "";
	private String mStr_OrdersMoney = "0.0";
	private String mStr_CouponMoney = "0.0";
	private String mStr_PaidMoney = "0.0";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account_cancel_orders, null);
	}

	@Override
	public void setupView() {
		mPayDateText = (TextView) getViewById(R.id.orders_fa_pay_date);
		mPayTypeText = (TextView) getViewById(R.id.orders_fa_pay_type);
		mOrdersMoneyText = (TextView) getViewById(R.id.orders_fa_orders_money);
		mCouponMoneyText = (TextView) getViewById(R.id.orders_fa_coupon_money);
		mPaidMoneyText = (TextView) getViewById(R.id.orders_fa_paid_money);
		
		Bundle bundle = getArguments();
		// Without arguments every field keeps its default, so setModel still shows all five
		// labels.
		if (bundle != null) {
			String payDate = bundle.getString("payDate");
			// TextUtils.isEmpty treats null and "" alike, so a missing key and an empty value both
			// keep the default.
			if (!TextUtils.isEmpty(payDate)) {
				mStr_PayDate = payDate;
			}
			String payType = bundle.getString("payType");
			if (!TextUtils.isEmpty(payType)) {
				mStr_PayType = payType;
			}
			String ordersMoney = bundle.getString("feeSum");
			if (!TextUtils.isEmpty(ordersMoney)) {
				mStr_OrdersMoney = ordersMoney;
			}
			String couponMoney = bundle.getString("coupon");
			if (!TextUtils.isEmpty(couponMoney)) {
				mStr_CouponMoney = couponMoney;
			}
			String paidMoney = bundle.getString("paid");
			if (!TextUtils.isEmpty(paidMoney)) {
				mStr_PaidMoney = paidMoney;
			}
		}
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		mPayDateText.setText("支付时间 :" + mStr_PayDate);
		mPayTypeText.setText("支付方式 :" + mStr_PayType);
		mOrdersMoneyText.setText("订单金额:" + mStr_OrdersMoney);
		mCouponMoneyText.setText("优惠金额:" + mStr_CouponMoney);
		mPaidMoneyText.setText("已付金额 :" + mStr_PaidMoney);
	}
	
	/**
	 * 字符串为空时隐藏TextView
	 * @param xhText 显示的字符串
	 * @param textView 要隐藏的TextView
	 */
	private void setTvIsGone(String xhText, TextView textView) {
		// Only the exact empty string hides the view; a null text leaves it visible.
		if ("".equals(xhText)) {
			textView.setVisibility(View.GONE);
		}
	}
}

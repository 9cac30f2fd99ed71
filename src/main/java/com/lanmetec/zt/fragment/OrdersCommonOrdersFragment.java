/*
 * Shows the order-details tab: number, order source, network standard, tariff package, order date,
 * home region, card type and ICCID. setupView looks up the eight TextViews and copies non-empty
 * strings from the arguments Bundle built by OrdersCommonStateFragment.setBundleOrders, and
 * setModel then prefixes each with its label. When an ICCID is present, setupView also reaches the
 * parent state fragment by its tag and puts the ICCID notice into its attention line, which
 * chooseOrdersType hid just before swapping this tab in.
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

public class OrdersCommonOrdersFragment extends BaseNewFragment {
	
	private TextView mSerialNumberText; 	// 入网号码
	private TextView mInModeCodeText;	// 订单来源
	private TextView mNetTypeCodeText;	// 网络制式
	private TextView mPackageNameText; 	// 资费套餐
	private TextView mAcceptDateText;	// 订单日期
	private TextView mReginText;	// 归属地
	private TextView mSimCardTypeText;	// 卡号类型
	private TextView mSimCardNoText;	// ICCID号码
	
	/**
	 * Empty defaults: a key that is missing or empty in the arguments shows as just its label.
	 */
	private String mStr_SerialNumber = "";
	private String mStr_InModeCode = "";
	private String mStr_NetTypeCode = "";
	private String mStr_PackageName = "";
	private String mStr_AcceptDate = "";
	private String mStr_Regin = "";
	private String mStr_SimCardType = "";
	private String mStr_SimCardNo = "";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_orders_cancel_orders, null);
	}

	@Override
	public void setupView() {
		mSerialNumberText = (TextView) getViewById(R.id.orders_fo_serial_number);
		mInModeCodeText = (TextView) getViewById(R.id.orders_fo_in_mode_code);
		mNetTypeCodeText = (TextView) getViewById(R.id.orders_fo_net_type_code);
		mPackageNameText = (TextView) getViewById(R.id.orders_fo_package_name);
		mAcceptDateText = (TextView) getViewById(R.id.orders_fo_accept_date);
		mReginText = (TextView) getViewById(R.id.orders_fo_regin);
		mSimCardTypeText = (TextView) getViewById(R.id.orders_fo_sim_card_type);
		mSimCardNoText = (TextView) getViewById(R.id.orders_fo_sim_card_no);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			String serialNumber = bundle.getString("serialNumber");
			if (!TextUtils.isEmpty(serialNumber)) {
				mStr_SerialNumber = serialNumber;
			}
			String inModeCode = bundle.getString("inModeCode");
			if (!TextUtils.isEmpty(inModeCode)) {
				mStr_InModeCode = inModeCode;
			}
			String netTypeCode = bundle.getString("netTypeCode");
			if (!TextUtils.isEmpty(netTypeCode)) {
				mStr_NetTypeCode = netTypeCode;
			}
			String packageName = bundle.getString("packageName");
			if (!TextUtils.isEmpty(packageName)) {
				mStr_PackageName = packageName;
			}
			String acceptDate = bundle.getString("acceptDate");
			if (!TextUtils.isEmpty(acceptDate)) {
				mStr_AcceptDate = acceptDate;
			}
			String regin = bundle.getString("regin");
			if (!TextUtils.isEmpty(regin)) {
				mStr_Regin = regin;
			}
			String cardType = bundle.getString("simCardType");
			if (!TextUtils.isEmpty(cardType)) {
				mStr_SimCardType = cardType;
			}
			String cardNo = bundle.getString("simCardNo");
			if (!TextUtils.isEmpty(cardNo)) {
				// Masks the ICCID by keeping its first 15 characters and appending four asterisks,
				// so a 20-character number shows its first 15 characters followed by "****" in
				// place of the last five.
				mStr_SimCardNo = cardNo.substring(0, 15) + "****";
				 
				 // Looks up the state fragment by the tag "ordersCommonState" and casts it, so the
				 // parent must be registered under that tag; the notice is shown only when a card
				 // number is present, otherwise the attention line stays hidden for this tab.
				 OrdersCommonStateFragment fragment = (OrdersCommonStateFragment) getFragmentByTag("ordersCommonState");
				 fragment.setAttentionContent(context.getResources().getString(R.string.orders_fc_attention_sim_card_number_text));
			}
		}
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		mSerialNumberText.setText("入网号码:" + mStr_SerialNumber);
		mInModeCodeText.setText("订单来源:" + mStr_InModeCode);
		mNetTypeCodeText.setText("网络制式:" + mStr_NetTypeCode);
		mPackageNameText.setText("资费套餐:" + mStr_PackageName);
		mAcceptDateText.setText("订单日期 :" + mStr_AcceptDate);
		mReginText.setText("归属地 :" + mStr_Regin);
		mSimCardTypeText.setText("卡号类型:" + mStr_SimCardType);
		mSimCardNoText.setText("ICCID号码 :" + mStr_SimCardNo);
	}
	
}

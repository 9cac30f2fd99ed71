/*
 * Shows the tariff tab: package fee, domestic voice, SMS and data allowances, answering and caller
 * display. setupView looks up the six TextViews and copies non-empty strings from the arguments
 * Bundle filled by OrdersCommonStateFragment.setBundlePackage. setModel writes label plus value,
 * then picks the parent's attention text by whether the fee equals 59 and hands it to the state
 * fragment found under the tag "ordersCommonState".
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

public class OrdersCommonPackageFragment extends BaseNewFragment {
	
	private TextView mFeeAmountText;	// 套餐金额
	private TextView mVoiceText;	//  国内语音
	private TextView mNoteText;		//  国内短信
	private TextView mFlowText;		//  国内流量
	private TextView mAnswerText;	// 接听
	private TextView mTelegramText;	// 来电显示
	
	/**
	 * Every value defaults to empty; setBundlePackage puts voice, note and flow only when a usage
	 * of that type exists, so a missing one shows as a bare label.
	 */
	private String mStr_FeeAmount = "";
	private String mStr_Voice = "";
	private String mStr_Note = "";
	private String mStr_Flow = "";
	private String mStr_Answer = "";
	private String mStr_Telegram = "";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_package_cancel_orders, null);
	}

	@Override
	public void setupView() {
		mFeeAmountText = (TextView) getViewById(R.id.orders_fp_fee_amount);
		mVoiceText = (TextView) getViewById(R.id.orders_fp_voice);
		mNoteText = (TextView) getViewById(R.id.orders_fp_note);
		mFlowText = (TextView) getViewById(R.id.orders_fp_flow);
		mAnswerText = (TextView) getViewById(R.id.orders_fp_answer);
		mTelegramText = (TextView) getViewById(R.id.orders_fp_telegram);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			String feeAmount = bundle.getString("feeAmount");
			if (!TextUtils.isEmpty(feeAmount)) {
				mStr_FeeAmount = feeAmount;
			}
			String voice = bundle.getString("voice");
			if (!TextUtils.isEmpty(voice)) {
				mStr_Voice = voice;
			}
			String note = bundle.getString("note");
			if (!TextUtils.isEmpty(note)) {
				mStr_Note = note;
			}
			String flow = bundle.getString("flow");
			if (!TextUtils.isEmpty(flow)) {
				mStr_Flow = flow;
			}
			String answer = bundle.getString("answer");
			if (!TextUtils.isEmpty(answer)) {
				mStr_Answer = answer;
			}
			String telegram = bundle.getString("telegram");
			if (!TextUtils.isEmpty(telegram)) {
				mStr_Telegram = telegram;
			}
		}
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		mFeeAmountText.setText("套餐金额 :" + mStr_FeeAmount);
		mVoiceText.setText("国内语音 :" + mStr_Voice);
		mNoteText.setText("国内短信:" + mStr_Note);
		mFlowText.setText("国内流量:" + mStr_Flow);
		mAnswerText.setText("接听:" + mStr_Answer);
		mTelegramText.setText("来电显示 :" + mStr_Telegram);
		
		// The fee arrives with the 元 suffix, as in "59元", so the suffix is stripped before
		// parsing. What remains is normally a plain number such as "59".
		String feeAmountInt = mStr_FeeAmount.replace("元", ""). trim();
		String attentionText;
		boolean isFee59;
		try {
			// Compares as a double, so "59" and "59.0" both match; an empty or non-numeric fee
			// throws NumberFormatException, which is caught and counted as not 59.
			isFee59 = Double.parseDouble(feeAmountInt) == 59;
		} catch (NumberFormatException e) {
			isFee59 = false;
		}
		// Either branch sets a text, so the attention line is shown every time this tab renders,
		// unlike the orders tab, which shows it only when an ICCID exists.
		if (isFee59) {
			attentionText = context.getResources().getString(R.string.orders_fc_attention_59text);
		} else {
			attentionText = context.getResources().getString(R.string.orders_fc_attention_no_59text);
		}
		OrdersCommonStateFragment fragment = (OrdersCommonStateFragment) getFragmentByTag("ordersCommonState");
		fragment.setAttentionContent(attentionText);
	}
}

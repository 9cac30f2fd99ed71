/*
 * Shows an order lookup form inside MyOrdersActivity that checks a phone number and an ID card. It
 * then shows a progress dialog and hands both values to the activity, passing itself as the
 * callback. The activity reports back through ordersInfos. That method either shows a not-found
 * toast or swaps my_orders_body for a ShowOrdersFragment carrying the same phone and ID. setModel
 * attaches the click listener to mBtn_Select, so it relies on setupView having already looked up
 * the button.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lanmetec.zt.MyOrdersActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;
import com.lanmetec.zt.utils.IdcardUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;

public class QryOrdersFragment extends BaseNewFragment implements
		MyOrdersActivity.MyOrdersCallBack, View.OnClickListener {

	private TradeInfoListEntity mEntity;
	private Button mBtn_Select;
	private EditText mEdit_Pn;
	private EditText mEdit_IdCard;
	private MyOrdersActivity mActivity;
	private String mStr_Pn;
	private String mStr_IdCard;

	String tempPn = "17000000000";
	String tempIdCard = "110101199001010000";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup group,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_qry_orders, null);

		return v;
	}

	@Override
	public void setupView() {
		// Throws ClassCastException if the host is any activity other than MyOrdersActivity.
		mActivity = (MyOrdersActivity) getActivity();
		mEdit_Pn = (EditText) getViewById(R.id.orders_pn);
		mEdit_Pn.setFocusable(true);
		mEdit_Pn.requestFocus();
		// The input limits of 11 and 18 characters match the lengths the click handler expects.
		setLengthOfEditText(mEdit_Pn, 11);
		mEdit_Pn.setBackgroundResource(R.drawable.bg_edit);
		mEdit_IdCard = (EditText) getViewById(R.id.orders_qry_id_card);
		setLengthOfEditText(mEdit_IdCard, 18);
		mEdit_IdCard.setBackgroundResource(R.drawable.bg_edit);
		mBtn_Select = (Button) getViewById(R.id.orders_qry_sel_btn);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {

		mBtn_Select.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		mStr_Pn = mEdit_Pn.getText().toString().trim();
		mStr_IdCard = mEdit_IdCard.getText().toString().trim();
		// The phone is checked for empty, then the "17" prefix, then exactly 11 digits; for
		// example "1712345678" passes the prefix check but fails on length 10.
		if (TextUtils.isEmpty(mStr_Pn)) {
			T.showShort(context, "请输入查询入网手机号!");
			return;
		} else if (!mStr_Pn.startsWith("17")) {
			T.showShort(context,
					getResources().getString(R.string.orders_pn_error));
			return;
		} else if (mStr_Pn.length() != 11) {
			T.showShort(context, "入网手机号位数不正确");
			return;
		}
		if (TextUtils.isEmpty(mStr_IdCard)) {
			T
					.showShort(context,
							getResources().getString(
									R.string.orders_id_card_error));
			return;
		} else if (!IdcardUtils.validateCard(mStr_IdCard)) {
			T.showShort(context, "请输入合法证件号码");
			return;
		}
		AbDialogUtil.showProgressDialog(mActivity, 0, "正在查询订单,请稍等...");
		// The values are stored in fields as well, so ordersInfos forwards the ones from the
		// latest click.
		mActivity.setRequestParam(mStr_Pn, mStr_IdCard, this);
	}

	@Override
	public void ordersInfos(Object obj) {
		// A null result does nothing, leaving this form on screen.
		mEntity = (TradeInfoListEntity) obj;
		if (mEntity != null) {
			String str_error = mEntity.getError();
			// An error text starting with "error" is treated as no matching order.
			if (!TextUtils.isEmpty(str_error)
					&& str_error.startsWith("error")) {
				T.showShort(context, "您查询的订单不存在");
				return;
			}
			ShowOrdersFragment fragment = new ShowOrdersFragment();
			Bundle bundle = new Bundle();
			// ShowOrdersFragment receives the phone under "serialNumber" and the ID card under
			// "psptId".
			bundle.putString("serialNumber", mStr_Pn);
			bundle.putString("psptId", mStr_IdCard);
			fragment.setArguments(bundle);
			replaceFragment(R.id.my_orders_body, fragment);
		}
	}

}

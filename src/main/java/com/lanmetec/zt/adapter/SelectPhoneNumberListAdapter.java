/*
 * Lists selectable phone numbers with their prestored amount and monthly minimum spend. A row is
 * inflated only when none is recycled, its views are found with the base class's getViewById after
 * setView, and they are cached in a ViewHolder tag.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.qryphonenumber.PhoneNumbers;

import java.util.List;

public class SelectPhoneNumberListAdapter extends BaseNewAdapter<PhoneNumbers> {

	private ViewHolder holder;

	public SelectPhoneNumberListAdapter(List<PhoneNumbers> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_select_phonenumber, null);
			setView(view);
			holder.mPhoneNumber = (TextView) getViewById(R.id.phoneNumber);
			holder.mPhonePrestored = (TextView) getViewById(R.id.phonePrestored);
			holder.mPhoneConsumption = (TextView) getViewById(R.id.phoneConsumption);
			holder.mImage = (ImageView) getViewById(R.id.arrows_right_spn);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		PhoneNumbers phoneNumber = data.get(position);

		holder.mPhoneNumber.setText(phoneNumber.getSerialNumber());
		// Both amounts must be integer strings, or parseInt throws NumberFormatException. Integer
		// division by 100 drops the remainder: "12345" shows 预存123元, and "99" shows 预存0元.
		holder.mPhonePrestored.setText("预存" + Integer.parseInt(phoneNumber.getPreDeposit()) / 100 + "元");
		holder.mPhoneConsumption.setText("月保底消费" + Integer.parseInt(phoneNumber.getBaseAmount()) / 100 + "元");
		return view;
	}

	class ViewHolder {
		private TextView mPhoneNumber;
		private TextView mPhonePrestored;
		private TextView mPhoneConsumption;
		private ImageView mImage;
	}

}

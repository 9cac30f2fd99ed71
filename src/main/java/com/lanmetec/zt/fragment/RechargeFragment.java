/*
 * Hosts the recharge screen: a phone number field, a contact picker that fills it, and two radio
 * buttons that swap the child fragment in recharge_body between RechargeBankPayFragment and
 * RechargeCardPayFragment, with the bank one shown first.
 */
package com.lanmetec.zt.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;

/**充值方式和话费充值*/
public class RechargeFragment extends BaseNewFragment implements View.OnClickListener {

	private EditText mEdit_RechargeNumb;
	private RadioButton mBankBtnView, mCZKBtnView;
	private TextView rechargeAddress;
	public static final String CHARGEMSISDN = "chargeMsisdn";
	public static final String TRADETYPECODE = "tradeTypeCode";
	public static final String TRADEID = "tradeId";
	public static final String ORDERMONEY = "orderMoney";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recharge, null);
		return view;
	}

	@Override
	public void setupView() {
		mBankBtnView = (RadioButton) getViewById(R.id.bank);
		mCZKBtnView = (RadioButton) getViewById(R.id.czk);
		mEdit_RechargeNumb = (EditText) getViewById(R.id.rechargeNumb);
		// Passes 11 to setLengthOfEditText, matching the 11-digit number check in
		// RechargeCardPayFragment.
		setLengthOfEditText(mEdit_RechargeNumb, 11);
		rechargeAddress = (TextView) getViewById(R.id.rechargeAddress);
		mBankBtnView.setOnClickListener(this);
		mCZKBtnView.setOnClickListener(this);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		chooseRechargeType(-1);
		rechargeAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turns the label black as press feedback and restores white after 200 ms; request
				// code 0 is the one onActivityResult checks.
				rechargeAddress.setTextColor(Color.BLACK);
				Intent intent = new Intent(Intent.ACTION_PICK,Contacts.CONTENT_URI);
				startActivityForResult(intent, 0);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						rechargeAddress.setTextColor(Color.WHITE);
					}
				}, 200);

			}
		});
	}

	@Override
	public void onClick(View v) {
		chooseRechargeType(v.getId());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				ContentResolver contentResolver = getActivity().getContentResolver();
				Uri contactData = data.getData();
				@SuppressWarnings("deprecation")
				Cursor cursor = getActivity().managedQuery(contactData, null, null, null,null);
				// Every phone number of the picked contact is handled in turn and each setText
				// overwrites the last, so the field ends up with the final number. Spaces are
				// removed and, when the number contains +86, its first three characters are
				// dropped: "+86 138 0000 0000" becomes "+8613800000000" and then "13800000000".
				if (cursor.moveToFirst()) {
					String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));
					// 获取该联系人手机号码
					Cursor phone = contentResolver.query(Phone.CONTENT_URI,null,Phone.CONTACT_ID + " = ?", new String[] { id }, null);
					while (phone.moveToNext()) {
						cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
						String usernumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
						// 去除空格
						usernumber = usernumber.replaceAll(" +", "");
						if(usernumber.contains("+86")){
							usernumber = usernumber.substring(3);
						}
						mEdit_RechargeNumb.setText(usernumber);
					}
					phone.close();
				}
			}
		}
	}

	private void chooseRechargeType(int id) {
		// Each call builds a new child fragment and replaces the current one, so any card or bank
		// entries are discarded; ids other than czk, including the -1 from setModel, show the bank
		// fragment under tag BANK.
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		switch (id) {
		case R.id.czk:
			ft.replace(R.id.recharge_body, new RechargeCardPayFragment(), "CZK");
			break;
		case R.id.bank:
			ft.replace(R.id.recharge_body, new RechargeBankPayFragment(),"BANK");
			break;
		default:
			ft.replace(R.id.recharge_body, new RechargeBankPayFragment(),"BANK");
			break;
		}
		ft.commit();
	}
}

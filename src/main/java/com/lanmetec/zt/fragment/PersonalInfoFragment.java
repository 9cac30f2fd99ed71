/*
 * Shows a customer's profile read-only: setupView binds the text views, setModel hands this
 * fragment to the hosting PersonalActivity through refreshActivity, and showPersonalInfo fills the
 * views from the customer list and phone number it is given. The cast in setupView requires the
 * host to be a PersonalActivity, and setModel uses mActivity, so it depends on setupView having
 * run first.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.PersonalActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;

import java.util.List;

/**
 * 个人首页的显示
 */
public class PersonalInfoFragment extends BaseNewFragment implements PersonalActivity.IPersonalUpdateUI {

	private TextView userName;// 用户姓名
	private TextView userPhoneNumber;// 用户手机号码
	private TextView userSex;// 用户性别
	private TextView mText_UserPhoneNumberWL;// 网络类型
	private TextView mIDType;// 证件类型
	private TextView mIDNumber;// 证件号码
	private TextView showAdd;// 联系地址
	private TextView showPhone;// 电话号码
	private PersonalActivity mActivity;

	@Override
	public void setupView() {
		mActivity = (PersonalActivity) context;
		userName = (TextView) getViewById(R.id.persionalName);
		userPhoneNumber = (TextView) getViewById(R.id.persionalPhoneNumber);
		userSex = (TextView) getViewById(R.id.persionalSex);
		mIDType = (TextView) getViewById(R.id.persionalDocumentType);
		mIDNumber = (TextView) getViewById(R.id.persionalDocumentNumber);
		mText_UserPhoneNumberWL = (TextView) getViewById(R.id.edit_persionalPhoneNumberWL);
		showAdd = (TextView) getViewById(R.id.persionalAddress);
		showPhone = (TextView) getViewById(R.id.persionalPhone);

	}

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personal_info, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setModel(Bundle saveBundle) {
		mActivity.refreshActivity(this);
	}


	@Override
	public void showPersonalInfo(List<CustInfo> list, String mPhoneNumber) {

		// Every list entry writes to the same views, so the last entry decides what is shown; an
		// empty list changes nothing.
		for (int i = 0; i < list.size(); i++) {
			CustPerson custPerson = list.get(i).getCustPerson();
			String mBirthBay = custPerson.getBirthday();// 获取生日
			String sex = custPerson.getSex();// 获取性别
			String custName = custPerson.getCustName();// 获取用户昵称
			String phone = custPerson.getPhone();// 联系电话
			String psptTypeName = custPerson.getPsptTypeName();// 证件类型
			String postAddress = custPerson.getPostAddress(); // 地址
			String PsptId = custPerson.getPsptId();
			List<UserInfo> userInfo = list.get(i).getUserInfo();
			// Only the codes "20", "30" and "40" set the network label, and a later matching user
			// entry overwrites an earlier one; with no match the label keeps its old text.
			for (int j = 0; j < userInfo.size(); j++) {
				String netTypeCode = userInfo.get(j).getNetTypeCode();// 网络类型
				if ("30".equals(netTypeCode)) {
					mText_UserPhoneNumberWL.setText("3G");
				}
				if ("40".equals(netTypeCode)) {
					mText_UserPhoneNumberWL.setText("4G");
				}
				if ("20".equals(netTypeCode)) {
					mText_UserPhoneNumberWL.setText("2G");
				}
			}
			userName.setText(custName);// 用户昵称
			userPhoneNumber.setText(mPhoneNumber);// 用户电话号码
			// Any value other than "M", including null, shows the female label.
			userSex.setText("M".equals(sex) ? "男" : "女"); // 性别
			mIDType.setText(psptTypeName); // 证件类型
			// An ID shorter than 8 characters keeps no leading characters. When it is empty, the
			// previous text stays.
			if (!TextUtils.isEmpty(PsptId)) {
				// Worked example: a 10-character ID keeps characters 0-1, adds "****", then
				// characters 8-9, giving 8 characters, so six middle characters become four stars.
				String lastTwo = PsptId.substring(Math.max(0, PsptId.length() - 2),
						PsptId.length());
				String maskedHead = PsptId.substring(0,
						Math.max(0, PsptId.length() - 8)) + "****";
				String maskedId = maskedHead + lastTwo;
				mIDNumber.setText(maskedId); // 证件号码
			}
			// Address and contact phone come from the customer record, while the mobile number
			// shown above comes from the caller's argument.
			showAdd.setText(postAddress); // 地址
			showPhone.setText(phone);

		}
	}

}

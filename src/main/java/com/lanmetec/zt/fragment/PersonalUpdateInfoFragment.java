/*
 * Shows the customer profile with the contact phone and address as editable fields, and sends
 * changes to the server. showPersonalInfo fills the views and records the customer id.
 * setUpdateInfo reads and checks the two edited fields, then starts UpdateUserInfoHandler, whose
 * doTask passes the id, phone and address to UpdateCustInfoModel and stores the response code that
 * updateUI turns into a toast. The fields mStr_CustId, mStr_UpdatePhone, mStr_UpdateAddress and
 * mStr_RespCode carry data between the fragment and the handler, so an update needs
 * showPersonalInfo to have set an id first.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetec.zt.PersonalActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.model.UpdateCustInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.T;

import java.util.List;

/**
 * 修改个人信息界面的显示
 */
public class PersonalUpdateInfoFragment extends BaseNewFragment implements PersonalActivity.IPersonalUpdateUI {

	private TextView mText_UserName;// 用户姓名
	private TextView mText_UserPhoneNumber;// 用户手机号码
	private TextView mText_UserSex;// 用户性别
	private TextView mText_UserPhoneNumberWL;// 网络类型
	private TextView mText_IDType;// 证件类型
	private TextView mText_IDNumber;// 证件号码
	private TextView mText_birth;// 生日
	private EditText mEdit_InputAdd; // 新地址
	private EditText mEdit_InputTel; // 新电话
	/**
	 * Set only by showPersonalInfo; while it is empty, setUpdateInfo returns without any message.
	 */
	private String mStr_CustId;
	private String mStr_RespCode;
	private PersonalActivity mActivity;
	/**
	 * Trimmed values captured by setUpdateInfo and read later by the handler's doTask.
	 */
	private String mStr_UpdatePhone;
	private String mStr_UpdateAddress;
	private TextView mText_birthbay;

	@Override
	public void setupView() {
		mActivity = (PersonalActivity) context;
		mText_UserName = (TextView) getViewById(R.id.edit_persionalName);
		mText_UserPhoneNumber = (TextView) getViewById(R.id.edit_persionalPhoneNumber);
		mText_UserPhoneNumberWL = (TextView) getViewById(R.id.edit_persionalPhoneNumberWL);
		mText_UserSex = (TextView) getViewById(R.id.edit_persionalSex);
		mText_IDType = (TextView) getViewById(R.id.edit_persionalDocumentType);
		mText_IDNumber = (TextView) getViewById(R.id.edit_persionalDocumentNumber);
		mText_birthbay = (TextView) getViewById(R.id.textbirthbay);
		// Both birthday views are hidden, although showPersonalInfo still writes the birthday into
		// mText_birth.
		mText_birthbay.setVisibility(View.GONE);
		mText_birth = (TextView) getViewById(R.id.edit_persionalBirthday);
		mText_birth.setVisibility(View.GONE);
		mEdit_InputTel = (EditText) getViewById(R.id.edit_persionalPhone);
		mEdit_InputAdd = (EditText) getViewById(R.id.edit_persionalAddress);
		mEdit_InputTel.setBackgroundResource(R.drawable.bg_edit);
		mEdit_InputAdd.setBackgroundResource(R.drawable.bg_edit);

	}

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personal_update_info, null);
	}

	@Override
	public void setModel(Bundle saveBundle) {
		mActivity.refreshActivity(this);
	}


	@Override
	public void showPersonalInfo(List<CustInfo> list, String phoneNumber) {
		// Each entry overwrites the same views and mStr_CustId, so the last entry is the one an
		// update will target.
		for (int i = 0; i < list.size(); i++) {
			CustPerson custPerson = list.get(i).getCustPerson();
			String birthDay = custPerson.getBirthday();// 获取生日
			String sex = custPerson.getSex();// 获取性别
			String custName = custPerson.getCustName();// 获取用户昵称
			String phone = custPerson.getPhone();// 联系电话
			String psptTypeName = custPerson.getPsptTypeName();// 证件类型
			String postAddress = custPerson.getPostAddress(); // 地址
			String PsptId = custPerson.getPsptId();
			mStr_CustId = custPerson.getCustId();// 获取CustId
			List<UserInfo> userInfo = list.get(i).getUserInfo();
			// Codes other than "20", "30" and "40" leave the network label unchanged; the last
			// matching user entry wins.
			for (int j = 0; j < userInfo.size(); j++) {
				String netTypeCode = userInfo.get(j).getNetTypeCode();// 获取网络类型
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
			mText_UserName.setText(custName);// 用户昵称
			mText_UserPhoneNumber.setText(phoneNumber);// 用户电话号码
			mText_UserSex.setText("M".equals(sex) ? "男" : "女"); // 性别
			mText_IDType.setText(psptTypeName); // 证件类型
			// An ID shorter than 8 characters keeps no leading characters. It shows the first length
			// minus 8 characters, "****", then the last 2. For example, 18 characters become 10 +
			// "****" + 2.
			if (!TextUtils.isEmpty(PsptId)) {
				// Short example: a 1-character ID gives "" + "****" + that character.
				String lastTwo = PsptId.substring(Math.max(0, PsptId.length() - 2), PsptId.length());
				String maskedHead = PsptId.substring(0, Math.max(0, PsptId.length() - 8)) + "****";
				String maskedId = maskedHead + lastTwo;
				mText_IDNumber.setText(maskedId); // 证件号码
			}
			mText_birth.setText(birthDay);
			// The edit fields start with the stored contact phone and address, so a field the user
			// leaves untouched is sent back as it was.
			mEdit_InputTel.setText(phone); // 电话
			mEdit_InputAdd.setText(postAddress); // 地址
		}
	}

	/**
	 * Checks run in order and stop at the first failure: missing customer id (silent), empty
	 * phone, phone rejected by ActivityUtil.isTel, then empty address. The request starts only
	 * when all of them pass. Values are trimmed, so input of only spaces counts as empty.
	 */
	public void setUpdateInfo() {
		mStr_UpdatePhone = mEdit_InputTel.getText().toString().trim();
		mStr_UpdateAddress = mEdit_InputAdd.getText().toString().trim();
		if (TextUtils.isEmpty(mStr_CustId))
			return;
		if (TextUtils.isEmpty(mStr_UpdatePhone)) {
			T.showShort(context, "手机号码不能为空");
			return;
		} else {
			if (!ActivityUtil.isTel(mStr_UpdatePhone)) {
				T.showShort(context, "修改失败，手机号码不正确");
				return;
			}
		}
		if (TextUtils.isEmpty(mStr_UpdateAddress)) {
			T.showLong(context, "地址不能为空");
			return;
		}
		new UpdateUserInfoHandler(context).execute();
	}

	class UpdateUserInfoHandler extends HandlerHelp {
		private UpdateCustInfoModel mModel;

		public UpdateUserInfoHandler(Context context) {
			super(context);
			mModel = new UpdateCustInfoModel(context);
		}

		@Override
		public void updateUI() {
			// Only "0000" and "9999" produce a toast; any other code, or null, shows nothing.
			if ("0000".equals(mStr_RespCode)) {
				T.showShort(PersonalUpdateInfoFragment.this.context, "修改信息成功");
			}
			if ("9999".equals(mStr_RespCode)) {
				T.showShort(PersonalUpdateInfoFragment.this.context, "修改信息失败");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The result goes into the outer fragment's field, not a handler field, and updateUI
			// reads it from there.
			mStr_RespCode = mModel.RequestUpdateCustInfo(mStr_CustId,
					mStr_UpdatePhone, mStr_UpdateAddress);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
}

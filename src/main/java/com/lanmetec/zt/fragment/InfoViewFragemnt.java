/*
 * Collects a customer's order details for a chosen number, uploads three ID photos one at a time,
 * and submits the order before handing off to the payment step. setupView binds the views and
 * reads the number, fees and route codes saved in preferences by earlier steps; setModel then
 * fills the prompt and the cascading province and city spinners and wires the listeners. Each
 * photo button opens a camera-or-album popup, onActivityResult picks up the file, and run uploads
 * it on a background thread, with uploadImg storing the returned id according to mPhotoFaceTag.
 * The pay button builds mC_Param from fields, inputs and computed fees, and SubmitOrderHandler
 * sends it and, on success, stores the payment keys and moves to PayViewFragemnt.
 */
package com.lanmetec.zt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.ChooseNumberActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.ServiceContractActivity;
import com.lanmetec.zt.api.params.SelectSubmitOrderParam;
import com.lanmetec.zt.base.ACityList;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.dao.DbMethod;
import com.lanmetec.zt.model.SubmitOrderModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.PopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息填写
 * 
 */
public class InfoViewFragemnt extends BaseNewFragment implements
		View.OnClickListener, Runnable, LanmeTecUtils.UploadImgCallBack {
	/** 请求省列表从该地区标识开始 */
	private static final String PARENT_AREACODE = "8100000";
	/**
	 * promptToast treats a photo button whose trimmed text ends with this suffix as still
	 * uploading, and that blocks picking another photo.
	 */
	private static final String UPLOADSUFFIX = "上传中...";
	/** 订单类型编码 */
	public static final String SPTRADETYPECODE = "tradeTypeCode";
	/** 支付订单流水号 */
	public static final String SPPAYTRADEID = "payTradeId";
	/** 订单金额 */
	public static final String SPFEESUM = "feeSum";
	/** 选择照片的类型，共三种，对应变量 */
	private static final int Z = 0, F = 1, SC = 2;
	/**
	 * Keys into mMap_PostAddress; the spinner listeners store each name with a trailing comma so
	 * the post address can be joined without separators.
	 */
	private final static String PROVINCENAME = "provinceName";
	private final static String CITYNAME = "cityName";
	/**
	 * Most of these are only filled in setOrderParamInfo just before submit; the trade, route,
	 * package and fee strings come from preferences in setupView, and the three photo ids arrive
	 * through the upload callback.
	 */
	private String mStr_TradeTypeCode = null, mStr_InModeCode = null,
			mStr_TradeId = null, mStr_NetTypeCode = null,
			mStr_ProviderCode = null, mStr_RouteProvinceCode = null,
			mStr_RouteRegionCode = null, mStr_PackageId = null,
			mStr_SubscribeId = null, mStr_SerialNumber = null,
			mStr_PackageFee = null, mStr_PreFee = null, mStr_BrandCode = null,
			mStr_TermIp = null, mStr_FaxNbr = null, mStr_GroupCode = null,
			mStr_PostCode = null, mStr_PostPerson = null, mStr_uremark = null,
			mStr_HaseFee = null, mStr_FeeSum = null, mStr_TermFee = null,
			mStr_PackageKindCode = null, mStr_CustName = null,
			mStr_Phone = null, mStr_Email = null, mStr_PsptId = null,
			mStr_PsptAddr = null, mStr_SimCardNo = null, mStr_Street = "",
			mStr_PsptPhotoA = null, mStr_PsptPhotoB = null,
			mStr_PsptPhotoSC = null, mStr_PsptTypeCode = "1",
			mStr_SimCardType = null, mStr_HaseCard = null,
			mStr_ResquTradeId = null, mStr_CameraPath = null, mStr_Remark;
	/**
	 * Name-to-code maps read from DbMethod inside the list callbacks; the province map turns a
	 * selected province name into the parent code for its city list.
	 */
	private Map<String, String> mMap_CityNameWithCode;
	private Map<String, String> mMap_ProvinceNameWithCode;
	private Map<String, String> mMap_PostAddress = null;
	private String mStr_ProvinceName;
	private String mStr_CityName;

	/**
	 * Set in setOrderParamInfo and read again in SubmitOrderHandler.updateUI, so it must hold the
	 * total of the order that was just submitted.
	 */
	private double mDouble_FeeSum;
	/**
	 * Holds Z, F or SC while a pick or upload is in progress and is reset to -1 by uploadImg; it
	 * is written on the click path and read by run and uploadImg.
	 */
	private int mPhotoFaceTag; // 照片正面/反面/手持
	private List<String> mList_PsptTypes;
	private File mFile_Photo;
	private PopupView mPopup_Window;
	private TextView mText_PromptChooseNumber, mText_ServiceContract;
	private EditText mEdit_CustName, mEdit_Phone, mEdit_Email, mEdit_PsptId,
			mEidt_ICCIDNum, mEdit_Street;
	private RadioGroup mRGroup_SimCard;
	private Spinner mSpnr_IDCardType, mSpnr_Proivnce, mSpnr_City;
	private CheckBox mCBox_ServiceContract;
	private Button mBtn_PhotoSC, mBtn_PhotoZ, mBtn_PhotoF, mBtn_Pay;
	private ChooseNumberActivity mActivity;
	/**
	 * A single parameter object reused on every pay tap; setOrderParamInfo overwrites each field
	 * it sets before each submit.
	 */
	private SelectSubmitOrderParam mC_Param;
	private String mStr_Cookie;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_choose_number_info, null);
	}

	@Override
	public void setupView() {
		// Province and city spinners share these params, each set to half of what getScreen(false)
		// returns, with 5-pixel side margins.
		TableRow.LayoutParams chooseL = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);
		chooseL.setMargins(5, 0, 5, 0);
		chooseL.width = getScreen(false) / 2;

		// Requires the host activity to be ChooseNumberActivity; the cast throws otherwise, and
		// the list requests and page switching depend on it.
		mActivity = (ChooseNumberActivity) context;
		mList_PsptTypes = new ArrayList<String>();
		mC_Param = new SelectSubmitOrderParam();
		mText_PromptChooseNumber = (TextView) getViewById(R.id.choose_number_info_hint);
		mEdit_CustName = (EditText) getViewById(R.id.choose_number_info_edit_name);
		mEdit_Phone = (EditText) getViewById(R.id.choose_number_info_edit_tel);
		mEdit_Email = (EditText) getViewById(R.id.choose_number_info_edit_email);
		mSpnr_IDCardType = (Spinner) getViewById(R.id.choose_number_info_voucher);
		mEdit_PsptId = (EditText) getViewById(R.id.choose_number_info_edit_voucher_number);
		mBtn_PhotoZ = (Button) getViewById(R.id.choose_number_info_upload_z_pic);
		mBtn_PhotoF = (Button) getViewById(R.id.choose_number_info_upload_f_pic);
		mBtn_PhotoSC = (Button) getViewById(R.id.choose_number_info_upload_sc_pic);
		mRGroup_SimCard = (RadioGroup) getViewById(R.id.choose_number_simcardtype);
		mEidt_ICCIDNum = (EditText) getViewById(R.id.choose_number_info_edit_iccid);
		mEdit_Street = (EditText) getViewById(R.id.choose_number_info_edit_address);
		mCBox_ServiceContract = (CheckBox) getViewById(R.id.choose_number_info_protocol);
		mText_ServiceContract = (TextView) getViewById(R.id.choose_number_info_service_contract);
		mBtn_Pay = (Button) getViewById(R.id.choose_number_info_paybtn);
		mMap_PostAddress = new HashMap<String, String>();
		mSpnr_Proivnce = (Spinner) getViewById(R.id.choose_number_info_province);
		mSpnr_Proivnce.setLayoutParams(chooseL);
		mSpnr_City = (Spinner) getViewById(R.id.choose_number_info_downcity);
		mSpnr_City.setLayoutParams(chooseL);

		// Each missing preference falls back to an empty string, which the fee code later counts
		// as zero.
		mStr_TradeId = (String) SPUtils.get(context, "tradeId", "");
		mStr_NetTypeCode = (String) SPUtils.get(context, "netTypeCode", "");
		mStr_ProviderCode = (String) SPUtils.get(context, "providerCode", "");
		mStr_SerialNumber = (String) SPUtils.get(context, "serialNumber", "");
		mStr_PreFee = (String) SPUtils.get(context, "preDeposit", "");
		mStr_RouteProvinceCode = (String) SPUtils.get(context,
				"routeProvinceCode", "");
		mStr_RouteRegionCode = (String) SPUtils.get(context,
				"routeRegionCode", "");
		mStr_PackageId = (String) SPUtils.get(context, "packageId", "");
		mStr_PackageFee = (String) SPUtils.get(context, "packageFee", "");
		mStr_Cookie = (String) SPUtils.get(context, "chooseNumberCookie", "");
	}

	@Override
	public void setModel(Bundle model) {
		// Relies on setupView having bound the views and read the preferences. The pre-deposit
		// string is divided by 100 with integer division, e.g. "5000" shows 50 and "150" shows 1;
		// an empty value shows 0.
		String promptMumber = "您选择的号码为"
				+ mStr_SerialNumber
				+ "\n"
				+ "需仅存"
				+ (Integer.parseInt(TextUtils.isEmpty(mStr_PreFee) ? "0" : mStr_PreFee) / 100)
				+ "元,"
				+ ("并订购套餐" + mStr_PackageFee + "元");
		mText_PromptChooseNumber.setText(promptMumber);

		// Starts the cascade: the province list loads first, and each province selection then
		// loads its cities.
		provinceSpinnerListener(PARENT_AREACODE);// 配置省列表
		// 省列表
		mSpnr_Proivnce
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						mStr_ProvinceName = (String) parent
								.getItemAtPosition(position);
						// Uses the map that the province list callback builds; the resulting code
						// is the parent code for the city request.
						String code = mMap_ProvinceNameWithCode.get(mStr_ProvinceName);
						mMap_PostAddress.put(PROVINCENAME, mStr_ProvinceName + ",");// 省份
						citySpinnerListener(code);
					}

					@SuppressWarnings("rawtypes")
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// Falls back to the first entry so a province name is still recorded.
						parent.setSelection(0);
						mStr_ProvinceName = (String) parent.getSelectedItem();
					}
				});

		// 市区列表
		mSpnr_City.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mStr_CityName = (String) parent.getItemAtPosition(position);
				// Only the name goes into the post address; the city code map is built but not
				// read in this class.
				mMap_PostAddress.put(CITYNAME, mStr_CityName + ",");// 市区
			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				parent.setSelection(0);
				mStr_CityName = (String) parent.getSelectedItem();
			}
		});

		// 身份证类型
		mSpnr_IDCardType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						String idcardType = (String) parent
								.getItemAtPosition(position);
						// The type list only ever holds this one entry, so the code stays at its
						// initial value "1".
						if ("身份证".equals(idcardType)) {
							mStr_PsptTypeCode = "1";
						}
					}

					@SuppressWarnings("rawtypes")
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						parent.setSelection(0);
						String idcardType = (String) parent.getSelectedItem();
						if ("身份证".equals(idcardType)) {
							mStr_PsptTypeCode = "1";
						}
					}
				});

		mText_ServiceContract.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mList_PsptTypes.add("身份证");
		mSpnr_IDCardType.setAdapter(getSpinnAdatper(mList_PsptTypes));

		// Passing -1 hits the default branch, so the SIM type starts as "micro" before the user
		// touches the radio group.
		checkedChanged(-1);
		mRGroup_SimCard
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						checkedChanged(checkedId);
					}
				});

		mText_ServiceContract.setOnClickListener(this);
		mBtn_PhotoZ.setOnClickListener(this);
		mBtn_PhotoF.setOnClickListener(this);
		mBtn_PhotoSC.setOnClickListener(this);
		mBtn_Pay.setOnClickListener(this);
	}

	/**
	 *parentAreaCode 上级地区编码
	 */
	private void provinceSpinnerListener(final String parentAreaCode) {
		mActivity.requestCityList(parentAreaCode, new ACityList() {

			@Override
			public void setCityModel(List<String> cities) {
				ArrayAdapter<String> adapter = getSpinnAdatper(cities);
				mSpnr_Proivnce.setAdapter(adapter);
				mMap_ProvinceNameWithCode = getNameCodeOfCity(parentAreaCode);				
			}
		});
	}

	private void citySpinnerListener(final String parentAreaCode) {
		mActivity.requestCityList(parentAreaCode, new ACityList() {

			@Override
			public void setCityModel(List<String> cities) {
				mSpnr_City.setAdapter(getSpinnAdatper(cities));
				mMap_CityNameWithCode = getNameCodeOfCity(parentAreaCode);
			}
		});
	}

	/** 查询地区名称与编码 */
	private Map<String, String> getNameCodeOfCity(String parentArea) {
		return DbMethod.select(context, parentArea);
	}

	/**
	 * Builds the order from preferences, fixed codes and current inputs, then starts the submit.
	 * Fees: the package fee is multiplied by 100, while the pre-deposit is used as stored. If the
	 * deposit covers the package, only the deposit is charged; otherwise only the package is.
	 */
	private void setOrderParamInfo() {
		mC_Param.setCookies(mStr_Cookie);
		
		// 计算金额
		double packageFeeSum;
		// An empty preference value counts as zero here, as in the prompt in setModel.
		double preFee = Double
				.parseDouble(TextUtils.isEmpty(mStr_PreFee) ? "0" : mStr_PreFee);
		double packageFee = Double
				.parseDouble(TextUtils.isEmpty(mStr_PackageFee) ? "0"
						: mStr_PackageFee) * 100;
		// Example: deposit "5000" and package "30" give 5000 >= 3000, so the total is 5000;
		// deposit "1000" with the same package gives a total of 3000. Both empty gives 0.
		if (preFee >= packageFee) {
			packageFeeSum = 0;
		} else {
			preFee = 0;
			packageFeeSum = packageFee;
		}
		mStr_TermFee = "0";

		mC_Param.setTermFee(mStr_TermFee);
		mDouble_FeeSum = packageFeeSum + preFee + Double.parseDouble(mStr_TermFee);
		// A total of zero marks the order as having no fee ("0"); any other total marks it "1".
		if (mDouble_FeeSum == 0) {
			mStr_HaseFee = "0";
		} else {
			mStr_HaseFee = "1";
		}
		mC_Param.setHaseFee(mStr_HaseFee);

		mStr_TermIp = ActivityUtil.getPsdnIp();
		mC_Param.setTermIp(mStr_TermIp);

		mStr_TradeTypeCode = "210";
		mC_Param.setTradeTypeCode(mStr_TradeTypeCode);

		mStr_InModeCode = "ZT";
		mC_Param.setInModeCode(mStr_InModeCode);

		mStr_BrandCode = "X001";
		mC_Param.setBrandCode(mStr_BrandCode);

		// The (int) casts drop any fraction, e.g. a package of "29.999" times 100 becomes 2999.
		mC_Param.setPackageFee(String.valueOf((int) packageFeeSum));
		mStr_FeeSum = String.valueOf((int) mDouble_FeeSum);
		mC_Param.setFeeSum(mStr_FeeSum);
		mC_Param.setPreFee(mStr_PreFee);
		mC_Param.setTradeId(mStr_TradeId);
		mC_Param.setPackageId(mStr_PackageId);
		// The subscribe id is the same trade id read from preferences.
		mStr_SubscribeId = mStr_TradeId;
		mC_Param.setSubscribeId(mStr_SubscribeId);
		mC_Param.setNetTypeCode(mStr_NetTypeCode);
		mC_Param.setSerialNumber(mStr_SerialNumber);
		mC_Param.setProviderCode(mStr_ProviderCode);
		mC_Param.setPsptTypeCode(mStr_PsptTypeCode);
		mStr_PackageKindCode = "";
		mC_Param.setPackageKindCode(mStr_PackageKindCode);
		mC_Param.setSimCardType(mStr_SimCardType);
		mStr_Remark = "";
		mC_Param.setRemark(mStr_Remark);
		mC_Param.setRouteProvinceCode(mStr_RouteProvinceCode);
		mC_Param.setRouteRegionCode(mStr_RouteRegionCode);
		mStr_CustName = mEdit_CustName.getText().toString().trim();
		mC_Param.setCustName(mStr_CustName);
		mStr_Phone = mEdit_Phone.getText().toString().trim();
		mC_Param.setPhone(mStr_Phone);
		mStr_Email = mEdit_Email.getText().toString().trim();
		mC_Param.setEmail(mStr_Email);
		mStr_PsptId = mEdit_PsptId.getText().toString().trim();
		mC_Param.setPsptId(mStr_PsptId);
		mStr_PsptAddr = "";
		mC_Param.setPsptAddr(mStr_PsptAddr);
		mStr_FaxNbr = "";
		mC_Param.setFaxNbr(mStr_FaxNbr);
		mStr_GroupCode = "";
		mC_Param.setGroupCode(mStr_GroupCode);
		mStr_PostCode = "";
		mC_Param.setPostCode(mStr_PostCode);
		// The recipient name is the customer name typed above.
		mStr_PostPerson = mStr_CustName;
		mC_Param.setPostPerson(mStr_PostPerson);
		mStr_uremark = "";
		mC_Param.setUremark(mStr_uremark);

		mStr_SimCardNo = mEidt_ICCIDNum.getText().toString().trim();
		// An empty ICCID field marks the order as having no card ("0") and sends an empty number.
		if (TextUtils.isEmpty(mStr_SimCardNo)) {
			mStr_HaseCard = "0";// 无卡
			mStr_SimCardNo = "";
		} else {
			mStr_HaseCard = "1";// 有卡
			
			// 电信、联通的卡号去掉最后一位
			if ("CTC".equals(mStr_ProviderCode)
					|| "CUC".equals(mStr_ProviderCode)) {
				// For the two provider codes checked here the last character is dropped, e.g. a
				// 20-character ICCID is sent as 19; a one-character entry becomes empty.
				int startIndex=mStr_SimCardNo.length()-1;
				mStr_SimCardNo=mStr_SimCardNo.substring(0, startIndex);
			}
		}

		mC_Param.setSimCardNo(mStr_SimCardNo);
		mC_Param.setHaseCard(mStr_HaseCard);

		mC_Param.setPsptPhotoA(mStr_PsptPhotoA);
		mC_Param.setPsptPhotoB(mStr_PsptPhotoB);
		mC_Param.setPsptPhotoSC(mStr_PsptPhotoSC);

		mStr_Street = mEdit_Street.getText().toString();
		if (TextUtils.isEmpty(mStr_Street)) {
			// An empty street becomes the literal text "null" in the joined address.
			mStr_Street = "null";
		}
		// Joins province, city and street, e.g. "P," + "C," + "Main St" gives "P,C,Main St".
		mC_Param.setPostAddress(mMap_PostAddress.get(PROVINCENAME)
				+ mMap_PostAddress.get(CITYNAME) + mStr_Street);
		LogUtils.d(mMap_PostAddress.get(PROVINCENAME) + "0000"
				+ mMap_PostAddress.get(CITYNAME) + "0000" + mStr_Street);
		// The checkbox state is passed along; it is not checked here before submitting.
		mC_Param.setServiceContract(mCBox_ServiceContract.isChecked());
		new SubmitOrderHandler(context).execute();
	}

	@SuppressWarnings("deprecation")
	private ArrayAdapter<String> getSpinnAdatper(List<String> list) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.spinner_style, list);
		adapter.setDropDownViewResource(R.layout.spinner_style);
		return adapter;
	}

	/**
	 * Any id other than the nano button, including -1, maps to "micro".
	 */
	private void checkedChanged(int checkedId) {
		switch (checkedId) {
		case R.id.choose_number_small_card:
			mStr_SimCardType = "micro";
			break;
		case R.id.choose_number_nano_card:
			mStr_SimCardType = "nano";
			break;
		default:
			mStr_SimCardType = "micro";
			break;
		}
	}

	@Override
	public void onClick(View v) {
		String pageHintZ, pageHintF, pageHintSC;
		switch (v.getId()) {
		case R.id.choose_number_info_paybtn: // 支付
			pauseView(mBtn_Pay);
			setOrderParamInfo();
			break;
		case R.id.choose_number_info_service_contract:
			startActivity(new Intent(getActivity(), ServiceContractActivity.class));
			break;
		case R.id.choose_number_info_upload_z_pic:	//身份证正面
			pageHintF = getButtonText(mBtn_PhotoF);
			pageHintSC = getButtonText(mBtn_PhotoSC);
			// Refuses to start a new photo while either of the other two buttons still shows the
			// uploading suffix, and shows a toast saying which one.
			if (promptToast(pageHintF, "反面") || promptToast(pageHintSC, "手持")) {
				return;
			}
			// Cancels any upload in progress before mPhotoFaceTag is overwritten, so a late result
			// is not filed under the new photo type.
			LanmeTecUtils.uploadCancel();
			mPhotoFaceTag = Z;
			choosePhotoUploadType();
			break;
		case R.id.choose_number_info_upload_f_pic: //身份证反面
			pageHintZ = getButtonText(mBtn_PhotoZ);
			pageHintSC = getButtonText(mBtn_PhotoSC);
			if (promptToast(pageHintZ, "正面") || promptToast(pageHintSC, "手持")) {
				return;
			}
			LanmeTecUtils.uploadCancel();
			mPhotoFaceTag = F;
			choosePhotoUploadType();
			break;
		case R.id.choose_number_info_upload_sc_pic://手持照片
			pageHintZ = getButtonText(mBtn_PhotoZ);
			pageHintF = getButtonText(mBtn_PhotoF);
			if (promptToast(pageHintZ, "正面") || promptToast(pageHintF, "反面")) {
				return;
			}
			LanmeTecUtils.uploadCancel();
			mPhotoFaceTag = SC;
			choosePhotoUploadType();
			break;
		default:
			break;
		}
	}

	private String getButtonText(Button button) {
		return button.getText().toString().trim();
	}

	/**
	 * 页面提示
	 * 
	 * @param nextBtnText
	 *            按钮文本
	 * @param pictureFace
	 *            照片平面
	 * @return true 提示正在上传
	 */
	private boolean promptToast(String nextBtnText, String pictureFace) {
		// The hand-held case words the message differently from the front and back cases.
		if (nextBtnText.endsWith(UPLOADSUFFIX)) {
			if (pictureFace.equals("手持")) {
				T.showShort(context, pictureFace + "证件上传中请稍等...");
			} else {
				T.showShort(context, "证件" + pictureFace + "上传中请稍等...");
			}
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		long file_Size = 0;
		// Request code 100 is handled as an album pick; only this path measures the file size.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK
				&& data != null) {
			mFile_Photo = ActivityUtil.getImagePathOfAlbum(context, data);
			file_Size = ActivityUtil.getFileSizes(mFile_Photo);
		}

		// Request code 200 is handled as a camera shot, rebuilt from the path saved when the
		// camera was opened; resultCode is not checked here.
		if (requestCode == 200) {
			mFile_Photo = ActivityUtil.savePathOfPhoto(mStr_CameraPath);
		}
		LogUtils.d("========file_Size:"
				+ ActivityUtil.formetFileSize(file_Size) + "=====file_Size:"
				+ file_Size + "======");
		// 图片不能超过2M
		if (file_Size >= 2097152L) {
			T.showShort(context, "请上传小于2M的图片");
			return;
		}

		// Uploads off the main thread through run; a null file shows a prompt instead.
		if (mFile_Photo != null) {
			new Thread(this).start();
		} else {
			T.showShort(context, "请选择证件照片");
		}
	}

	/** 照片从相机或者相册选择 */
	private void choosePhotoUploadType() {
		// 实例化PopupView
		mPopup_Window = new PopupView(mActivity, new PopupItemOnClickImp());
		// 显示窗口
		mPopup_Window.showAtLocation((View) mActivity.findViewById(R.id.choose_activity),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置布局位置
	}

	// 为弹出窗口实现监听类
	private class PopupItemOnClickImp implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Dismisses the popup first, then either opens the camera and keeps its output path
			// for onActivityResult, or opens the album.
			mPopup_Window.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo: // 照片从相机选择
				mStr_CameraPath = ActivityUtil.getImageFromCamera(context,
						InfoViewFragemnt.this);
				break;
			case R.id.btn_pick_photo:// 照片从相册选择
				ActivityUtil.openAlbum(context, InfoViewFragemnt.this);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void run() {
		// Locks on the fragment itself. The index passed (0, 1 or 2) matches Z, F and SC, and the
		// button for that photo is handed to the upload helper with its label.
		synchronized (this) {
			if (mPhotoFaceTag == Z) {
				LanmeTecUtils.uploadImg(context, 0,
						mFile_Photo.getAbsolutePath(), mBtn_PhotoZ, "证件正面",
						null, this, null);
			}

			if (mPhotoFaceTag == F) {
				LanmeTecUtils.uploadImg(context, 1,
						mFile_Photo.getAbsolutePath(), mBtn_PhotoF, "证件反面",
						null, this, null);
			}

			if (mPhotoFaceTag == SC) {
				LanmeTecUtils.uploadImg(context, 2,
						mFile_Photo.getAbsolutePath(), mBtn_PhotoSC, "手持证件",
						null, this, null);
			}
		}
	}

	@Override
	public void uploadImg(String photoid, String it) {
		// Files the returned id under the photo type chosen when the upload started, as recorded
		// in mPhotoFaceTag.
		if (mPhotoFaceTag == Z) {
			mStr_PsptPhotoA = photoid;
		}

		if (mPhotoFaceTag == F) {
			mStr_PsptPhotoB = photoid;
		}

		if (mPhotoFaceTag == SC) {
			mStr_PsptPhotoSC = photoid;
		}
		// Clearing the file and setting the tag to -1 ends this upload, so a second callback
		// stores nothing.
		mFile_Photo = null;
		mPhotoFaceTag = -1;
	}

	/**
	 * Sends mC_Param through SubmitOrderModel in doTask and acts on the returned string in
	 * updateUI.
	 */
	class SubmitOrderHandler extends HandlerHelp {
		private SubmitOrderModel mModel;
		private String mStr_PayTradeId;

		public SubmitOrderHandler(Context context) {
			super(context);
			mModel = new SubmitOrderModel(context);
		}

		@Override
		public void updateUI() {
			// An empty result changes nothing, and the user stays on this page.
			if (TextUtils.isEmpty(mStr_PayTradeId)) {
				return;
			}
			// A result starting with "error" is shown as a toast after removing every "error" in
			// it, and the page does not advance.
			if (mStr_PayTradeId.startsWith("error")) {
				String errStr=mStr_PayTradeId.replace("error", "");
				T.showShort(InfoViewFragemnt.this.context, errStr);
				return;
			}

			// On success the activity switches to the payment fragment and step 3, the used trade
			// id is removed, and the total, payment trade id and trade type are saved under the
			// public keys above for the next step.
			mActivity.mFragment = new PayViewFragemnt();
			mActivity.moveLine(3);
			SPUtils.remove(InfoViewFragemnt.this.context, "tradeId");
			// Stored as a whole number, e.g. 3000.0 is saved as "3000".
			SPUtils.put(InfoViewFragemnt.this.context, SPFEESUM, String.valueOf((int) mDouble_FeeSum));
			SPUtils.put(InfoViewFragemnt.this.context, SPPAYTRADEID, mStr_PayTradeId);
			SPUtils.put(InfoViewFragemnt.this.context, SPTRADETYPECODE, "210");
		}

		@Override
		public void doTask(Message msg) throws Exception {
			LogUtils.d("========param:"+mC_Param.toString());
			// The model's return value is kept as-is and read back in updateUI.
			mStr_PayTradeId = mModel.RequestSelectSubmitOrder(mC_Param);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
}

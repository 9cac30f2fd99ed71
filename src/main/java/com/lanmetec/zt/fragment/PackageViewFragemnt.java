package com.lanmetec.zt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetec.zt.ChooseNumberActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.adapter.PackageLeftAdapter;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;
import com.lanmetec.zt.entity.qryavailablepackage.PackageListEntity;
import com.lanmetec.zt.model.PackageViewModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 套餐Fragemnt
 * 
 */
public class PackageViewFragemnt extends BaseNewFragment implements
		AdapterView.OnItemClickListener {

	private ChooseNumberActivity mActivity;

	private TextView mText_ShoosedInfo;
	private Button mBtn_Next;// 下一步按钮
	private ListView mList_Package;// 左侧List
	private TextView mText_PackageInfo, mText_PackageNotice;

	private String mStr_SerialNumber = "";// 预选号码

	private String mStr_BaseAmount = "";// 保底消费

	private String mStr_PreDeposit = "";// 预存款

	private String mStr_NetTypeCode = "";// 网络类型编码

	private String mStr_ProviderCode = "";// 运营商编码

	private PackageLeftAdapter mAdapter;

	private String mStr_TradeId;

	public static final String SPPACKAGEID = "packageId";
	public static final String SPPACKAGEFEE = "packageFee";

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.choose_number_package, null);
	}

	@Override
	public void setupView() {
		mActivity = (ChooseNumberActivity) context;

		mStr_SerialNumber = (String) SPUtils.get(context, "serialNumber", "");
		mStr_BaseAmount = (String) SPUtils.get(context, "baseAmount", "");
		mStr_PreDeposit = (String) SPUtils.get(context, "preDeposit", "");
		mStr_NetTypeCode = (String) SPUtils.get(context, "netTypeCode", "");
		mStr_ProviderCode = (String) SPUtils.get(context, "providerCode", "");

		mText_ShoosedInfo = (TextView) getViewById(R.id.choose_number_package_hint);// 预存款和保底消费显示
		mBtn_Next = (Button) getViewById(R.id.choose_number_package_nextbtn);
		mList_Package = (ListView) getViewById(R.id.choose_number_package_list);
		mText_PackageInfo = (TextView) getViewById(R.id.choose_number_package_info);
		mText_PackageNotice = (TextView) getViewById(R.id.choose_number_package_notice);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {

		// 若是CTC号码，显示备注
		if ("CTC".equals(mStr_ProviderCode)) {
			mText_PackageNotice.setVisibility(View.VISIBLE);
		} else {
			mText_PackageNotice.setVisibility(View.GONE);
		}

		// 保底与预存款显示
		mText_ShoosedInfo.setText("您选择的号码为" + mStr_SerialNumber + "\n需仅存"
				+ Integer.parseInt(TextUtils.isEmpty(mStr_PreDeposit) ? "0" : mStr_PreDeposit) / 100 + "元，每月保底消费"
				+ Integer.parseInt(TextUtils.isEmpty(mStr_BaseAmount) ? "0" : mStr_BaseAmount) / 100 + "元");

		mBtn_Next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mActivity.mFragment = new InfoViewFragemnt();

				mActivity.moveLine(2);
			}
		});

		// 初始设置下一步按钮不可用
		setButtonNext(false);

		// 第一步，获取Package列表
		new QryAvailablePackage(context).execute();
	}

	class QryAvailablePackage extends HandlerHelp {

		private PackageViewModel mModel;

		private PackageListEntity mEntity;

		public QryAvailablePackage(Context context) {
			super(context);
			mModel = new PackageViewModel(context);
			// 请求框
			AbDialogUtil.showProgressDialog(context, 0,
					"正在查询套餐列表,请稍候...").setCancelable(false);
		}

		@Override
		public void updateUI() {
			// 取消提示框
			AbDialogUtil.removeDialog(PackageViewFragemnt.this.context);

			List<PackageDetail> list = mEntity.getResult();

			// 判断是否有数据
			if (list == null || list.size() == 0) {
				setButtonNext(false);
				return;
			} else {
				setButtonNext(true);
			}

			// 对获取到的列表进行排序
			Collections.sort(list, new Comparator<PackageDetail>() {

				@Override
				public int compare(PackageDetail lhs, PackageDetail rhs) {
					return Double.valueOf(lhs.getPrice()).compareTo(
							Double.valueOf(rhs.getPrice()));
				}
			});

			mAdapter = new PackageLeftAdapter(list, PackageViewFragemnt.this.context);

			mList_Package.setAdapter(mAdapter);

			// Package列表设置默认显示
			mAdapter.setDefSelect(0);

			// 默认套餐信息的设置
			PackageDetail defDetail = list.get(0);
			dealPackageDetail(defDetail);

			// 选项列表点击事件
			mList_Package.setOnItemClickListener(PackageViewFragemnt.this);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestPackage(mStr_ProviderCode, "", "",
					mStr_NetTypeCode);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// 无网络时，“下一步” 按钮不可点击
			setButtonNext(false);
			// 取消提示框
			AbDialogUtil.removeDialog(PackageViewFragemnt.this.context);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 设置默认被选
		mAdapter.setDefSelect(position);
		// 处理点击对象
		dealPackageDetail((PackageDetail) parent.getItemAtPosition(position));
	}

	private void dealPackageDetail(PackageDetail detail) {
		String invoice = detail.getInvoice();// 详情
		String inflow = detail.getInflow();// 上网
		String insms = detail.getInsms();// 短信

		String packageId = detail.getId();
		String packageFee = String.valueOf(detail.getPrice());

		// 缓存套餐Id
		SPUtils.put(context, SPPACKAGEID, packageId);
		SPUtils.put(context, SPPACKAGEFEE, packageFee);

		String packageInfo = (TextUtils.isEmpty(invoice) ? ""
				: (invoice + "\n\n"))// 详情
				+ (TextUtils.isEmpty(inflow) ? ""
						: ((inflow.replace("1X\u0003G", " ").replace("1XG", "")
								.replace("上网", "") + "\n\n")))// 上网
				+ (TextUtils.isEmpty(insms) ? "" : (insms + "\n\n"))// 短信
				+ "接听：全国免费";// 接听，固定全国免费

		mText_PackageInfo.setText(packageInfo.trim());
	}

	/**
	 * 设置下一步按钮可用不可用
	 * 
	 * @param isEnable
	 */
	private void setButtonNext(boolean isEnable) {
		mBtn_Next.setFocusable(isEnable);
		mBtn_Next.setClickable(isEnable);
	}

}

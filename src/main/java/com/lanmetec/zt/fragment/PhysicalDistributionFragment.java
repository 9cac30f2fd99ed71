/*
 * Shows the delivery details of one order: recipient name, phone and address, a fixed carrier
 * name, and a list of tracking steps grouped by day. setModel asks the hosting OrdersInfoActivity
 * for the order data through requestOrdersInfo. ordersInfo then fills the recipient views, keeps
 * the trade id and starts RouteInfoHandler, whose doTask fetches route records for that id and
 * whose updateUI appends one item view per record. The back button either resets the header title
 * or closes the activity, depending on the TYPE argument, and then removes this fragment.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.qryrouteinfo.QryRouteInfoEntity;
import com.lanmetec.zt.entity.qryrouteinfo.RouteInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.Tarde;
import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;
import com.lanmetec.zt.model.WtQryRouteInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.OrdersFpdItemView;

import java.util.List;

/***
 * 物流信息界面
 *
 */
public class PhysicalDistributionFragment extends BaseNewFragment implements
		OrdersInfoActivity.IOrdersInfoCallBack, View.OnClickListener {

	private Button mBackBtn;// 返回按钮
	private TextView mNameText;// 姓名文本显示
	private TextView mAddressText;// 地址文本显示
	private TextView mPhoneText;// 手机文本
	private TextView mCarrierName;// 物流商名称
	private TextView mCarrierNo;// 物流商单号
	private LinearLayout mCarrierInfo;// 物流信息显示容器
	private String mStr_TradeId;// 用户订单号
	private OrdersFpdItemView mItemView;// 自己定义的物流item
	private OrdersInfoActivity mActivity;
	private LayoutInflater mInfalter;
	/**
	 * Day part of the previously added route item; it starts empty, so the first record with a day
	 * always gets a day heading.
	 */
	private String mStr_Date = "";
	private int mType;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.fragment_physical_distribution, null);
	}

	@Override
	public void setupView() {
		mActivity = (OrdersInfoActivity) context;
		mInfalter = LayoutInflater.from(context);
		mNameText = (TextView) getViewById(R.id.orders_fpd_name);
		mAddressText = (TextView) getViewById(R.id.orders_fpd_address);
		mPhoneText = (TextView) getViewById(R.id.orders_fpd_phone);
		mCarrierName = (TextView) getViewById(R.id.orders_fpd_common_carrier_name);
		mCarrierNo = (TextView) getViewById(R.id.orders_fpd_carrier_no);
		mCarrierInfo = (LinearLayout) getViewById(R.id.orders_fpd_list_carrier_infos);
		mBackBtn = (Button) getViewById(R.id.orders_fpd_back_btn);
		// Defaults to -1 when the argument is absent, which makes the back button finish the
		// activity.
		mType = getArguments().getInt("TYPE", -1);
		mActivity.mHeadLayout.getContentView().setText("物流信息");
	}

	@Override
	public void setModel(Bundle saveBundle) {
		mCarrierName.setText("顺丰快递");
		// The carrier name is fixed text and the carrier number is cleared; neither comes from the
		// order data.
		mCarrierNo.setText("");
		mActivity.requestOrdersInfo(this);
		mBackBtn.setOnClickListener(this);
	}

	@Override
	public void ordersInfo(Object obj) {
		// The activity must pass a QueryTradeInfoEntity, or the cast throws ClassCastException.
		QueryTradeInfoEntity entity = (QueryTradeInfoEntity) obj;
		LogUtils.d("=====entity:" + entity.toString() + "=========");
		List<Tarde> tardes = entity.getTrade();
		List<TradeCustPersons> persons = entity.getTradeCustPerson();
		// Every trade overwrites mStr_TradeId and every person overwrites the recipient views, so
		// the last item of each list is what is used.
		for (Tarde tarde : tardes) {
			showTardeInfo(tarde);
		}
		for (TradeCustPersons personsz : persons) {
			showTradeCustPersons(personsz);
		}
		// Started after the loops so that doTask reads the trade id just stored; with no trades it
		// sends whatever mStr_TradeId held before, possibly null.
		new RouteInfoHandler(context).execute();
	}

	@Override
	public void onClick(View v) {
		// Types 4 and 8 reset the header title to an order-list name; any other type closes the
		// whole activity. The fragment is removed in every case.
		switch (mType) {
		case 4:
			mActivity.mHeadLayout.getContentView().setText("待收货订单");
			break;
		case 8:
			mActivity.mHeadLayout.getContentView().setText("交易完成");
			break;
		default:
			mActivity.finish();
			break;
		}
		removeFragment(this);
	}

	/** 添加收件人信息 */
	private void showTradeCustPersons(TradeCustPersons personsz) {
		mNameText.setText(personsz.getCustName());

		mPhoneText.setText(personsz.getPhone());

		mAddressText.setText(personsz.getPostAddress());

	}

	/** 添加订单号 */
	private void showTardeInfo(Tarde tarde) {
		mStr_TradeId = tarde.getTradeId();
	}

	/** 获取物流信息 */
	class RouteInfoHandler extends HandlerHelp {
		private WtQryRouteInfoModel mModel;
		private RouteInfoEntity mEntity;

		public RouteInfoHandler(Context context) {
			super(context);
			mModel = new WtQryRouteInfoModel(context);
		}

		@Override
		public void updateUI() {
			LogUtils.d("=======mEntity:" + mEntity + "==========");
			// A null entity shows nothing; a code other than "0000" shows the server's description
			// as a toast.
			if (mEntity != null) {
				if ("0000".equals(mEntity.getRespCode())) {
					List<QryRouteInfoEntity> list = mEntity.getResult();
					for (int i = 0; i < list.size(); i++) {
						showRouteInfoUI(list.get(i), (i + 1), list.size());
					}
				} else {
					T.showShort(PhysicalDistributionFragment.this.context, mEntity.getRespDesc());
				}
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestRouteInfo(mStr_TradeId);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	/** 显示物流进程信息 */
	private void showRouteInfoUI(QryRouteInfoEntity data, int i, int size) {
		String date = data.getAccept_time();
		// The accept time is split at spaces into a day part and a time part. Example: two records
		// whose times share the same day part D add one item showing D with the first time, then
		// an item showing only the second time.
		String[] arrypDate = date.split(" ");
		// A record whose day part is empty adds no view.
		if (!TextUtils.isEmpty(arrypDate[0])) {
			if (mStr_Date.equals(arrypDate[0])) {
				mItemView = getItemView();
				mItemView.setShowTimeAndContent(arrypDate[1], data.getRemark());
			} else {
				mStr_Date = arrypDate[0];
				mItemView = getItemView();
				mItemView.setShowDate(arrypDate[0]);
				mItemView.setShowTimeAndContent(arrypDate[1], data.getRemark());
			}
			mCarrierInfo.addView(mItemView);
		}
	}

	/** 绑定布局 */
	private OrdersFpdItemView getItemView() {
		// A new view is inflated for each record, since a view can only be added to one parent.
		return (OrdersFpdItemView) mInfalter.inflate(
				R.layout.item_orders_physical, null);
	}
}

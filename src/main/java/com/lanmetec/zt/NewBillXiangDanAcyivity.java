/*
 * Shows the carried-over balance details for one category as a table. The category key comes from
 * the launching intent. A HandlerHelp subclass fetches the balance summary for the logged-in
 * user's name, and updateUI turns the matching transfer entries into rows for an XListView.
 * getIntentValue stores the key in you, setModel starts the request, and updateUI reads both you
 * and the views found by setupView, so those must be set before results are shown. The key selects
 * the rows, the caption text and the label of the fourth header column.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.NewBillXiangDanAdapter;
import com.lanmetec.zt.adapter.PhoneticAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.NewBillXiangDanEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.Detailinfo;
import com.lanmetec.zt.entity.qrybillvaluesum.TransferValueSumEntity;
import com.lanmetec.zt.model.BillValueSumModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.CommonUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;
import com.lanmetec.zt.view.PhoneticItemView;
import com.lanmetec.zt.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both XListView callbacks are empty and pull refresh is off, so the list is filled once, from the
 * single request started in setModel.
 */
public class NewBillXiangDanAcyivity extends BaseNewActivity implements
		XListView.OnXListViewListener {
	private XListView mXList_data;
	private PhoneticItemView mLinear_TitlePhonetic;
	private PhoneticAdapter mPhoneticAdapter;
	/**
	 * Row data for the adapter. updateUI fills it with detail rows followed by one total row for
	 * each matched transfer entry. It stays null when the response has no transfer entries.
	 */
	private List<NewBillXiangDanEntity> newBillXiangDanEntityList;
	private NewBillXiangDanAdapter newBillXiangDanAdapter;
	/**
	 * Bill id chosen by the caller: "1" is voice, "2" is data and "3" is SMS, as the branch
	 * comments in updateUI label them. Any other non-null value yields no rows and no caption.
	 */
	private String you = "";
	private TextView new_bill_xiangdan_text;

	@Override
	public void setupView() {
		new_bill_xiangdan_text = (TextView) findViewById(R.id.new_bill_xiangdan_text);
		mXList_data = (XListView) findViewById(R.id.new_bill_xiangdan_list);
		// Pull-to-refresh is off. The load mode 1 set here is switched to 2 by updateUI once
		// transfer entries arrive.
		mXList_data.setPullRefreshEnable(false);
		mXList_data.setFooterReady(false);
		mXList_data.setPullLoadEnable(1);
		mXList_data.setRefreshTime(CommonUtil.getStringDateTime());
		mXList_data.setXListViewListener(this);
	}

	@Override
	public NewBillXiangDanAcyivity setContent() {
		setContentView(R.layout.new_bill_xiangdan);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();// 头部
		// The query key is the user name held in BaseApplication.mUser.
		new BillValueSumHandler(context, BaseApplication.mUser.getUserName())
				.execute();
	}

	@Override
	public boolean getIntentValue() {
		// getStringExtra returns null when the extra is absent, so you then holds null instead of
		// its empty default.
		you = getIntent().getStringExtra(NewBillValueSumActivity.YOU);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly. For both back and menu the method returns false without
		// calling super, so neither key is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void configuredCommonHead() {
		// The header back arrow closes the screen the same way the hardware back key does.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "结余详情", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	/**
	 * Carries one summary request. doTask stores the model's response in entityList and updateUI
	 * builds the table from it. When doTask produced nothing, updateUI sees null and only logs.
	 */
	class BillValueSumHandler extends HandlerHelp {

		/**
		 * User name passed in by setModel, used as the query key.
		 */
		private String serialNumber;
		private BillValueSumListEntity entityList;
		private BillValueSumModel model;
		private List<BillValueSumEntity> billValueSum;
		private List<TransferValueSumEntity> transferValueSum;

		public BillValueSumHandler(Context context, String serialNumber) {
			super(context);
			this.serialNumber = serialNumber;
			model = new BillValueSumModel(context);
		}

		@Override
		public void doTask(Message message) throws Exception {
			entityList = model.RequestBillValueSumListEntity(serialNumber);// 获取账单余量汇总查询
		}

		/**
		 * No offline fallback: nothing is fetched here, so entityList is left unset.
		 */
		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {
		}

		@Override
		public void updateUI() {
			if (entityList == null) {
				LogUtils.d("======" + "entityList:没有请求到数据" + "======");
				return;
			}
			transferValueSum = entityList.getTransferValueSum();// 账单转移结余
			// Rows are built only when the response has transfer entries. The loop keeps only the
			// entries whose bill id equals you, and the three blocks below differ only in which id
			// they accept and in how they format amounts.
			if (transferValueSum.size() > 0) {
				mXList_data.setPullLoadEnable(2);
				newBillXiangDanEntityList = new ArrayList<NewBillXiangDanEntity>();
				for (int i = 0; i < transferValueSum.size(); i++) {
							// A total row is created for every entry, but it is added only when
							// the entry matches and its id is 1, 2 or 3.
							NewBillXiangDanEntity newBillXiangDanEntity = new NewBillXiangDanEntity();
							String billId = transferValueSum.get(i).getBillId();
							if (!"".equals(you) && you.equals(billId)) {
								// Data entry. For example, two Detailinfo items yield three rows:
								// the two detail rows in list order, then the total row. Amounts
								// go through ActivityUtil.getTrafficMB, except a used value of
								// exactly "0", which is shown as is.
								if ("2".equals(billId)) {// 结转至本月流量
									for (int j = 0; j < transferValueSum.get(
											i).getDetailinfo().size(); j++) {
										NewBillXiangDanEntity newBillXiangDanEntity1 = new NewBillXiangDanEntity();
										String startDate = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getStartDate();// 结余起始月份
										String baseValue1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getBaseValue();// 基本资费
										String usedValue1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getUsedValue();// 已使用量
										String leftValue1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getLeftValue();// 剩余量
										String endDate = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getEndDate();// 失效日期
										// Column mapping: text1 is the start month, text2 the base
										// amount, text3 used, text4 left and text5 the expiry
										// date. The cast throws if getDetailinfo holds anything
										// other than Detailinfo.
										newBillXiangDanEntity1.setText1(ActivityUtil
												.splitDate(startDate));
										newBillXiangDanEntity1.setText2(ActivityUtil.getTrafficMB(baseValue1));
										if("0".equals(usedValue1)){
											newBillXiangDanEntity1.setText3(usedValue1);
										}else{
											newBillXiangDanEntity1.setText3(ActivityUtil.getTrafficMB(usedValue1));
										}
										newBillXiangDanEntity1.setText4(ActivityUtil.getTrafficMB(leftValue1));
										newBillXiangDanEntity1
										.setText5(ActivityUtil
												.splitDate2(endDate));
										newBillXiangDanEntityList
												.add(newBillXiangDanEntity1);
									}
									// The total row takes the entry's own summed values and leaves
									// text5 unset, so it has no expiry date.
									newBillXiangDanEntity.setText1("累计");// 项目
									newBillXiangDanEntity.setText2(ActivityUtil.getTrafficMB(transferValueSum.get(i)
											.getBaseValue()));// 资费
									if("0".equals(transferValueSum.get(i).getUsedValue())){
										newBillXiangDanEntity.setText3(transferValueSum
												.get(i).getUsedValue());// 已使用
									}else{
										newBillXiangDanEntity.setText3(ActivityUtil.getTrafficMB(transferValueSum.get(i)
												.getUsedValue()));// 已使用
									}
									newBillXiangDanEntity.setText4(ActivityUtil.getTrafficMB(transferValueSum
											.get(i).getLeftValue()));// 剩余量
									newBillXiangDanEntityList
											.add(newBillXiangDanEntity);
								}
							}
							if (!"".equals(you) && you.equals(billId)) {
								// Voice entry: same row layout as data, but all amounts are passed
								// through unformatted, including zero used values.
								if ("1".equals(billId)) {// 结转至本月语音详情
									for (int j = 0; j < transferValueSum.get(
											i).getDetailinfo().size(); j++) {
										NewBillXiangDanEntity newBillXiangDanEntity1 = new NewBillXiangDanEntity();
										String startDate1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getStartDate();// 结余起始月份
										String baseValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getBaseValue();// 基本资费
										String usedValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getUsedValue();// 已使用量
										String leftValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getLeftValue();// 剩余量
										String endDate1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getEndDate();// 失效日期

										newBillXiangDanEntity1.setText1(ActivityUtil
												.splitDate(startDate1));
										newBillXiangDanEntity1
												.setText2(baseValue2);
										newBillXiangDanEntity1
												.setText3(usedValue2);
										newBillXiangDanEntity1
												.setText4(leftValue2);
										newBillXiangDanEntity1
												.setText5(ActivityUtil
														.splitDate2(endDate1));
										newBillXiangDanEntityList
												.add(newBillXiangDanEntity1);
									}
									newBillXiangDanEntity.setText1("累计");// 项目
									newBillXiangDanEntity
											.setText2(transferValueSum.get(i)
													.getBaseValue());// 资费
									newBillXiangDanEntity
											.setText3(transferValueSum.get(i)
													.getUsedValue());// 已使用
									newBillXiangDanEntity
											.setText4(transferValueSum.get(i)
													.getLeftValue());// 剩余量
									newBillXiangDanEntityList
											.add(newBillXiangDanEntity);
								}
							}
							if (!"".equals(you) && you.equals(billId)) {
								// SMS entry: identical to the voice block, with amounts shown raw.
								if ("3".equals(billId)) {// 结转至本月短信详情
									for (int j = 0; j < transferValueSum.get(
											i).getDetailinfo().size(); j++) {
										NewBillXiangDanEntity newBillXiangDanEntity1 = new NewBillXiangDanEntity();
										String startDate1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getStartDate();// 结余起始月份
										String baseValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getBaseValue();// 基本资费
										String usedValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getUsedValue();// 已使用量
										String leftValue2 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getLeftValue();// 剩余量
										String endDate1 = ((Detailinfo) transferValueSum
												.get(i).getDetailinfo().get(j))
												.getEndDate();// 失效日期

										newBillXiangDanEntity1.setText1(ActivityUtil
												.splitDate(startDate1));
										newBillXiangDanEntity1
												.setText2(baseValue2);
										newBillXiangDanEntity1
												.setText3(usedValue2);
										newBillXiangDanEntity1
												.setText4(leftValue2);
										newBillXiangDanEntity1
												.setText5(ActivityUtil
														.splitDate2(endDate1));
										newBillXiangDanEntityList
												.add(newBillXiangDanEntity1);
									}
									newBillXiangDanEntity.setText1("累计");// 项目
									newBillXiangDanEntity
											.setText2(transferValueSum.get(i)
													.getBaseValue());// 资费
									newBillXiangDanEntity
											.setText3(transferValueSum.get(i)
													.getUsedValue());// 已使用
									newBillXiangDanEntity
											.setText4(transferValueSum.get(i)
													.getLeftValue());// 剩余量
									newBillXiangDanEntityList
											.add(newBillXiangDanEntity);
								}
							}
				}
			}
			// The null check builds the header row and the adapter only once per activity
			// instance. The adapter receives the list reference built above.
			if (mLinear_TitlePhonetic == null) {
				mLinear_TitlePhonetic = (PhoneticItemView) LayoutInflater.from(context).inflate(R.layout.item_view_phonetic, null);
				mLinear_TitlePhonetic.setBackgroundColor(getResources().getColor(R.color.bg_orders_table_title));
				// All five header cells get white text and the bordered background. The first
				// three labels are fixed: time, carried over and used.
				mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_CallTypeName(), "时间");
				mLinear_TitlePhonetic.setTextColor(mLinear_TitlePhonetic.getmText_CallTypeName(), getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(mLinear_TitlePhonetic.getmText_CallTypeName(), R.drawable.bg_orders_tab_boder);
				mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_StartTime(), "结转");
				mLinear_TitlePhonetic.setTextColor(mLinear_TitlePhonetic.getmText_StartTime(), getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(mLinear_TitlePhonetic.getmText_StartTime(), R.drawable.bg_orders_tab_boder);
				mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_CallDuration(), "已使用");
				mLinear_TitlePhonetic.setTextColor(mLinear_TitlePhonetic.getmText_CallDuration(), getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(mLinear_TitlePhonetic.getmText_CallDuration(), R.drawable.bg_orders_tab_boder);
				
				// The caption and the fourth header label depend on you: minutes for voice, MB for
				// data, items for SMS. For any other value, neither is set here.
				if("1".equals(you)){
					new_bill_xiangdan_text.setText("结转至本月语音详情(单位：分钟)");
					mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_OtherNumber(), "剩余时长");
				}
				if("2".equals(you)){
					new_bill_xiangdan_text.setText("结转至本月流量详情(单位：MB)");
					mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_OtherNumber(), "剩余流量");
				}
				if("3".equals(you)){
					new_bill_xiangdan_text.setText("结转至本月短信详情(单位：条)");
					mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_OtherNumber(), "剩余条数");
				}
				mLinear_TitlePhonetic.setTextColor(mLinear_TitlePhonetic.getmText_OtherNumber(), getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(mLinear_TitlePhonetic.getmText_OtherNumber(), R.drawable.bg_orders_tab_boder);
				mLinear_TitlePhonetic.setTextContent(mLinear_TitlePhonetic.getmText_LongTypeName(), "失效日期");
				mLinear_TitlePhonetic.setTextColor(mLinear_TitlePhonetic.getmText_LongTypeName(), getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(mLinear_TitlePhonetic.getmText_LongTypeName(), R.drawable.bg_orders_tab_boder);
				// The header is added before the adapter is set, so it sits above the data rows.
				mXList_data.addHeaderView(mLinear_TitlePhonetic);
				newBillXiangDanAdapter = new NewBillXiangDanAdapter(newBillXiangDanEntityList, context);
				mXList_data.setAdapter(newBillXiangDanAdapter);
			}
		}
	}

	/**
	 * Empty because the list is filled once from the single request. Nothing reloads on refresh or
	 * load-more.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}
}

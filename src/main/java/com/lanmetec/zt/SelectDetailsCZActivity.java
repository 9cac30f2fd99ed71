/*
 * Shows the logged-in user's recharge records for a month picked from a spinner, paging through
 * them with the XListView load-more footer. dealDate fills the spinner's month list from saved
 * preferences before setModel builds the adapter on it. Picking a month clears the list and starts
 * GetDetailsHandler for the first page. onLoadMore advances the paging counters and starts another
 * handler for the same month. Each handler's doTask stores the reply in the shared tradeInfoList
 * field, which its updateUI reads to add the table header once and then either create the adapter
 * or append to it.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.TradeInfoAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListEntity;
import com.lanmetec.zt.model.WtQryUserBillInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.CommonUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;
import com.lanmetec.zt.view.TradeInfoItemView;
import com.lanmetec.zt.view.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * 查询充值记录界面
 */

public class SelectDetailsCZActivity extends BaseNewActivity implements
		XListView.OnXListViewListener {
	
	private RelativeLayout mShijian_relative;
	private TextView nowDate;
	//查询数据的下拉框控件
	private Spinner dataSpinner;
	//列表显示数据
	private XListView mXList_data;
	//查询充值记录的返回的实体
	private WtQueryTradeInfoListEntity tradeInfoList;
	//从其他页面传过来的名字
	private String name;

	//给list的头部设置样式
	private TradeInfoItemView mLinear_TitleTradeInfo;
	//加载list数据的对象
	private TradeInfoAdapter mTradeInfoAdapter;
	/**
	 * Holds the month of the most recently created handler, set in its constructor, so onLoadMore
	 * keeps paging that month.
	 */
	private String mStr_ValueDate;
	private String type = "1";
	/**
	 * Appended to the digits-only month to form the query start, e.g. '201806' + startTime gives
	 * '20180601 00:00:00'; endTime is appended to CommonUtil.getDate(bill_cycle) for the end.
	 */
	private String startTime = "01 00:00:00";
	private String endTime=" 23:59:59";

	// 下拉的数据集合
	private List<String> lastValue = new ArrayList<String>();
	// 从第几条开始
	private int start = 1;
	/**
	 * First-page bounds used for every new month; start and end below advance from them in
	 * onLoadMore, and clearDataOfAdapter resets them.
	 */
	private static final int INTSTART = 1;
	private static final int INTEND = 10;

	// 到第几条
	private int end = 10;

	// 正在加载的进度条
	private ProgressBar progressBar;

	@Override
	public void setupView() {
		configuredCommonHead();
		mXList_data = (XListView) findViewById(R.id.number_of_calls_list);
		// 设置能否下拉刷新
		mXList_data.setPullRefreshEnable(false);
		// 设置能否拉到底部
		mXList_data.setFooterReady(true);
		// 是否能自动加载更多
		mXList_data.setPullLoadEnable(1);
		mXList_data.setRefreshTime(CommonUtil.getStringDateTime());
		mXList_data.setXListViewListener(this);

		nowDate = (TextView) findViewById(R.id.select_common_now_date);
		dataSpinner = (Spinner) findViewById(R.id.select_data_spinner);
		progressBar = (ProgressBar) findViewById(R.id.select_details_list_progressbar);
		mShijian_relative = (RelativeLayout)findViewById(R.id.shijian_relative);
		// Fills lastValue here, before setModel hands the list to the spinner adapter.
		dealDate();
	}

	@Override
	public BaseNewActivity setContent() {
		setContentView(R.layout.activity_select_callthem);
		return this;
	}

	@Override
	public void setModel() {
		nowDate.setText(CommonUtil.getStringDate());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.spinner_style, lastValue);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.preference_category);
		// 将adapter 添加到spinner中
		dataSpinner.setAdapter(adapter);
		// 添加事件Spinner事件监听
		dataSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// 取当前选择的月份
				String lastMonthDate = lastValue.get(position);
				progressBar.setVisibility(View.VISIBLE);
				// Removes 年 and 月 so the server gets digits only, e.g. '2018年06月' becomes
				// '201806'.
				String replace = lastMonthDate.replace("年", "").replace("月", "");
				lastMonthDate = replace.trim();
				// Clearing first makes updateUI build a new adapter, so a new month replaces the
				// rows instead of appending to them.
				SelectDetailsCZActivity.this.clearDataOfAdapter();
				new GetDetailsHandler(context, BaseApplication.mUser
						.getUserName(), lastMonthDate, type, INTSTART, INTEND)
						.execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				progressBar.setVisibility(View.VISIBLE);
				// Uses the second saved month and keeps the current rows; this needs at least two
				// entries, or get(1) throws IndexOutOfBoundsException.
				String lastValueSP = lastValue.get(1);
				String replace = lastValueSP.replace("年", "").replace("月", "");
				lastValueSP = replace.trim();
				new GetDetailsHandler(context, BaseApplication.mUser
						.getUserName(), lastValueSP, type, INTSTART, INTEND)
						.execute();
			}
		});

	}

	private void clearDataOfAdapter() {
		// Resets paging to the first page and drops the adapter after emptying it, so the list
		// stays empty until the next reply arrives.
		start = 1;
		end = 10;
		if (null != mTradeInfoAdapter) {
			mTradeInfoAdapter.data.clear();
			mTradeInfoAdapter.notifyDataSetChanged();
			mTradeInfoAdapter = null;
		}
	}

	@Override
	public boolean getIntentValue() {
		name = getIntent().getStringExtra("name");
		// Returns false when no non-empty name extra was passed; the name is used as the header
		// title.
		if (!TextUtils.isEmpty(name)) {
			return true;
		}
		return false;
	}

	/**
	 * 配置通用的导航栏以前的功能
	 */
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,R.drawable.fhjt, name,
				R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	/**
	 * Empty because pull-to-refresh is disabled in setupView.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		String phoneNumber = BaseApplication.mUser.getUserName();
		// With type '1', start is a page counter and end stays 10: 1, then 2, then 3. Any other
		// type moves a ten-row window: 1–10, then 11–20, then 21–30.
		if("1".equals(type)){
			start=start+1;
			end = 10;
		}else{
			start = start+10;
			end = end+10;
		}
		LogUtils.d("1111111111==" + phoneNumber + "===" + mStr_ValueDate + "==="
				+ type + "======" + start + "========" + end +"=============");
		new GetDetailsHandler(context, phoneNumber,
				mStr_ValueDate, type, start, end).execute();
	}

	/**
	 * 读取保存的月份列表，倒序填入下拉数据
	 */
	private void dealDate(){
		// Sorts the strings ascending with compareTo, then reads them backwards so the greatest
		// comes first; every saved month is kept.
		Set<String> value=SPUtils.getStringSet(context, "msgvalue");
		List<String> val=new ArrayList<String>();
		val.addAll(value);

		//对list集合进行排序
		Collections.sort(val, new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		//对list集合进行倒叙循环遍历取值
		ListIterator<String> lastValue=val.listIterator(val.size());
		while(lastValue.hasPrevious()){
			String s=lastValue.previous();
			this.lastValue.add(s);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; back and menu return false without reaching super, and other keys
		// go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Fetches one page of recharge records; its own start and end shadow the activity's counters
	 * and are fixed at construction.
	 */
	public class GetDetailsHandler extends HandlerHelp {
		public static final String BILLINFOUI = "1";
		private WtQryUserBillInfoModel wtQryUserBillInfoModel;
		private String phoneNumbler;
		private String bill_cycle;
		private String tradeType;
		private int start = 1;
		private int end = 10;

		/**
		 * 获取充值记录
		 *
		 * @param phoneNumbler
		 *            电话号码
		 * @param bill_cycle
		 *            查询月份
		 * @param tradeType
		 *            服务类型
		 * @param start
		 *            从第几条开始
		 * @param end
		 *            到第几条
		 */
		public GetDetailsHandler(Context context, String phoneNumbler,
				String bill_cycle, String tradeType, int start, int end) {
			super(context);
			this.phoneNumbler = phoneNumbler;
			this.bill_cycle = bill_cycle;
			this.tradeType = tradeType;
			this.start = start;
			this.end = end;
			mStr_ValueDate=bill_cycle;
			wtQryUserBillInfoModel = new WtQryUserBillInfoModel(context);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The query spans from day 01 of bill_cycle at 00:00:00 to
			// CommonUtil.getDate(bill_cycle) at 23:59:59.
			tradeInfoList = wtQryUserBillInfoModel.RequestQryUserBillInfo(phoneNumbler, bill_cycle+startTime, CommonUtil.getDate(bill_cycle)+endTime, start,end);
		}

		/**
		 * Leaves the progress bar and the list untouched.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

		@Override
		public void updateUI() {
			// The loading indicators are hidden and load-more is re-enabled (1) before the reply
			// is checked; a null or empty reply then switches load-more off (2) and shows a
			// no-data toast.
			mShijian_relative.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			mXList_data.setPullLoadEnable(1);// 设置滚动加载更多
			if (null == tradeInfoList) {
				mXList_data
						.setPullLoadEnable(2);//不能滚动加载更多
				T.showLong(SelectDetailsCZActivity.this.context, "暂无数据");
				return;
			}
			if (null == tradeInfoList.getList()
					|| tradeInfoList.getList().size() == 0) {
				mXList_data
						.setPullLoadEnable(2);
				T.showLong(SelectDetailsCZActivity.this.context, "暂无数据");
				return;
			}
			// 将第一个列表的头部当做title显示
			if (null == mLinear_TitleTradeInfo) {
				// The title row is built and added as a list header only once; clearDataOfAdapter
				// keeps it, so later months reuse the same header.
				mLinear_TitleTradeInfo = (TradeInfoItemView) LayoutInflater
						.from(SelectDetailsCZActivity.this.context).inflate(
								R.layout.item_view_trade_info, null);
				mLinear_TitleTradeInfo
						.setBackgroundColor(getResources().getColor(
								R.color.bg_orders_table_title));
				mLinear_TitleTradeInfo.setTextContent(mLinear_TitleTradeInfo.getmText_AcceptDate(), "充值时间");
				mLinear_TitleTradeInfo.setTextColor(mLinear_TitleTradeInfo.getmText_AcceptDate(), getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(mLinear_TitleTradeInfo.getmText_AcceptDate(),R.drawable.bg_orders_tab_boder);

				mLinear_TitleTradeInfo.setTextContent(mLinear_TitleTradeInfo.getmText_PreFee(), "充值渠道");
				mLinear_TitleTradeInfo.setTextColor(mLinear_TitleTradeInfo.getmText_PreFee(), getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(mLinear_TitleTradeInfo.getmText_PreFee(),R.drawable.bg_orders_tab_boder);

				mLinear_TitleTradeInfo.setTextContent(mLinear_TitleTradeInfo.getmText_FeeSum(), "充值金额");
				mLinear_TitleTradeInfo.setTextColor(mLinear_TitleTradeInfo.getmText_FeeSum(), getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(mLinear_TitleTradeInfo.getmText_FeeSum(),R.drawable.bg_orders_tab_boder);

				mLinear_TitleTradeInfo.setTextContent(mLinear_TitleTradeInfo.getmText_SubscribeState(), "支付方式");
				mLinear_TitleTradeInfo.setTextColor(mLinear_TitleTradeInfo.getmText_SubscribeState(), getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(mLinear_TitleTradeInfo.getmText_SubscribeState(),R.drawable.bg_orders_tab_boder);


				mXList_data.addHeaderView(mLinear_TitleTradeInfo);
			}
			// A null adapter means a fresh month, so this page becomes the adapter's data;
			// otherwise a load-more page is appended to the existing rows.
			if(null == mTradeInfoAdapter){
				mTradeInfoAdapter = new TradeInfoAdapter(tradeInfoList.getList(),
						SelectDetailsCZActivity.this.context);
				mXList_data.setAdapter(mTradeInfoAdapter);
			}else{
				 mTradeInfoAdapter.data.addAll(tradeInfoList.getList());
				 mTradeInfoAdapter.notifyDataSetChanged();
			}
			
			progressBar.setVisibility(View.GONE);
		}
	}

}

/*
 * Shows one billing month of an account's detail records in a paged list, choosing the record kind
 * from the intent's type: "1" for trade records, "2" for calls, "4" for data traffic, and "3" or
 * any other value for SMS. The month spinner lists cycles read from shared preferences, newest
 * first. Choosing a month resets paging and starts a GetDetailsHandler: its doTask stores the
 * reply in an activity field, and its updateUI passes that reply to the render method of its kind.
 * Reaching the list footer calls onLoadMore, which advances start and end, queries the same cycle
 * again and appends the rows to the existing adapter. For kinds other than "1", a service-password
 * form is shown until SerPwdVerifyHandler gets a success code and stores the SERVICEPWDNAME flag,
 * which the render methods also read.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.GprsSmsAdapter;
import com.lanmetec.zt.adapter.PhoneticAdapter;
import com.lanmetec.zt.adapter.SmsAdapter;
import com.lanmetec.zt.adapter.TradeInfoAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.noticethequery.GprsSmsQueryEntity;
import com.lanmetec.zt.entity.noticethequery.GprsSmsTable;
import com.lanmetec.zt.entity.noticethequery.PhoneticDetailsEntity;
import com.lanmetec.zt.entity.noticethequery.PhoneticTable;
import com.lanmetec.zt.entity.noticethequery.SmsListQueryEntity;
import com.lanmetec.zt.entity.noticethequery.SmslistTable;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListEntity;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListTable;
import com.lanmetec.zt.model.QryUserDetailBillInfoModel;
import com.lanmetec.zt.model.ReStopPhoneModel;
import com.lanmetec.zt.model.WtQryUserBillInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.CommonUtil;
import com.lanmetec.zt.utils.GsonUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.GprsSmsItemView;
import com.lanmetec.zt.view.HeadRelativieLayout;
import com.lanmetec.zt.view.PhoneticItemView;
import com.lanmetec.zt.view.SmsItemView;
import com.lanmetec.zt.view.TradeInfoItemView;
import com.lanmetec.zt.view.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class SelectDetailsListActivity extends BaseNewActivity implements
		XListView.OnXListViewListener {

	/**
	 * Preference key for the verified-password flag. setModel and the render methods read it, and
	 * SerPwdVerifyHandler writes it together with SERVICEPWDNAMES.
	 */
	public static final String SERVICEPWDNAME = "service_password";
	public static final String SERVICEPWDNAMES = "service_passwords";
	private XListView mXList_data;
	private String name;
	/**
	 * Record kind taken from the intent. It is compared with the four constants below, and
	 * onLoadMore also tests it against "1" directly.
	 */
	private String type;
	private static final String BILLINFOUI = "1";
	private static final String CALLUI = "2";
	private static final String SMSUI = "3";
	private static final String GPRSUI = "4";
	/**
	 * Cycle of the latest request. GetDetailsHandler's constructor sets it so that onLoadMore can
	 * page through the same month.
	 */
	private String mStr_ValueDate;
	private TextView nowDate;
	private ProgressBar progressBar;
	/**
	 * These four fields hold the latest doTask result, one per kind. Each is written by the
	 * background task and read by the render method of the same kind.
	 */
	private GprsSmsQueryEntity gprsSmsQuery;
	private SmsListQueryEntity smsListQuery;
	private PhoneticDetailsEntity phonetic;
	private WtQueryTradeInfoListEntity tradeInfoList;
	private Spinner dataSpinner;
	private PhoneticAdapter mPhoneticAdapter;
	private TextView mText_numberOfCalls;
	private PhoneticItemView mLinear_TitlePhonetic;
	private GprsSmsAdapter mGprsSmsAdapter;
	private GprsSmsItemView mLinear_TitleGprsSms;
	private SmsAdapter mSmsAdapter;
	private SmsItemView mLinear_TitleSms;
	private TradeInfoAdapter mTradeInfoAdapter;
	private TradeInfoItemView mLinear_TitleTradeInfo;
	private RelativeLayout mShijian_relative;
	
	private TableLayout mTableCommunicateDateFW;
	private EditText mEditText_CommunicateDateFWSR;
	private Button mButton_CommunicateDateFWTJ;
	private LinearLayout mLinear_CommunicatedateXD;

	/**
	 * startTime is appended to the cycle to form the start of a trade-record range. endTime is
	 * appended to CommonUtil.getDate's result to form the end.
	 */
	private String startTime = "01 00:00:00";
	private String endTime = " 23:59:59";
	/**
	 * Spinner entries. dealDate fills them in setupView, before setModel wraps this same list in
	 * the spinner adapter.
	 */
	private List<String> lastValue = new ArrayList<String>();
	private static final int INTSTART = 1;//开始页面
	private static final int INTEND = 10;//结束页面
	/**
	 * Window of the next request. clearDataOfAdapter resets it to INTSTART and INTEND, and
	 * onLoadMore advances it.
	 */
	private int start = INTSTART;
	private int end = INTEND;
	public static boolean sosy = false;
	
	/**
	 * Reads the title and record kind from the intent. Returns true only when both extras are
	 * present and non-empty.
	 */
	@Override
	public boolean getIntentValue() {
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		type = intent.getStringExtra("type");
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type)) {
			return true;
		}
		return false;
	}

	@Override
	public void setupView() {
		configuredCommonHead();

		mXList_data = (XListView) this
				.findViewById(R.id.number_of_calls_list);
		
		// Pull-to-refresh is turned off, which is why onRefresh is empty. Only footer loading
		// sends further requests.
		mXList_data.setPullRefreshEnable(false);

		mXList_data.setFooterReady(true);
		// 1: 可上拉加载；2: 无数据，不再加载
		mXList_data.setPullLoadEnable(1);

		mXList_data.setRefreshTime(CommonUtil.getStringDateTime());
		// Through this listener the list calls this activity's onLoadMore when its footer loads.
		mXList_data.setXListViewListener(this);

		nowDate = (TextView) findViewById(R.id.select_common_now_date);
		dataSpinner = (Spinner) findViewById(R.id.select_data_spinner);
		progressBar = (ProgressBar) findViewById(R.id.select_details_list_progressbar);
		mText_numberOfCalls = (TextView) findViewById(R.id.number_of_calls);
		mLinear_CommunicatedateXD =  (LinearLayout) findViewById(R.id.communicate_date_xd);
		mShijian_relative =  (RelativeLayout) findViewById(R.id.shijian_relative);
		mTableCommunicateDateFW = (TableLayout) findViewById(R.id.communicate_date_fw);
		mEditText_CommunicateDateFWSR = (EditText) findViewById(R.id.communicate_date_fw_sr);
		mButton_CommunicateDateFWTJ = (Button) findViewById(R.id.communicate_date_fw_tj);

		// Must run here, before setModel builds the spinner adapter over lastValue. Otherwise the
		// spinner starts with no months.
		dealDate();
		mButton_CommunicateDateFWTJ.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				// Sends the trimmed text of the password field. On success the handler's updateUI
				// swaps the password table for the detail area.
				new SerPwdVerifyHandler(context, mEditText_CommunicateDateFWSR.getText().toString().trim()).execute();
			}
		});
	}

	@Override
	public SelectDetailsListActivity setContent() {
		setContentView(R.layout.activity_select_callthem);
		return this;
	}

	@Override
	public void setModel() {

		nowDate.setText(CommonUtil.getStringDate());



		// The adapter wraps lastValue itself rather than a copy made here, so the entries added by
		// dealDate become the spinner rows.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				context,R.layout.spinner_style,lastValue);
		dataAdapter
				.setDropDownViewResource(android.R.layout.preference_category);
		dataSpinner.setAdapter(dataAdapter);

		dataSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						String s = lastValue.get(position);

						progressBar.setVisibility(View.VISIBLE);
						// Removes the 年 and 月 characters from the chosen entry. Only the remaining
						// characters, trimmed, are sent as the billing cycle.
						String valueDate = s.replace("年", "").replace("月", "").trim();
						// Clearing before the request resets start and end to 1 and 10 and drops
						// the old adapters. The reply then builds a fresh adapter instead of being
						// appended to the previous month's rows.
						clearDataOfAdapter();
						new GetDetailsHandler(context, BaseApplication.mUser
								.getUserName(), valueDate, type, INTSTART, INTEND).execute();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						progressBar.setVisibility(View.VISIBLE);
						String s = lastValue.get(1);
						String valueDate = s.replace("年", "").replace("月", "").trim();
						new GetDetailsHandler(context, BaseApplication.mUser
								.getUserName(), valueDate, type, INTSTART, INTEND).execute();
					}
				});
		
		// Trade records need no service password. For other kinds, a stored true flag shows the
		// detail area; otherwise the password table is shown in its place.
		if (!type.equals(BILLINFOUI)) {
			if((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)){
				mLinear_CommunicatedateXD.setVisibility(View.VISIBLE);
				mTableCommunicateDateFW.setVisibility(View.GONE);
				
			}else{
				mLinear_CommunicatedateXD.setVisibility(View.GONE);
				mTableCommunicateDateFW.setVisibility(View.VISIBLE);
			}
			
		}
		
		
		
	}

	private void configuredCommonHead() {
		// Sets up the header with the intent's name as the title. Its back arrow closes the
		// activity.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, name, R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						finish();
					}
				});

	}
	/*
	 * 初始化数据
	 */
	private void clearDataOfAdapter() {
		// Resets paging to the first window, then empties and nulls each adapter. The render
		// methods test their adapter for null to choose between setAdapter and addAll, so without
		// this step a new month's rows would follow the old ones. The header views are not reset
		// and are reused.
		start=INTSTART;
		end=INTEND;
		if(mGprsSmsAdapter!=null){
			mGprsSmsAdapter.data.clear();
			mGprsSmsAdapter.notifyDataSetChanged();
			mGprsSmsAdapter=null;
		}
		if(mPhoneticAdapter!=null){
			mPhoneticAdapter.data.clear();
			mPhoneticAdapter.notifyDataSetChanged();
			mPhoneticAdapter=null;
		}
		if(mSmsAdapter!=null){
			mSmsAdapter.data.clear();
			mSmsAdapter.notifyDataSetChanged();
			mSmsAdapter=null;
		}
		if(mTradeInfoAdapter!=null){
			mTradeInfoAdapter.data.clear();
			mTradeInfoAdapter.notifyDataSetChanged();
			mTradeInfoAdapter=null;
		}
	}
	
	  private void dealDate() {
			// Copies the stored "msgvalue" set into a list and sorts it with plain
			// String.compareTo. That order is lexicographic, so it is chronological only when all
			// entries share one fixed-width layout.
			Set<String> msgvalue = SPUtils.getStringSet(context, "msgvalue");
			List<String> spmsgvalue = new ArrayList<String>();
			spmsgvalue.addAll(msgvalue);
			Collections.sort(spmsgvalue, new Comparator<String>() {

				@Override
				public int compare(String lhs, String rhs) {
					return lhs.compareTo(rhs);
				}

			});
			// 倒序加入，最新的月份在前
			ListIterator la = spmsgvalue.listIterator(spmsgvalue.size());
			while (la.hasPrevious()) {
				String lastMsg = (String) la.previous();

				lastValue.add(lastMsg);
			}
		}
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the activity without calling super. The menu key is also kept from
		// super.onKeyDown, and every other key falls through to it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			return false;

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

			return false;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Never called in practice, because setupView disables pull-to-refresh.
	 */
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		// Queries the cycle stored in mStr_ValueDate again with the advanced window. Because the
		// adapter of that kind is not null, updateUI appends the new rows.
		String userName = BaseApplication.mUser.getUserName();
		// For trade records, start counts up by one while end stays 10, giving 1/10, 2/10, 3/10.
		// For other kinds both values move by ten, giving 1–10, 11–20, 21–30.
		if("1".equals(type)){
			start +=1;
			end = INTEND;
		}else{

			start+= 10;
			end+= 10;
		}
		LogUtils.d("1111111111=="+userName+"==="+mStr_ValueDate+"==="+type+"======"+start+"========"+end+"=============");
		new GetDetailsHandler(context, userName, mStr_ValueDate, type, start, end).execute();
		
	}

	 /**
	  * Checks the service password typed into the form through ReStopPhoneModel. doTask stores the
	  * reply in entity, which updateUI then reads.
	  */
	 class SerPwdVerifyHandler extends HandlerHelp{

			private ReStopPhoneModel model ;
			private String spwd;
			private UserPwdYzEntity entity;
			
			public SerPwdVerifyHandler(Context context, String spwd) {
				super(context);
				this.spwd = spwd;
				this.model = new ReStopPhoneModel(context);
			}

			@Override
			public void updateUI() {
				//执行UI更新
				AbDialogUtil.removeDialog(context);
				// A null entity only removes the dialog; the layout and both flags stay as they
				// were.
				if(entity != null){
                    String respCode = entity.getRespCode();
                    String respDesc = entity.getRespDesc();
					// The code "0000" swaps the password table for the detail area and stores both
					// flags as true. Any other code stores both as false and shows the server's
					// description, so a later failure revokes an earlier success.
					if("0000".equals(respCode)){
						mLinear_CommunicatedateXD.setVisibility(View.VISIBLE);
						mTableCommunicateDateFW.setVisibility(View.GONE);
						SPUtils.put(context, SERVICEPWDNAME, true);
						SPUtils.put(context, SERVICEPWDNAMES, true);
					}else{
						SPUtils.put(context, SERVICEPWDNAME, false);
						SPUtils.put(context, SERVICEPWDNAMES, false);
						T.showShort(context,respDesc);
					}
				}
				
			}

			@Override
			public void doTask(Message msg) throws Exception {
				//获取网络数据
				entity = model.RequestUserPwdYz(spwd);
			}

			@Override
			public void doTaskAsNoNetWork(Message msg) throws Exception {

				AbDialogUtil.removeDialog(context);
				
			}

		}
	
	
	/*
	 * 按类型查询详单
	 */
	public class GetDetailsHandler extends HandlerHelp {
		/**
		 * These codes repeat the activity's private constants with the same values and shadow them
		 * inside this class.
		 */
		public static final String BILLINFOUI  ="1";
		public static final String CALLUI  ="2";
		public static final String SMSUI  ="3";
		public static final String GPRSUI  ="4";
		/**
		 * Only the model that matches tradeType is created in the constructor. The other model
		 * fields stay null for that instance.
		 */
		private QryUserDetailBillInfoModel<GprsSmsQueryEntity> gprsSmsQueryModel;
		private QryUserDetailBillInfoModel<PhoneticDetailsEntity> phoneticModel;
		private WtQryUserBillInfoModel wtQryUserBillInfoModel;
		private QryUserDetailBillInfoModel<SmsListQueryEntity> smsListQueryModel;

		private String phoneNumbler;
		private String bill_cycle;
		private String tradeType;
		private int start;
		private int end;
		private SmslistTable smslistTable;
		private List<SmslistTable> smslistTables;
		private GprsSmsTable gprsSmsTable;
		private List<GprsSmsTable> gprsSmsTables;
		private WtQueryTradeInfoListTable tradeInfoTable;
		private PhoneticTable phoneticTable;
		private List<PhoneticTable> phoneticTables;
		
		public GetDetailsHandler(Context context,String phoneNumbler,
				String bill_cycle,String tradeType,int start,int end) {
			super(context);
			this.phoneNumbler = phoneNumbler;
			this.bill_cycle = bill_cycle;
			this.tradeType=tradeType;
			this.start=start;
			this.end=end;
			// Writes bill_cycle into the activity's mStr_ValueDate, so the next onLoadMore queries
			// this cycle. A tradeType other than "4", "2" or "1" gets the SMS model.
			mStr_ValueDate =bill_cycle;
			if (GPRSUI.equals(tradeType)) {
				gprsSmsQueryModel = new QryUserDetailBillInfoModel<GprsSmsQueryEntity>(
						context);
			} else if (CALLUI.equals(tradeType)) {
				phoneticModel = new QryUserDetailBillInfoModel<PhoneticDetailsEntity>(
						context);
			} else if (BILLINFOUI.equals(tradeType)) {
				// For trade records the time area is hidden as soon as the request is built,
				// before any reply arrives.
				mShijian_relative.setVisibility(View.GONE);
				wtQryUserBillInfoModel= new WtQryUserBillInfoModel(
						context);
				
			} else {
				smsListQueryModel = new QryUserDetailBillInfoModel<SmsListQueryEntity>(
						context);
			}
		}

		@Override
		public void updateUI() {

			// Replies are rendered only when GsonUtil.getGsonBoolean() returns true. The progress
			// bar is hidden in every case, so a rejected reply still ends the loading indicator.
			if(GsonUtil.getGsonBoolean()){
				if (tradeType.equals(GPRSUI)) {
					gprsUI();
	
				} else if (tradeType.equals(CALLUI)) {
					callUI();
	
				} else if(tradeType.equals(BILLINFOUI)){
					billInfoUI();
				}else{
					smsUI();
				}
			}
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Each branch stores its reply in the activity field of its kind, not in this handler.
			// The matching render method reads that field, and each later page overwrites it.
			if (tradeType.equals(GPRSUI)) {
				gprsSmsQuery = gprsSmsQueryModel.RequestQryUserDetailBillInfo(
						phoneNumbler, bill_cycle, tradeType,start,end);
			} else if (tradeType.equals(CALLUI)) {

				phonetic = phoneticModel.RequestQryUserDetailBillInfo(
						phoneNumbler, bill_cycle, tradeType,start,end);
			} else if(tradeType.equals(BILLINFOUI)){
				// Trade queries take a time range instead of a cycle. The start is bill_cycle
				// followed by "01 00:00:00"; the end is CommonUtil.getDate(bill_cycle) followed by
				// " 23:59:59".
				tradeInfoList  = wtQryUserBillInfoModel.RequestQryUserBillInfo(phoneNumbler, bill_cycle+startTime,
						CommonUtil.getDate(bill_cycle)+endTime, start,end);
			} else {
				smsListQuery = smsListQueryModel
						.RequestQryUserDetailBillInfo(phoneNumbler, bill_cycle, tradeType,start,end);
			}
			
		}
		/*
		 * gprsUI 流量返回
		 * */
		private void gprsUI(){
			// Stops the footer's loading state first, so it ends even when one of the checks below
			// returns early.
			mXList_data.stopLoadMore();
			mText_numberOfCalls.setVisibility(View.GONE);
			// An empty or null reply is reported in one of two ways. With a verified password a
			// toast appears; without one, the count view becomes a large centred no-data notice.
			// Both paths set footer state 2, so no further pages are requested.
			if((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)){
				mXList_data.setPullLoadEnable(1);
				if (gprsSmsQuery == null) {
					
					mXList_data.setPullLoadEnable(2);
					T.showLong(context, "暂无数据");
					return;
				} else if (gprsSmsQuery.getRs() == null|| gprsSmsQuery.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					T.showLong(context, "暂无数据");
					return;
				}
			}else{
				if (gprsSmsQuery == null) {
					
					mXList_data.setPullLoadEnable(2);
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					return;
				} else if (gprsSmsQuery.getRs() == null|| gprsSmsQuery.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					return;
				}
			}

			// The column header is built once per activity and added as a list header.
			// clearDataOfAdapter leaves it in place, so a month change reuses it.
			if (mLinear_TitleGprsSms == null) {
				mLinear_TitleGprsSms = (GprsSmsItemView) LayoutInflater
						.from(context).inflate(R.layout.item_view_gprs_sms,
								null);
				mLinear_TitleGprsSms
						.setBackgroundColor(getResources().getColor(
								R.color.bg_orders_table_title));
				mLinear_TitleGprsSms.setTextContent(
						mLinear_TitleGprsSms.getmText_StartTime(), "起始时间");
				mLinear_TitleGprsSms.setTextColor(
						mLinear_TitleGprsSms.getmText_StartTime(),
						getResources().getColor(R.color.white));
				mLinear_TitleGprsSms.setBackground(
						mLinear_TitleGprsSms.getmText_StartTime(),
						R.drawable.bg_orders_tab_boder);

				mLinear_TitleGprsSms.setTextContent(
						mLinear_TitleGprsSms.getmText_TotalFlow(), "总流量");
				mLinear_TitleGprsSms.setTextColor(
						mLinear_TitleGprsSms.getmText_TotalFlow(),
						getResources().getColor(R.color.white));
				mLinear_TitleGprsSms.setBackground(
						mLinear_TitleGprsSms.getmText_TotalFlow(),
						R.drawable.bg_orders_tab_boder);

				mXList_data.addHeaderView(mLinear_TitleGprsSms);
			}

			// A null adapter means a first page, either at start or after clearDataOfAdapter, so a
			// new adapter is set on the list. Otherwise this page's rows are appended and the list
			// is notified.
			if (mGprsSmsAdapter == null) {
				mGprsSmsAdapter = new GprsSmsAdapter(
						gprsSmsQuery.getRs(), context);
				mXList_data.setAdapter(mGprsSmsAdapter);
			} else {
				mGprsSmsAdapter.data.addAll(gprsSmsQuery.getRs());
				mGprsSmsAdapter.notifyDataSetChanged();
			}
			
		}
		
		
		/*
		 * callUI 通话返回
		 * */
		private void callUI(){
			// Footer loading is enabled before the checks; an empty reply below switches it to
			// state 2.
			mXList_data.stopLoadMore();
			mXList_data.setPullLoadEnable(1);
			// The total line appears only when the reply's count is not "0". For example, a count
			// of 25 shows 总记录数: 25条 in small left-aligned text.
			if (phonetic != null && !phonetic.getCount().equals("0")) {
				mText_numberOfCalls.setVisibility(View.VISIBLE);
				mText_numberOfCalls.setText("总记录数: " + phonetic.getCount()+"条");
				mText_numberOfCalls.setTextSize(14);
				mText_numberOfCalls.setGravity(Gravity.LEFT);


			}else {
				mText_numberOfCalls.setVisibility(View.GONE);
			}
			if((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)){
				mXList_data.setPullLoadEnable(1);
				if (phonetic == null) {
					mXList_data.setPullLoadEnable(2);
					T.showLong(context, "暂无数据");
					return;
				} else if (phonetic.getRs() == null|| phonetic.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					T.showLong(context, "暂无数据");
					return;
				}
			}else{
				
				// Without a verified password, the same count view shows the large no-data notice.
				// This replaces any total set above.
				if (phonetic == null) {
					mXList_data.setPullLoadEnable(2);
					
					mText_numberOfCalls.setVisibility(View.VISIBLE);
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					return;
				} else if (phonetic.getRs() == null|| phonetic.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					
					mText_numberOfCalls.setVisibility(View.VISIBLE);
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					
					return;
				}
			}

			// Five column titles are set on a header that is built once and kept across month
			// changes.
			if (mLinear_TitlePhonetic == null) {
				mLinear_TitlePhonetic = (PhoneticItemView) LayoutInflater
						.from(context).inflate(R.layout.item_view_phonetic,
								null);
				mLinear_TitlePhonetic
						.setBackgroundColor(getResources().getColor(
								R.color.bg_orders_table_title));
				mLinear_TitlePhonetic.setTextContent(
						mLinear_TitlePhonetic.getmText_CallTypeName(), "呼叫类型");
				mLinear_TitlePhonetic.setTextColor(
						mLinear_TitlePhonetic.getmText_CallTypeName(),
						getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(
						mLinear_TitlePhonetic.getmText_CallTypeName(),
						R.drawable.bg_orders_tab_boder);

				mLinear_TitlePhonetic.setTextContent(
						mLinear_TitlePhonetic.getmText_StartTime(), "起始时间");
				mLinear_TitlePhonetic.setTextColor(
						mLinear_TitlePhonetic.getmText_StartTime(),
						getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(
						mLinear_TitlePhonetic.getmText_StartTime(),
						R.drawable.bg_orders_tab_boder);

				mLinear_TitlePhonetic.setTextContent(
						mLinear_TitlePhonetic.getmText_CallDuration(), "时长");
				mLinear_TitlePhonetic.setTextColor(
						mLinear_TitlePhonetic.getmText_CallDuration(),
						getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(
						mLinear_TitlePhonetic.getmText_CallDuration(),
						R.drawable.bg_orders_tab_boder);

				mLinear_TitlePhonetic.setTextContent(
						mLinear_TitlePhonetic.getmText_OtherNumber(), "对方号码");
				mLinear_TitlePhonetic.setTextColor(
						mLinear_TitlePhonetic.getmText_OtherNumber(),
						getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(
						mLinear_TitlePhonetic.getmText_OtherNumber(),
						R.drawable.bg_orders_tab_boder);

				mLinear_TitlePhonetic.setTextContent(
						mLinear_TitlePhonetic.getmText_LongTypeName(), "通话类型");
				mLinear_TitlePhonetic.setTextColor(
						mLinear_TitlePhonetic.getmText_LongTypeName(),
						getResources().getColor(R.color.white));
				mLinear_TitlePhonetic.setBackground(
						mLinear_TitlePhonetic.getmText_LongTypeName(),
						R.drawable.bg_orders_tab_boder);

				mXList_data.addHeaderView(mLinear_TitlePhonetic);
			}

			// Same rule as the traffic list: a new adapter on the first page, appended rows on
			// later pages.
			if (mPhoneticAdapter == null) {
				mPhoneticAdapter = new PhoneticAdapter(
						phonetic.getRs(), context);
				mXList_data.setAdapter(mPhoneticAdapter);
			} else {
				mPhoneticAdapter.data.addAll(phonetic.getRs());
				mPhoneticAdapter.notifyDataSetChanged();
			}
			
		}

		/*
		 * smsUI 短信返回
		 * */
		private void smsUI(){
			mXList_data.stopLoadMore();
			mXList_data.setPullLoadEnable(1);
			// The SMS list never shows a total. The count view reappears only as the no-data
			// notice when the password is not verified.
			mText_numberOfCalls.setVisibility(View.GONE);
			
			
			if((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)){
				if (smsListQuery == null) {
					
					if ((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)) {
						T.showLong(context, "暂无数据");
					} 
					mXList_data.setPullLoadEnable(2);
					return;
				} else if (smsListQuery.getRs() == null|| smsListQuery.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					if ((Boolean) SPUtils.get(context, SERVICEPWDNAME, false)) {
						T.showLong(context, "暂无数据");
					} 
					return;
				}
			}else{
				if (smsListQuery == null) {
					mXList_data.setPullLoadEnable(2);
					mText_numberOfCalls.setVisibility(View.VISIBLE);
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					return;
				} else if (smsListQuery.getRs() == null || smsListQuery.getRs().size() == 0) {
					mXList_data.setPullLoadEnable(2);
					mText_numberOfCalls.setVisibility(View.VISIBLE);
					mText_numberOfCalls.setText("暂无数据");
					mText_numberOfCalls.setTextSize(24);
					mText_numberOfCalls.setGravity(Gravity.CENTER);
					return;
				}
			}

			// Three-column header, created only on the first non-empty reply and kept afterwards.
			if (mLinear_TitleSms == null) {
				mLinear_TitleSms = (SmsItemView) LayoutInflater
						.from(context).inflate(R.layout.item_view_sms, null);
				mLinear_TitleSms.setBackgroundColor(getResources().getColor(
						R.color.bg_orders_table_title));
				mLinear_TitleSms.setTextContent(
						mLinear_TitleSms.getmText_StartTime(), "起始时间");
				mLinear_TitleSms.setTextColor(
						mLinear_TitleSms.getmText_StartTime(),
						getResources().getColor(R.color.white));
				mLinear_TitleSms.setBackground(
						mLinear_TitleSms.getmText_StartTime(),
						R.drawable.bg_orders_tab_boder);
				
				mLinear_TitleSms.setTextContent(
						mLinear_TitleSms.getmText_OtherNumber(), "对方号码");
				mLinear_TitleSms.setTextColor(
						mLinear_TitleSms.getmText_OtherNumber(),
						getResources().getColor(R.color.white));
				mLinear_TitleSms.setBackground(
						mLinear_TitleSms.getmText_OtherNumber(),
						R.drawable.bg_orders_tab_boder);
				
				mLinear_TitleSms.setTextContent(
						mLinear_TitleSms.getmText_SerialNumber(), "本机号码");
				mLinear_TitleSms.setTextColor(
						mLinear_TitleSms.getmText_SerialNumber(),
						getResources().getColor(R.color.white));
				mLinear_TitleSms.setBackground(
						mLinear_TitleSms.getmText_SerialNumber(),
						R.drawable.bg_orders_tab_boder);

				mXList_data.addHeaderView(mLinear_TitleSms);
			}

			// A new adapter for the first page after a reset; later pages add their rows to the
			// same data list.
			if (mSmsAdapter == null) {
				mSmsAdapter = new SmsAdapter(
						smsListQuery.getRs(), context);
				mXList_data.setAdapter(mSmsAdapter);
			} else {
				mSmsAdapter.data.addAll(smsListQuery.getRs());
				mSmsAdapter.notifyDataSetChanged();
			}
		}
		/*
		 * billInfoUI 交易返回
		 * **/
		private void billInfoUI(){
			// Trade records skip the password check entirely. An empty reply always ends in a
			// toast and footer state 2.
			mShijian_relative.setVisibility(View.GONE);
			mXList_data.setPullLoadEnable(1);
			if (tradeInfoList == null) {
				mXList_data.setPullLoadEnable(2);
				T.showLong(context, "暂无数据");
				return;
			} else if (tradeInfoList.getList() == null|| tradeInfoList.getList().size() == 0) {
				mXList_data.setPullLoadEnable(2);
				T.showLong(context, "暂无数据");
				return;
			}
			// Four column titles; this header is built once, like the headers of the other kinds.
			if (mLinear_TitleTradeInfo == null) {
				mLinear_TitleTradeInfo = (TradeInfoItemView) LayoutInflater
						.from(context).inflate(R.layout.item_view_trade_info,
								null);
				mLinear_TitleTradeInfo
						.setBackgroundColor(getResources().getColor(
								R.color.bg_orders_table_title));
				mLinear_TitleTradeInfo.setTextContent(
						mLinear_TitleTradeInfo.getmText_AcceptDate(), "充值时间");
				mLinear_TitleTradeInfo.setTextColor(
						mLinear_TitleTradeInfo.getmText_AcceptDate(),
						getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(
						mLinear_TitleTradeInfo.getmText_AcceptDate(),
						R.drawable.bg_orders_tab_boder);
				
				mLinear_TitleTradeInfo.setTextContent(
						mLinear_TitleTradeInfo.getmText_PreFee(), "充值渠道");
				mLinear_TitleTradeInfo.setTextColor(
						mLinear_TitleTradeInfo.getmText_PreFee(),
						getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(
						mLinear_TitleTradeInfo.getmText_PreFee(),
						R.drawable.bg_orders_tab_boder);
				
				mLinear_TitleTradeInfo.setTextContent(
						mLinear_TitleTradeInfo.getmText_FeeSum(), "充值金额");
				mLinear_TitleTradeInfo.setTextColor(
						mLinear_TitleTradeInfo.getmText_FeeSum(),
						getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(
						mLinear_TitleTradeInfo.getmText_FeeSum(),
						R.drawable.bg_orders_tab_boder);
				
				mLinear_TitleTradeInfo.setTextContent(
						mLinear_TitleTradeInfo.getmText_SubscribeState(), "支付方式");
				mLinear_TitleTradeInfo.setTextColor(
						mLinear_TitleTradeInfo.getmText_SubscribeState(),
						getResources().getColor(R.color.white));
				mLinear_TitleTradeInfo.setBackground(
						mLinear_TitleTradeInfo.getmText_SubscribeState(),
						R.drawable.bg_orders_tab_boder);
				mXList_data.addHeaderView(mLinear_TitleTradeInfo);
			}

			// First page sets a new adapter. A later onLoadMore page, fetched with start increased
			// by one, is appended.
			if (mTradeInfoAdapter == null) {
				mTradeInfoAdapter = new TradeInfoAdapter(
						tradeInfoList.getList(), context);
				mXList_data.setAdapter(mTradeInfoAdapter);
			} else {
				mTradeInfoAdapter.data.addAll(tradeInfoList.getList());
				mTradeInfoAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}
}

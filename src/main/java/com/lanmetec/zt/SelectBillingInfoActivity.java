/*
 * Shows one month's bill for the logged-in number. The list page passes the title, the month label
 * and a digits-only bill cycle as intent extras. setModel shows a progress dialog and runs
 * GetBillingInfoHelp. Its doTask stores the server reply in the shared qryBill field, and its
 * updateUI reads that field to fill the customer name, fees, billing period and the per-item
 * detail list. setModel needs getIntentValue to have filled dataValue and value first.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.SelectBillingInfoAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.querybillinformation2.DetailGN;
import com.lanmetec.zt.entity.querybillinformation2.QueryBillInformation2Entity;
import com.lanmetec.zt.entity.querybillinformation2.Results;
import com.lanmetec.zt.model.QryUserBillInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.NumberUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单页面（实时账单，月度账单）信息查询
 *
 */
public class SelectBillingInfoActivity extends BaseNewActivity{

	private TextView mText_CustName, mText_BilldetailNumber,mText_BilldetailJfzq,
			mText_TotalFee, mText_DiscountFee, mText_OldMothOweFee,mText_YjMoney,mText_BilldetailWQ,
			mBilldetail_info;

	private  ListView mList_MoreInfo;

	// 查询账单信息返回参数
	private QueryBillInformation2Entity qryBill;

	/**
	 * phoneNumber comes from the logged-in user in setContent. dataValue is the month label shown
	 * above the bill, value is the bill cycle sent to the server, and name is the header title.
	 */
	private String phoneNumber,dataValue,value,name;
	@Override
	public SelectBillingInfoActivity setContent() {
		phoneNumber = BaseApplication.mUser.getUserName();
		setContentView(R.layout.activity_sb_info);
		return this;
	}

	@Override
	public void setupView() {
		configuredCommonHead();
		mText_TotalFee = (TextView) findViewById(R.id.billdetail_makeinfomoney);
		mText_DiscountFee = (TextView) findViewById(R.id.billdetail_zkmoney);
		mText_YjMoney = (TextView) findViewById(R.id.billdetail_yjmoney);
		mBilldetail_info=(TextView) findViewById(R.id.billdetail_info);
		mList_MoreInfo=(ListView) findViewById(R.id.sb_more_info);
		mText_OldMothOweFee = (TextView) findViewById(R.id.billdetail_wqmoney);
		mText_BilldetailWQ= (TextView) findViewById(R.id.billdetail_wq);
		// The arrears label and amount stay hidden, and updateUI never sets them.
		mText_BilldetailWQ.setVisibility(View.GONE);
		mText_OldMothOweFee.setVisibility(View.GONE);

		mText_CustName = (TextView) findViewById(R.id.billdetail_name);
		mText_BilldetailNumber = (TextView) findViewById(R.id.billdetail_number);
		mText_BilldetailJfzq = (TextView) findViewById(R.id.billdetail_jfzq);
	}

	@Override
	public void setModel() {
		mBilldetail_info.setText(dataValue+"账单：");
		// The dialog is dismissed in updateUI, or in doTaskAsNoNetWork when there is no network.
		AbDialogUtil.showProgressDialog(context, 0, "请稍等...");
		new GetBillingInfoHelp(context,phoneNumber,value).execute();
	}

	@Override
	public boolean getIntentValue() {
		Intent intent = getIntent();
		name=intent.getStringExtra("name");
		dataValue = intent.getStringExtra("dataValue");
		value=intent.getStringExtra("value");
		return true;
	}

	/**
	 * 配置通用的导航栏以前的功能
	 */
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name,
				R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						finish();
					}
				});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; every key returns false and none is passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		return false;
	}

	//展示更多明细账单
	private void showMoreInfo(List<DetailGN> detail){
		SelectBillingInfoAdapter adapter=new SelectBillingInfoAdapter(detail, context);
		mList_MoreInfo.setAdapter(adapter);
	}

	/**
	 * Queries the bill for one number and cycle; mStr_BillCycle may carry a trailing
	 * the_same_month marker, which doTask removes before the request.
	 */
	class GetBillingInfoHelp extends HandlerHelp {
		double divsor = 100.0;
		private QryUserBillInfoModel mModel;
		private String mStr_phoneNbr;
		private String mStr_BillCycle;
		public GetBillingInfoHelp(Context context, String phoneNbr,
								  String BillCycle) {
			super(context);
			mStr_phoneNbr = phoneNbr;
			mStr_BillCycle = BillCycle;
			mModel = new QryUserBillInfoModel(context);
		}
		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(SelectBillingInfoActivity.this.context);
			if(null != qryBill){
				// Only response code 0000 with exactly one result fills the views; any other code
				// or result count leaves them as laid out and shows no message.
				if("0000".equals(qryBill.getRespCode())){
					List<Results> result = qryBill.getResult();
					if(result.size() == 1){
						LogUtils.d("=================="+result.toString());
						mText_CustName.setText(result.get(0).getCustName());
						// Each fee is divided by 100.0 through NumberUtils.divsion and shown with
						// 元 appended; the oweFee value further down is shown the same way in
						// mText_YjMoney.
						mText_TotalFee.setText(NumberUtils.divsion(result.get(0).getTotalFee(), 100.0)+"元");
						mText_DiscountFee.setText(NumberUtils.divsion(result.get(0).getDiscountFee(), 100.0)+"元");
						mText_BilldetailNumber.setText(mStr_phoneNbr);
						mText_BilldetailJfzq.setText("计费周期:"+result.get(0).getStartTime()+"--"+result.get(0).getEndTime());
						List<Object> dosageList = new ArrayList<Object>();
						dosageList.add(NumberUtils.divsion(result.get(0).getTotalFee(), 100.0));
						dosageList.add("-"+NumberUtils.divsion(result.get(0).getDiscountFee(), 100.0));
						mText_YjMoney.setText(NumberUtils.divsion(result.get(0).getOweFee(), 100.0)+"元");
						List<DetailGN> detail=result.get(0).getDetail();
						showMoreInfo(detail);
					}
				}
			}else{
				// A null qryBill means the model returned nothing, so the user gets a toast asking
				// to retry later.
				T.showLong(SelectBillingInfoActivity.this.context, "访问次数频繁,请稍候再试!");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Strips the marker and spaces from the cycle before querying, e.g.
			// '201806the_same_month' becomes '201806'.
			qryBill = mModel.RequestQryUserBillInfo(mStr_phoneNbr, mStr_BillCycle.replace("the_same_month", "").trim());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without a network only the dialog is closed and no message is shown.
			AbDialogUtil.removeDialog(SelectBillingInfoActivity.this.context);
		}
	}
}

/*
 * Shows the current bill for the logged-in user's number. setModel shows a progress dialog and
 * starts GetBillingInfoHelp. Its doTask stores the response in the shared field qryBill, and
 * updateUI reads it back and fills the views. A result list of one entry fills only the
 * current-period section and hides the other. Two entries fill both periods and show their
 * combined total. updateUI and doTaskAsNoNetWork both close the progress dialog.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.NumberUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>本期账单</b>
 */
public class SelectBillingDuringMonthActivity extends BaseNewActivity {

    /**
     * Set from BaseApplication.mUser in setContent and sent as the number to query.
     */
    private String phoneNumber;
    private String name;
    /**
     * Raw bill-cycle extra from the Intent; GetBillingInfoHelp cleans it before the request.
     */
    private String value;
    private String dataValue;
    /**
     * Written by GetBillingInfoHelp.doTask and read in updateUI; null there means no response was
     * stored.
     */
    private QueryBillInformation2Entity qryBill;
    private TextView mText_BilldetailNumber, mText_Time,mText_name, mText_MakeInfoMoney, mText_ThisMonthMoney,
            mText_LastMonthMoney, mText_BilldetailJfzq, mText_BilldetailJfzq1;
    private ListView mList_ThisMonthMoreInfo, mList_LastMonthMoreInfo;
    private RelativeLayout my_Bill1;
    private LinearLayout my_LastMonthMore;

    @Override
    public void setupView() {
        // The header title uses name, so getIntentValue must have run before this.
        configuredCommonHead();
        mText_Time = (TextView) findViewById(R.id.billdetail_time);
        mText_name = (TextView) findViewById(R.id.billdetail_name);
        mText_MakeInfoMoney = (TextView) findViewById(R.id.billdetail_thetotalcost);
        mText_ThisMonthMoney = (TextView) findViewById(R.id.billdetail_makeinfo_this_month_money);
        mText_LastMonthMoney = (TextView) findViewById(R.id.billdetail_makeinfo_last_month_money);
        mList_ThisMonthMoreInfo = (ListView) findViewById(R.id.this_month_more_info);
        my_Bill1 = (RelativeLayout) findViewById(R.id.sb_during_month_bill1);
        my_LastMonthMore = (LinearLayout) findViewById(R.id.last_month_more);
        mList_LastMonthMoreInfo = (ListView) findViewById(R.id.last_month_more_info);
        mText_BilldetailNumber = (TextView) findViewById(R.id.billdetail_number1);
        mText_BilldetailJfzq = (TextView) findViewById(R.id.last_month_jfzq);
        mText_BilldetailJfzq1 = (TextView) findViewById(R.id.last_month_jfzq1);
    }

    @Override
    public SelectBillingDuringMonthActivity setContent() {
        phoneNumber = BaseApplication.mUser.getUserName();
        setContentView(R.layout.activity_sb_during_month);
        return this;
    }

    @Override
    public void setModel() {
        AbDialogUtil.showProgressDialog(context, 0, "请稍等...");
        // The dialog opened here stays up until updateUI or doTaskAsNoNetWork removes it.
        new GetBillingInfoHelp(context, phoneNumber, value).execute();
    }

    @Override
    public boolean getIntentValue() {
        Intent intent = getIntent();
        // getIntent() is used without a null check, unlike RechageWebActivity, and the method
        // always reports success.
        name = intent.getStringExtra("name");
        dataValue = intent.getStringExtra("dataValue");
        value = intent.getStringExtra("value");
        return true;
    }

    private void configuredCommonHead() {
        new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name, R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {
                    @Override
                    public void onBackListener() {
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and menu is swallowed; both are marked consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 本月更多费信息数据创建适配器数据
     * @param list
     */
    private void showMoreInfo(List<DetailGN> list) {
        // Each call builds a new adapter, so a repeat call replaces the rows instead of adding to
        // them.
        SelectBillingInfoAdapter adapter = new SelectBillingInfoAdapter(list, context);
        mList_ThisMonthMoreInfo.setAdapter(adapter);
        setListViewHeightBasedOnChildren(mList_ThisMonthMoreInfo);
    }

    /**
     * 上月更多费信息数据创建适配器数据
     * @param list
     */
    private void showMoreInfo2(List<DetailGN> list) {
        SelectBillingInfoAdapter adapter = new SelectBillingInfoAdapter(list, context);
        mList_LastMonthMoreInfo.setAdapter(adapter);
        setListViewHeightBasedOnChildren(mList_LastMonthMoreInfo);
    }

    /**
     * 根据ListView子控件计算ListView高度(子控件高度总和+ListView分割线总高度)
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // A ListView inside a scrolling layout would otherwise show one row. Fixing its height to
        // the full content lets every row appear.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 40px with 2px
        // dividers give 120 + 2 × 2 = 124px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * <b>本期消费请求任务</b>
     */
    class GetBillingInfoHelp extends HandlerHelp {
        private String mStr_phoneNbr;
        private String mStr_BillCycle;
        private QryUserBillInfoModel mModel;

        public GetBillingInfoHelp(Context context, String phoneNbr, String billCycle) {
            super(context);
            this.mStr_phoneNbr = phoneNbr;
            this.mStr_BillCycle = billCycle;
            mModel = new QryUserBillInfoModel(context);
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // Removes the literal token "the_same_month" and trims the rest before sending it as
            // the bill cycle.
            qryBill = mModel.RequestQryUserBillInfo(mStr_phoneNbr,
                    mStr_BillCycle.replace("the_same_month", "").trim());
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            AbDialogUtil.removeDialog(SelectBillingDuringMonthActivity.this.context);
        }

        @Override
        public void updateUI() {
            AbDialogUtil.removeDialog(SelectBillingDuringMonthActivity.this.context);
            // A null qryBill shows a "too many requests, try later" toast. A non-null response
            // with another code only dismisses the dialog.
            if (qryBill != null) {
                if ("0000".equals(qryBill.getRespCode())) {
                    List<Results> results = qryBill.getResult();
                    // Assumes getResult() is non-null whenever the code matches; toString and
                    // size() would throw otherwise.
                    LogUtils.d("results" + results.toString());
                    // 执行界面刷新操作
                    mText_Time.setText("查询日期：" + ActivityUtil.getFormatTime("yyyy年MM月dd日 "));
                    mText_BilldetailNumber.setText(mStr_phoneNbr);
                    LogUtils.d("results:size:" + results.size());
                    // 数据只有本月费信息
                    if (results.size() == 1) {
                        mText_name.setText(results.get(0).getCustName());
                        mText_ThisMonthMoney.setText(NumberUtils.divsion(results.get(0).getTotalFee(), 100.0) + "元");
                        mText_BilldetailJfzq.setText("计费周期:" + results.get(0).getStartTime() + "--"
                                + results.get(0).getEndTime());
                        List<Object> totalList = new ArrayList<Object>();
                        totalList.add(NumberUtils.divsion(results.get(0).getTotalFee(), 100.0));
                        totalList.add("-" + NumberUtils.divsion(results.get(0).getDiscountFee(), 100.0));
                        mText_MakeInfoMoney.setText(NumberUtils.divsion(results.get(0).getTotalFee(), 100.0) + "元");
                        List<DetailGN> detailList = results.get(0).getDetail();
                        showMoreInfo(detailList);
                        my_Bill1.setVisibility(View.GONE);
                        my_LastMonthMore.setVisibility(View.GONE);
                    }

                    // 数据有本月费和上月消费
                    if (results.size() == 2) {
                        // The raw fee string is parsed before any conversion; a non-numeric value
                        // throws NumberFormatException here.
                        double thisMonthMoney = Double.valueOf(results.get(0).getTotalFee());
                        mText_name.setText(results.get(0).getCustName());
                        mText_ThisMonthMoney.setText(NumberUtils.divsion(results.get(0).getTotalFee(), 100.0) + "元");
                        mText_BilldetailJfzq.setText("计费周期:" + results.get(0).getStartTime() + "--"
                                + results.get(0).getEndTime());
                        List<Object> list = new ArrayList<Object>();
                        list.add(NumberUtils.divsion(results.get(0).getTotalFee(), 100.0));
                        list.add("-" + NumberUtils.divsion(results.get(0).getDiscountFee(), 100.0));
                        // 构建本月费信息
                        List<DetailGN> detailList0 = results.get(0).getDetail();
                        showMoreInfo(detailList0);

                        // 获取上月费信息
                        double lastMonthMoney = Double.valueOf(results.get(1).getTotalFee());
                        mText_LastMonthMoney.setText(NumberUtils.divsion(results.get(1).getTotalFee(), 100.0) + "元");
                        mText_BilldetailJfzq1.setText("计费周期:" + results.get(1).getStartTime() + "--"
                                + results.get(1).getEndTime());
                        List<Object> list2 = new ArrayList<Object>();
                        list2.add(NumberUtils.divsion(results.get(1).getTotalFee(), 100.0));
                        list2.add("-" + NumberUtils.divsion(results.get(1).getDiscountFee(), 100.0));
                        List<DetailGN> detailList = results.get(1).getDetail();
                        showMoreInfo2(detailList);
                        // Sums the two raw fees, then converts the sum once with divsion and
                        // 100.0. For example, "1500" and "2300" give 3800.0, sent as "3800.0". Any
                        // result count other than one or two updates only the date and number.
                        mText_MakeInfoMoney.setText(NumberUtils.divsion(String.valueOf(thisMonthMoney + lastMonthMoney),
                                100.0) + "元");
                    }
                }
            } else {
                T.showLong(SelectBillingDuringMonthActivity.this.context, "访问次数频繁,请稍候再试!");
            }
        }
    }
}

/*
 * Shows the phone number and ID number passed in the fragment arguments, a styled header row and a
 * prompt message, then lists the orders returned for that pair and opens a detail screen for a
 * tapped order. setupView reads the arguments and views, and setModel fills the fixed text.
 * onStart hands the number, the ID and this fragment to the hosting MyOrdersActivity, and
 * ordersInfos, the MyOrdersCallBack method, binds the received list to the ListView. A tap turns
 * the item's numeric state code into a title and a code, which go into the Intent for
 * OrdersInfoActivity. The int state constants here are also the ones WaitPayOrdersFragment
 * switches on.
 */
package com.lanmetec.zt.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.MyOrdersActivity;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.adapter.ShowOrdersAdapter;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;
import com.lanmetec.zt.entity.querytradeinfo.TradeLists;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.OrdersItemView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ShowOrdersFragment extends BaseNewFragment implements MyOrdersActivity.MyOrdersCallBack,
        AdapterView.OnItemClickListener {

    /**
     * 待支付
     */
    public static final int DZF = 0;

    /**
     * 审核中一
     */
    public static final int SHZ_1 = 1;

    /**
     * 驳回
     */
    public static final int BH = 2;

    /**
     * 审核中二
     */
    public static final int SHZ_2 = 3;

    /**
     * 待收货
     */
    public static final int DSH = 4;

    /**
     * 待退款
     */
    public static final int DTK = 5;

    /**
     * 交易取消
     */
    public static final int JYQX = 6;

    /**
     * 已取消
     */
    public static final int YQX = 7;

    /**
     * 交易完成
     */
    public static final int JYWC = 8;

    public static final String COMMON_STATE = "shz_dsh_dtk_yqx_jyqx_jywc";

    /**
     * Set by casting getActivity() in setupView, so this fragment must be hosted by
     * MyOrdersActivity, and setupView must run before onStart uses it.
     */
    private MyOrdersActivity mActivity;

    /**
     * 开通业务号码
     */
    private TextView mShowUserPn;

    /**
     * 开通业务用户证件号码
     */
    private TextView mShowUserIdCard;

    /**
     * 提示信息
     */
    private TextView mShowPromptMsg;

    /**
     * 订单车列表
     */
    private ListView mShowOrdersList;

    /**
     * 开通业务号码
     */
    private String mStr_Pn;

    /**
     * 开通业务用户证件号码
     */
    private String mStr_IdCard;

    /**
     * 代办订单通用item CustomView
     */
    private OrdersItemView mOrdersItem;

    /**
     * Holds the last entity delivered to ordersInfos; it is replaced on each delivery.
     */
    private TradeInfoListEntity mEntity;

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the fragment starts, so the number, ID and callback are handed to
        // the activity again on every start, not just the first.
        mActivity.setRequestParam(mStr_Pn, mStr_IdCard, this);
        LogUtils.d("===mStr_Pn:" + mStr_Pn + "==mStr_IdCard:" + mStr_IdCard + "===");
    }

    @Override
    public void ordersInfos(Object t) {
        // The callback takes a plain Object, so the result must be a TradeInfoListEntity or this
        // cast throws ClassCastException.
        mEntity = (TradeInfoListEntity) t;

        List<TradeLists> tradeList = mEntity.getTradeList().getList();

        // A new adapter is built for every delivered result rather than refreshing the old one, so
        // the list always shows only the latest result.
        adapter = new ShowOrdersAdapter(tradeList, getActivity());
        mShowOrdersList.setAdapter(adapter);
        // The click listener is attached only once data arrives, so taps are not handled before
        // the first result.
        mShowOrdersList.setOnItemClickListener(this);
    }

    /**
     * Recreated in ordersInfos; it holds the TradeLists items that onItemClick reads back by
     * position.
     */
    private ShowOrdersAdapter adapter;

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter was built from TradeLists, so the item at the tapped position can be cast
        // back to that type.
        TradeLists item = (TradeLists) parent.getItemAtPosition(position);

        // 得到服务状态代码
        String stateCode = item.getSubscribeStateCode();

        // Holds -1 when the state code is null; -1 matches no case, so chooseStateCode shows the
        // unknown-state toast.
        int scode;
        
        if (stateCode != null) {
            // The state code must be numeric text; Integer.parseInt throws NumberFormatException
            // for anything else.
            scode = Integer.parseInt(stateCode);
            
        } else  scode = -1;
        
        // Example: a state code of "3" parses to 3, which is SHZ_2, so the intent gets the title
        // 订单审核中 and the state code 3.
        chooseStateCode(item, scode);
    }

    /**
     * 根据状态码进入不同界面(select)
     * 
     * @param item
     * @param stateCode
     */
    private void chooseStateCode(TradeLists item, int stateCode) {
        // The trade id and serial number are set before the switch, so every known state passes
        // them to OrdersInfoActivity.
        Intent intent = new Intent(context, OrdersInfoActivity.class);
        intent.putExtra("tradeId", item.getSubscribeId().toString().trim());
        intent.putExtra("serialNumber", item.getSerialNumber());
        // These are the extra keys for the screen title and the int state code.
        final String nameStr = "name";
        final String stateCodeStr = "stateCode";
        switch (stateCode) {
        case DZF:
            LogUtils.d("======待支付=======");
            intent.putExtra(nameStr, "待支付订单");
            intent.putExtra(stateCodeStr, DZF);
            break;
        case SHZ_1:
        case SHZ_2:
           // s always equals stateCode here, so SHZ_1 (1) and SHZ_2 (3) share a title but each
           // keeps its own code in the extra.
           int s = (stateCode == SHZ_1) ? SHZ_1 : SHZ_2;
            LogUtils.d("======审核中=======");
            intent.putExtra(nameStr, "订单审核中");
            intent.putExtra(stateCodeStr, s);
            break;
        case BH:
            LogUtils.d("======驳回========");
            intent.putExtra(nameStr, "驳回订单");
            intent.putExtra(stateCodeStr, BH);
            break;
        case DSH:
            LogUtils.d("======待收货=======");
            intent.putExtra(nameStr, "待收货订单");
            intent.putExtra(stateCodeStr, DSH);
            break;
        case DTK:
            LogUtils.d("======待退款=======");
            intent.putExtra(nameStr, "待退款订单");
            intent.putExtra(stateCodeStr, DTK);
            break;
        case YQX:
            LogUtils.d("======已取消=======");
            intent.putExtra(nameStr, "已取消订单");
            intent.putExtra(stateCodeStr, YQX);
            break;
        case JYQX:
            LogUtils.d("======交易取消=======");
            intent.putExtra(nameStr, "交易取消");
            intent.putExtra(stateCodeStr, JYQX);
            break;
        case JYWC:
            LogUtils.d("======交易完成=======");
            intent.putExtra(nameStr, "交易完成");
            intent.putExtra(stateCodeStr, JYWC);
            break;
        // The cases cover every code from 0 to 8, so any other value lands here, including -1 from
        // a null code.
        default:
            T.showShort(context,"订单状态未知");
            return;
        }
        
        // Unknown codes, including -1 for a null state code, return after the toast, so only
        // known states open the details screen.
        if (stateCode != -1) {
            startActivity(intent);
        }
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the XML root element are not applied when the
        // view is inflated.
        return inflater.inflate(R.layout.fragment_show_orders, null);
    }

    @Override
    public void setupView() {
        // getArguments() must carry serialNumber and psptId; a fragment created without arguments
        // fails here with NullPointerException.
        mActivity = (MyOrdersActivity) getActivity();

        Bundle bd = getArguments();
        mStr_Pn = bd.getString("serialNumber");
        mStr_IdCard = bd.getString("psptId");
        mOrdersItem = (OrdersItemView) getViewById(R.id.orders_show_table);
        mShowUserPn = (TextView) getViewById(R.id.orders_show_user_pn);
        mShowUserIdCard = (TextView) getViewById(R.id.orders_show_user_id_card);
        mShowPromptMsg = (TextView) getViewById(R.id.orders_show_prompt_msg);
        mShowOrdersList = (ListView) getViewById(R.id.orders_show_info_list);

    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // These helpers write to views found in setupView, so setupView must run first.
        setShowUer();
        setTableTitel();
        setShowPromptMsg();
    }

    /**
     * 适配显示信息内容(select)
     */
    private void setShowUer() {
        mShowUserPn.setText("手机好:\t" + mStr_Pn);
        mShowUserIdCard.setText("证件号:\t" + mStr_IdCard);
    }

    private static final String HTML_START = "<html><head><meta charset=utf-8></head><body>";

    private static final String HTML_END = "</body><html>";
    
    /**
     * 适配订单信息显示列表标题栏
     */
    private void setTableTitel() {
        // The OrdersItemView is styled as the table header: each of its five columns gets a bold
        // label, the border background and white text.
        mOrdersItem.setBackgroundColor(getResources().getColor(R.color.bg_orders_table_title));
        // 订单号
        mOrdersItem.setOrdersNumberText("订单号");
        mOrdersItem.setOrdersNumberTypeface(Typeface.BOLD);
        mOrdersItem.setOrdersNumberBg(R.drawable.bg_orders_tab_boder);
        mOrdersItem.setOrdersNumberTextColor(getResources().getColor(R.color.white));

        // 订单时间
        mOrdersItem.setOrdersTimeText("下单时间");
        mOrdersItem.setOrdersTimeTypeface(Typeface.BOLD);
        mOrdersItem.setOrdersTimeBg(R.drawable.bg_orders_tab_boder);
        mOrdersItem.setOrdersTimeTextColor(getResources().getColor(R.color.white));

        // 订单金额
        mOrdersItem.setOrdersMoneyText("金额");
        mOrdersItem.setOrdersMoneyTypeface(Typeface.BOLD);
        mOrdersItem.setOrdersMoneyBg(R.drawable.bg_orders_tab_boder);
        mOrdersItem.setOrdersMoneyTextColor(getResources().getColor(R.color.white));

        // 订单状态
        mOrdersItem.setOrdersStatusText("订单状态");
        mOrdersItem.setOrdersStatusTypeface(Typeface.BOLD);
        mOrdersItem.setOrdersStatusBg(R.drawable.bg_orders_tab_boder);
        mOrdersItem.setOrdersStatusTextColor(getResources().getColor(R.color.white));

        // 操作 
        mOrdersItem.setOrdersOperationText("操作");
        mOrdersItem.setOrdersOperationTypeface(Typeface.BOLD);
        mOrdersItem.setOrdersOperationBg(R.drawable.bg_orders_tab_boder);
        mOrdersItem.setOrdersOperationTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 适配提示信息显示内容(select)
     */
    private void setShowPromptMsg() {
   
        StringBuilder msg = new StringBuilder();
        msg.append(HTML_START);
        msg.append("<pre>更多详情，请登录<a href=http://m.service.example>www.service.example</a>掌上营业厅或当地营业厅咨询</pre>");
        msg.append(HTML_END);
        // Html.fromHtml turns the markup into styled Spanned text for the TextView.
        mShowPromptMsg.setText(Html.fromHtml(msg.toString()));
    }

    class CImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            InputStream in = getResources().openRawResource(R.raw.line);
            Drawable drawable;
            try {
                drawable = Drawable.createFromStream(in, "line.9.png");
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            drawable.setBounds(0, 0, getScreen(true), drawable.getIntrinsicHeight() * 2);// 设置边界（相对于屏幕）
            return drawable;
        }
    }
}

/*
 * Shows the details of one order waiting for payment, and lets the user open payment or leave.
 * setModel asks the hosting OrdersInfoActivity for the data, with this fragment as
 * IOrdersInfoCallBack. ordersInfo fills the order labels from each Tarde and the contact labels
 * from each TradeCustPersons. It also keeps the trade id, amount, trade type code and serial
 * number in fields. The pay button passes those fields to RechageWebActivity only when the trade
 * id and the amount are both non-empty. The back button finishes the host activity.
 */
package com.lanmetec.zt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.RechageWebActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.Tarde;
import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;

import java.util.List;

/**
 * 待支付详情Fragment
 */
public class WaitPayOrdersFragment extends BaseNewFragment implements OrdersInfoActivity.IOrdersInfoCallBack,
        View.OnClickListener {

    /**
     * Cast from context in setupView, so the host must be OrdersInfoActivity or the cast throws
     * ClassCastException.
     */
    private OrdersInfoActivity mActivity;

    /**
     * 预约时间
     */
    private TextView mTime;

    /**
     * 业务编号
     */
    private TextView mTradeId;

    /**
     * 状态
     */
    private TextView mState;

    /**
     * 预约手机号
     */
    private TextView mSerialNumber;

    /**
     * 网络制式
     */
    private TextView mNetType;

    /**
     * 归属地
     */
    private TextView mRegin;

    /**
     * 预约人
     */
    private TextView mPostPerson;

    /**
     * 联系电话
     */
    private TextView mPhone;

    /**
     * 电子邮箱
     */
    private TextView mEmail;

    /**
     * 详细地址
     */
    private TextView mPostAddress;

    /**
     * 订单编号
     */
    private String mStr_TradeId;

    /**
     * 订单金额
     */
    private String mStr_OrderMoney;
    
    /**
     * 订单类型代码
     */
    private String mStr_TradeTypeCode;

    /**
     * 订单号码
     */
    private String mStr_SerialNumber;
    
    /**
     * 支付按钮
     */
    private Button mPayBtn;
    
    /**
     * 返回按钮
     */
    private Button mBackBtn;
    
    /**
     * 网银支付业务编码(银行汇款)
     */
    private static final String BANKRADETYPECODE = "240";

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the inflated root are not applied.
        return inflater.inflate(R.layout.fragment_wait_pay_orders, null);
    }

    @Override
    public void setupView() {
        // Every label and both buttons are looked up here, and setModel and ordersInfo write to
        // them, so this must run before either one.
        mActivity = (OrdersInfoActivity) context;
        mTime = (TextView) getViewById(R.id.orders_fwps_time);
        mTradeId = (TextView) getViewById(R.id.orders_fwps_trade_id);
        mState = (TextView) getViewById(R.id.orders_fwps_state);
        mSerialNumber = (TextView) getViewById(R.id.orders_fwps_serial_number);
        mNetType = (TextView) getViewById(R.id.orders_fwps_net_type);
        mRegin= (TextView) getViewById(R.id.orders_fwps_regin);
        mPostPerson = (TextView) getViewById(R.id.orders_fwps_post_person);
        mPhone = (TextView) getViewById(R.id.orders_fwps_phone);
        mEmail = (TextView) getViewById(R.id.orders_fwps_email);
        mPostAddress =(TextView) getViewById(R.id.orders_fwps_post_address);
        mPayBtn=(Button) getViewById(R.id.orders_fwps_pay_btn);
        mBackBtn = (Button) getViewById(R.id.orders_fwps_back_btn);
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // 获取数据
        mActivity.requestOrdersInfo(this);
        
        // The buttons work before the data arrives; a pay tap at that point finds the trade id and
        // amount still null, so nothing opens.
        mPayBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    /**
     * 通过查询交易信息接口获取该界面信息
     */
    @Override
    public void ordersInfo(Object t) {
        // The result arrives as an Object and must be a QueryTradeInfoEntity, or this cast throws
        // ClassCastException.
        QueryTradeInfoEntity info = (QueryTradeInfoEntity) t;

        LogUtils.d("=====entity:" + info.toString() + "========");

        // Both lists are iterated directly below, so a null list throws NullPointerException,
        // while an empty one leaves the labels unchanged.
        List<Tarde> tardes = info.getTrade();
        List<TradeCustPersons> tradeCustPersons = info.getTradeCustPerson();

        // 交易单个信息
        for (Tarde tarde : tardes) {
            // Each trade overwrites the same labels and payment fields, so with several trades the
            // last one is shown and is the one paid.
            showTardeInfo(tarde);
        }

        // 交易人员单个信息
        for (TradeCustPersons tradeCustPerson : tradeCustPersons) {
            // As with the trades, the last contact in the list decides what the contact labels
            // show.
            showTradeCustPersons(tradeCustPerson);
        }
    }

    /**
     * 显示 交易单个信息
     * 
     * @param tarde
     */
    private void showTardeInfo(Tarde tarde) {

        String state;
        // The code is trimmed before parsing, so " 3 " gives 3; a null or non-numeric code throws
        // instead.
        int stateCode = Integer.parseInt(tarde.getSubscribeStateCode().toString().trim());

        // This uses the ShowOrdersFragment constants, so 1 and 3 both display 审核中. Any other value
        // displays 未知 rather than being rejected.
        switch (stateCode) {

        // 待支付
        case ShowOrdersFragment.DZF:
            state = "待支付";
            break;

        // 审核中
        case ShowOrdersFragment.SHZ_1:
        case ShowOrdersFragment.SHZ_2:
            state = "审核中";
            break;

        // 驳回
        case ShowOrdersFragment.BH:
            state = "驳回";
            break;

        // 待收货
        case ShowOrdersFragment.DSH:
            state = "待收货";
            break;

        // 待退款
        case ShowOrdersFragment.DTK:
            state = "待退款";
            break;

        // 已取消
        case ShowOrdersFragment.YQX:
            state = "已取消";
            break;

        // 交易取消
        case ShowOrdersFragment.JYQX:
            state = "交易取消";
            break;

        // 交易完成
        case ShowOrdersFragment.JYWC:
            state = "交易完成";
            break;

        // 未知
        default:
            state = "未知";
            break;
        }

        // 代办时间
        mTime.setText("预约时间:" + tarde.getAcceptDate());
        
        // 设置金额
        mStr_OrderMoney = tarde.getFeeSum();
        
        // 设置交易类型代码
        mStr_TradeTypeCode = tarde.getTradeTypeCode();
        
        // 设置订单交易号码
        mStr_TradeId = tarde.getTradeId();
        // The serial number is kept for payIntent, which sends it under the chargeMsisdn key.
        mStr_SerialNumber = tarde.getSerialNumber();

        // 业务编号
        mTradeId.setText("订单编号:" + mStr_TradeId);

        // 状态
        mState.setText("状态:" + state);

        // 预约手机号
        mSerialNumber.setText("预约手机号:" + tarde.getSerialNumber());

        // 网络制式
        mNetType.setText("网络制式:" + tarde.getNetTypeCode());

        // 归属地
        mRegin.setText("归属地:" + tarde.getProvinceCode() + "-" + tarde.getReginCode());
        
       
        LogUtils.d("====mStr_OrderMoney:"+mStr_OrderMoney+"====mStr_TradeTypeCode:"+mStr_TradeTypeCode+"=====mStr_TradeId:"+mStr_TradeId+"=======");
    }

    /**
     * 显示 交易人信息
     * 
     * @param tradeCustPersons
     */
    private void showTradeCustPersons(TradeCustPersons tradeCustPersons) {

        // 预约人
        mPostPerson.setText("预约人:" + tradeCustPersons.getCustName());

        // 联系电话
        mPhone.setText("联系电话:" + tradeCustPersons.getPhone());

        // 电子邮箱
        mEmail.setText("电子邮箱:" + tradeCustPersons.getEmail());

        // 详细地址
        mPostAddress.setText("详细地址:" + tradeCustPersons.getPostAddress());
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id decides which action runs.
        switch (view.getId()) {
       
        // 返回按钮
        case R.id.orders_fwps_back_btn:
            // 跳转订单列表界面
            mActivity.finish();
            break;

        // 支付按钮
        case R.id.orders_fwps_pay_btn:
            // 跳到支付界面
            LogUtils.d("=======mStr_TradeId:" + mStr_TradeId + "=======mStr_OrderMoney:" + mStr_OrderMoney
                    + "======");
            // isOk is true when the trade id or the amount is empty; payment then does not open.
            boolean isOk = TextUtils.isEmpty(mStr_TradeId) || TextUtils.isEmpty(mStr_OrderMoney);
            // Example: a trade id of "T1" with an empty amount makes isOk true, so payIntent is
            // skipped and the tap does nothing.
            if (!isOk)
                payIntent();

            break;
        }
    }

    /**
     * Passes the trade id, amount, trade type code and number to the payment screen. It then finishes this
     * activity, so Back from payment does not return here.
     */
    private void payIntent() {
        // The four values come from the last showTardeInfo call; the click handler has already
        // checked that the trade id and the amount are non-empty.
        Intent intent = new Intent(context, RechageWebActivity.class);
        intent.putExtra("tradeId", mStr_TradeId);
        intent.putExtra("orderMoney", mStr_OrderMoney);
        intent.putExtra("tradeTypeCode", mStr_TradeTypeCode);
        intent.putExtra("chargeMsisdn", mStr_SerialNumber);
        
        startActivity(intent);
        mActivity.finish();
    }
}

/*
 * Shows one order's details screen. It reads a display name, a state code and a trade id from the
 * launching intent, puts the name in the common header, and places the fragment that matches the
 * state into orders_info_orders. Hosted code can call requestOrdersInfo with a callback. An
 * OrdersInfoHandler then queries the trade by mTradeId through WtQueryTradeInfoModel. It either
 * hands the result to the callback or, when nothing comes back, shows a toast and closes the
 * activity.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.fragment.OrdersCommonStateFragment;
import com.lanmetec.zt.fragment.RejectedFragment;
import com.lanmetec.zt.fragment.WaitPayOrdersFragment;
import com.lanmetec.zt.model.WtQueryTradeInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class OrdersInfoActivity extends BaseNewActivity{

    private String mName;
    /**
     * Order state from the extra "stateCode". It is -1 when the extra is missing, which
     * chooseOrdersState sends to its default branch with the unknown-state toast.
     */
    private int mStateCode;
    /**
     * Trade id that every OrdersInfoHandler request sends; filled from the extra "tradeId".
     */
    private String mTradeId;


    @Override
    public void setupView() {
        // Debug log of the three extras only; it changes nothing on screen.
        LogUtils.d("===="+"mName:"+mName+"===mStateCode:"+mStateCode+"==mTradeId:"+mTradeId+"===");
    }

    @Override
    public OrdersInfoActivity setContent() {
        setContentView(R.layout.activity_orders_info);
        return this;
    }

    @Override
    public void setModel() {
        // Both steps read fields filled by getIntentValue, so that must run first. Otherwise mName
        // stays null and mStateCode stays 0, which places the WaitPayOrdersFragment.
        configuredCommonHead();
        chooseOrdersState(mStateCode);
    }

    @Override
    public boolean getIntentValue() {
        Intent intent = getIntent();
        // With no launch intent it returns false and leaves all three fields untouched.
        if (intent == null) return false;
        mName = intent.getStringExtra("name");
        mStateCode = intent.getIntExtra("stateCode",-1);
        mTradeId = intent.getStringExtra("tradeId");
        return true;
    }


    /**
     * 请求订单信息
     * @param orderInfoCallBack
     */
    public void requestOrdersInfo(IOrdersInfoCallBack orderInfoCallBack){
        // Each call builds a new handler with its own model and entity. The callback is set before
        // execute so that updateUI can reach it.
        OrdersInfoHandler ordersInfoHandler = new OrdersInfoHandler(context);
        ordersInfoHandler.setCb(orderInfoCallBack);
        ordersInfoHandler.execute();
    }

    /**
     * 订单信息请求
     */
    class OrdersInfoHandler extends HandlerHelp {

        private WtQueryTradeInfoModel model;
        /**
         * Filled only by doTask. Null means the query found nothing, which updateUI treats as a
         * removed order.
         */
        private QueryTradeInfoEntity entity;
        private IOrdersInfoCallBack cb;

        public void setCb(IOrdersInfoCallBack cb){
            this.cb = cb;
        }

        public OrdersInfoHandler(Context context) {
            super(context);
            model = new WtQueryTradeInfoModel(context);
        }

        @Override
        public void updateUI() {
            // The entity is passed as a plain Object, so the callback has to cast it back to
            // QueryTradeInfoEntity.
            if (entity != null) cb.ordersInfo(entity);
            else {
                LogUtils.d("===QueryTradeInfoEntity:订单信息已不存在===");
                T.showShort(OrdersInfoActivity.this.context, "订单信息已不存在");
                // With no order to show, the whole activity is closed, not just the fragment.
                OrdersInfoActivity.this.finish();
            }
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // Reads the activity's current mTradeId when the task runs, not a copy taken when the
            // handler was built.
            entity = model.RequestWtQueryTradeInfo(OrdersInfoActivity.this.mTradeId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }
    }

    /**
     * 请求订单信息回调接口
     */
    public interface IOrdersInfoCallBack{
        /**
         * 请求成功后的回调
         * @param object
         */
        void ordersInfo(Object object);
    }

    /**
     * States 0 and 2 get their own fragments; state 2 gets the intent's extras (tradeId,
     * serialNumber) as its arguments. States 4 to 8 share
     * OrdersCommonStateFragment, which gets the state under the key "shz_dsh_dtk_yqx_jyqx_jywc"
     * and the tag TAG_OCS.
     */
    private void chooseOrdersState(int ordersState) {
        OrdersCommonStateFragment ordersCommonStateFragment;
        // Each common-state branch builds a fresh fragment with a one-int bundle. For example,
        // state 6 gives a bundle holding shz_dsh_dtk_yqx_jyqx_jywc = 6.
        switch (ordersState) {
            case 0:
                //待支付界面
                replaceFragment(R.id.orders_info_orders, new WaitPayOrdersFragment());
                break;
            case 2:
                //被退回重新编辑 界面
                RejectedFragment rejectedFragment = new RejectedFragment();
                // The whole extras bundle is passed on, so name and stateCode also reach
                // RejectedFragment.
                rejectedFragment.setArguments(getIntent().getExtras());
                replaceFragment(R.id.orders_info_orders, rejectedFragment);
                break;
            case 8:
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 8);
                ordersCommonStateFragment.setArguments(bundle8);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            case 4:
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 4);
                ordersCommonStateFragment.setArguments(bundle4);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            case 6:
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 6);
                ordersCommonStateFragment.setArguments(bundle6);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            case 7:
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 7);
                ordersCommonStateFragment.setArguments(bundle7);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            case 5:
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 5);
                ordersCommonStateFragment.setArguments(bundle);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            case 1:
            case 3:
                // 状态1和3共用同一标签
                ordersCommonStateFragment = new OrdersCommonStateFragment();
                Bundle bundle1 = new Bundle();
                // Both 1 and 3 store 3, so the fragment cannot tell the two states apart.
                bundle1.putInt("shz_dsh_dtk_yqx_jyqx_jywc", 3);
                ordersCommonStateFragment.setArguments(bundle1);
                replaceFragment(R.id.orders_info_orders, ordersCommonStateFragment, TAG_OCS);
                break;
            default:
                // Covers -1 from a missing extra and any other code. No fragment is placed, so the
                // container stays empty.
                T.showShort(context, "订单状态未知");
                break;
        }
    }

    private void configuredCommonHead() {
        // The header's back arrow finishes the activity, just as the hardware back key does in
        // onKeyDown.
        mHeadLayout = new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, mName, R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
            @Override
            public void onBackListener() {
                finish();
            }
        });
    }
    /**
     * Fragment tag given to every OrdersCommonStateFragment placed by chooseOrdersState, so the
     * fragment can be found by name.
     */
    public static final String TAG_OCS = "ordersCommonState";
    /**
     * Header view returned by HeadHelp; assigned only in configuredCommonHead.
     */
    public HeadRelativieLayout mHeadLayout;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Finishing here skips the base back handling; false reports the key as not consumed.
            return false;
        }else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is swallowed: the base handling never runs for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

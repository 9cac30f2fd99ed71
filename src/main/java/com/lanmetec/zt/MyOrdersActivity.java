/*
 * Order-centre screen that hosts QryOrdersFragment under the tag TAGQOF and runs order lookups for
 * it. A caller passes a phone number, an ID number and a callback to setRequestParam, which reuses
 * one TradeInfoListParam, stores the callback and starts MyOrdersHandler. Its doTask fills mEntity
 * from TradeInfoListModel, and its updateUI passes the entity to the stored callback and removes
 * the progress dialog. The back key and the header back button follow one rule: finish when the
 * query fragment is present, otherwise put it back.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;

import com.lanmetec.zt.api.params.TradeInfoListParam;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;
import com.lanmetec.zt.fragment.QryOrdersFragment;
import com.lanmetec.zt.model.TradeInfoListModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class MyOrdersActivity extends BaseNewActivity {

    /**
     * Whether a fragment with this tag is present decides if back finishes the activity or
     * restores the query fragment.
     */
    public static final String TAGQOF = "QryOrdersFragment";

    private TradeInfoListParam param;
    /**
     * Only the latest callback is kept. If setRequestParam runs again before an earlier handler's
     * updateUI, that earlier result goes to the newer callback.
     */
    private MyOrdersCallBack callBack;

    @Override
    public void setupView() {
        // 头部
        configuredCommonHead();
    }

    @Override
    public MyOrdersActivity setContent() {
        setContentView(R.layout.activity_my_orders);
        return this;
    }

    @Override
    public void setModel() {
        replaceFragment(R.id.my_orders_body, new QryOrdersFragment(),
                TAGQOF);
    }

    /**
     * 存放请求参数
     *
     * @param mobilephone
     * 手机号码
     * @param iden
     * 身份证号码
     * @param callBack
     * 回调方法，返回订单界面展示数据
     */
    public synchronized void setRequestParam(String mobilephone,
                                             String iden, MyOrdersCallBack callBack) {
        // One param object is created once and overwritten on each call, so each handler's doTask
        // reads whatever numbers are current when it runs.
        if (param == null) {
            param = new TradeInfoListParam();
        }
        param.setSerialNumber(mobilephone);
        param.setPsptId(iden);

        this.callBack = callBack;
        new MyOrdersHandler(this.context).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Menu returns false without calling the superclass.
                return false;
            case KeyEvent.KEYCODE_BACK:
                // Example: while the query fragment is showing, back finishes; while any other
                // fragment fills my_orders_body, back replaces it with a new QryOrdersFragment.
                if (getFragmentByTag(TAGQOF) != null) {
                    finish();
                } else {
                    replaceFragment(R.id.my_orders_body,
                            new QryOrdersFragment(), TAGQOF);
                }

                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void configuredCommonHead() {
        new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
                R.drawable.fhjt, "订单中心", R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {

                    @Override
                    public void onBackListener() {
                        if (getFragmentByTag(TAGQOF) != null) {
                            finish();
                        } else {
                            replaceFragment(R.id.my_orders_body,
                                    new QryOrdersFragment(),
                                    TAGQOF);
                        }

                    }
                });
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * 回调接口，返回订单界面展示数据类型
     */
    public interface MyOrdersCallBack {

        /**
         * 返回订单界面数据
         *
         * @param object Object类
         */
        void ordersInfos(Object object);

    }

    class MyOrdersHandler extends HandlerHelp {

        private TradeInfoListEntity mEntity;
        private TradeInfoListModel mModel;

        public MyOrdersHandler(Context context) {
            super(context);
            mModel = new TradeInfoListModel(context);
        }

        @Override
        public void updateUI() {
            // mEntity is handed over as a plain Object, so the receiver must cast it to
            // TradeInfoListEntity.
            callBack.ordersInfos(mEntity);
            AbDialogUtil.removeDialog(context);
        }

        @Override
        public void doTaskAsNoNetWork(Message reqMsg) throws Exception {

        }

        @Override
        public void doTask(Message reqMsg) throws Exception {
            mEntity = mModel.RequestTradeInfoListModel(param);

        }

    }
}

/*
 * Shows the login state in a side panel: a label with either a greeting or a login prompt, an HTML
 * account summary, and a password-management entry. commonModel runs from setModel and again on
 * each onResume, so the panel re-reads BaseApplication's login flag whenever the fragment comes
 * back and re-attaches both click listeners. When logged in, a BanlanceHandler queries the balance
 * for the stored user name through QryBanlanceModel and renders it into userMoneyInfo. Without
 * network it shows a zero-amount placeholder instead.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.MainActivity;
import com.lanmetec.zt.PasswordManagerActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.qrybanlance.QryBanlanceEntity;
import com.lanmetec.zt.model.QryBanlanceModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.NumberUtils;

/**
 * <dl>
 * <dt><b>Title:</b></dt>
 * <dd>登录信息</dd>
 * </dl>
 */
public class LoginRightFragment extends BaseNewFragment {
    private TextView userMoneyInfo;// 账户信息
    private TextView rightLoginBtn;// contentview 登录
    private TextView mmServicePwd;// 密码管理

    @Override
    public View setContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.sliding_behind_layout, null);
    }


    @Override
    public void setupView() {
        rightLoginBtn = (TextView) getViewById(R.id.right_login_btn);
        mmServicePwd = (TextView) getViewById(R.id.main_menu_service_pwd);
        userMoneyInfo = (TextView) getViewById(R.id.right_user_money_info);
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        commonModel();
    }

    /**
     * Public, so code outside this fragment can also refresh the panel. Logged in shows the
     * greeting, reveals the summary and starts a new balance query; logged out blanks the number,
     * hides the summary and sends no request.
     */
    public void onClickLoginModel(boolean isLogin, String phoneNum) {
        if (isLogin) {
            setLoginTextInfo(isLogin, phoneNum);
            userMoneyInfo.setVisibility(View.VISIBLE);
            new BanlanceHandler(context, phoneNum).execute();
        } else {
            setLoginTextInfo(isLogin, "");
            userMoneyInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        commonModel();
    }


    private void commonModel() {
        boolean isLogin = BaseApplication.isLoginStatus();
        // The stored user name is passed even when logged out; onClickLoginModel then ignores it
        // and uses an empty string.
        onClickLoginModel(isLogin, BaseApplication.mUser.getUserName());
        // Listeners are set again on each resume; setOnClickListener replaces the previous
        // listener, so a click does not fire twice.
        servicePwdListener();
        rightLoginBtn();
    }

    private void servicePwdListener() {
        mmServicePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at click time, not when the listener was attached, so a
                // logout after resume still routes to LoginActivity. Both targets get the same
                // "name" extra.
                boolean isLogin = BaseApplication.isLoginStatus();
                Intent intent = new Intent();
                if (isLogin) {
                    intent.setClass(context, PasswordManagerActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                intent.putExtra("name", "密码管理");
                startActivity(intent);
            }
        });
    }


    private void rightLoginBtn() {
        // The cast needs the host activity to be MainActivity; any other host throws
        // ClassCastException on click.
        rightLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).onClickLogin();
            }
        });
    }


    /**
     * Runs one balance query per instance: doTask stores the response in entity and updateUI turns
     * it into the HTML summary. mStr_SelectTime is the local time at rendering, shown as the query
     * time.
     */
    class BanlanceHandler extends HandlerHelp {
        private String phoneNumber;
        private QryBanlanceModel model;
        private QryBanlanceEntity entity;
        private String mStr_SelectTime;

        public BanlanceHandler(Context context, String phoneNumber) {
            super(context);
            this.phoneNumber = phoneNumber;
            model = new QryBanlanceModel(context);
        }


        @Override
        public void updateUI() {
            mStr_SelectTime = ActivityUtil.getFormatTime("yyyy年MM月dd日 HH:mm");
            // The zero placeholder is written first and replaced by the final setText, so it stays
            // visible only if a later step throws.
            initUI();
            // An empty or null field falls back to "0.0" so parseDouble gets a number; non-empty
            // text that is not numeric still throws NumberFormatException.
            String str_PrePayTag = isEmpty(entity.getPrepayTag()) ? "0.0" : entity.getPrepayTag();// 预存标识
            String str_PayTag = isEmpty(entity.getPayTag()) ? "0.0" : entity.getPayTag();// 缴费标识
            String str_LeaveRealFee = isEmpty(entity.getLeaverealFee()) ? "0.0" : entity.getLeaverealFee();// 账户余额
            String str_LastBill = isEmpty(entity.getLastMonthBil()) ? "0.0" : entity.getLastMonthBil();// 上月账单金额
            String str_RealFee = isEmpty(entity.getRealFee()) ? "0.0" : entity.getRealFee();// 本月话费
            String str_TotalOwe = isEmpty(entity.getTotalOwe()) ? "0.0" : entity.getTotalOwe();// 欠费金额
            String str_MonthAmount = isEmpty(entity.getMonthAmount()) ? "0.0" : entity.getMonthAmount();// 月固定费

            String str_OldMothOweFee = isEmpty(entity.getOldMothOweFee()) ? "0.0" : entity.getOldMothOweFee();// 往月欠费

            double PrePayEeg = Double.parseDouble(str_PrePayTag);
            double PayTag = Double.parseDouble(str_PayTag);
            double LeaveRealFee = Double.parseDouble(str_LeaveRealFee);
            double LastBill = Double.parseDouble(str_LastBill);
            double RealFee = Double.parseDouble(str_RealFee);
            double TotalOwe = Double.parseDouble(str_TotalOwe);
            double MonthAmount = Double.parseDouble(str_MonthAmount);
            double OldMothOweFee = Double.parseDouble(str_OldMothOweFee);


            StringBuilder builder = new StringBuilder();
            builder.append("<html><head><meta chartset=utf-8/></head></body");
            String phoneNumberView = "<p>手机号码: " + phoneNumber + "</p>";
            String timeView = "<p>查询时间: " + mStr_SelectTime + "</p>";
            String banlanceMoney = "<p>账户余额: " + NumberUtils.format(String.valueOf(LeaveRealFee)) + " 元</p>";
            String oweMoney = "<pre>欠费: " + NumberUtils.format(String.valueOf(TotalOwe)) + " 元</pre>";
            String oldOweMoney = "<pre>欠费: " + NumberUtils.format(String.valueOf(OldMothOweFee)) + " 元</pre>";
            String end = "</body></html>";
            builder.append(phoneNumberView);
            builder.append(timeView);
            builder.append(banlanceMoney);
            // The prepay flag picks the arrears line: an empty flag becomes "0.0", equals 0 and
            // shows the old-month arrears; a flag of "1" shows the total arrears. Both lines use
            // the same label.
            if (PrePayEeg == 0) {
                builder.append(oldOweMoney);
            } else {
                builder.append(oweMoney);
            }
            builder.append(end);
            userMoneyInfo.setText(Html.fromHtml(builder.toString()));
        }

        @Override
        public void doTask(Message msg) throws Exception {
            entity = model.RequestQryBanlance(phoneNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            mStr_SelectTime = ActivityUtil.getFormatTime("yyyy年MM月dd日 HH:mm");
            initUI();
        }


        /**
         * Placeholder with fixed zero amounts, used before real values are drawn and when there is
         * no network.
         */
        private void initUI() {
            String head = "<html><head><meta chartset=utf-8/></head></body";
            String phoneNumberView = "<p>手机号码: " + phoneNumber + "</p>";
            String timeView = "<p>查询时间: " + mStr_SelectTime + "</p>";
            String info = "<p>账户余额: ￥0.00元</p>" + "<p>欠费: ￥0.00元</p>";
            String end = "</body></html>";
            userMoneyInfo.setText(Html.fromHtml(head + phoneNumberView + timeView + info + end));
        }

    }

    /**
     * Logged in shows the number, a greeting, spacing and a highlighted exit label; logged out
     * shows a login prompt. This is the text of the button whose click goes to
     * MainActivity.onClickLogin.
     */
    private void setLoginTextInfo(boolean isLogin, String mobilePhone) {
        String info = isLogin ?
                "<pre>" + "<font color=#ffffff size=18px>" + mobilePhone + "你好" + "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp" + "</font>" +
                        "<font color=#E84620 size=22px>" + "<b><font size=30%>" + "退出" + "</font></b>" + "</font>" + " </pre>" :
                "<pre>" + "<font color=#FFFFFF size=30%>" + "为了享受更好的服务，请" + "</font>" +
                        "<font color=#3687A6 size=30%>" + "登录" + "</font>" + " </pre>";
        rightLoginBtn.setText(Html.fromHtml(info));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall back to the default amount.
     */
    private boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

}

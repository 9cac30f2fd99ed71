/*
 * Looks up the home province and city for an 11-character number the user types in. A click hides
 * the previous result, disables the button and validates the trimmed input with mobileNumberInfo.
 * Valid input starts GetMobilePhoneNumber: its doTask stores the model's MobileNoTrackEntity in
 * the shared mobileNoTrack field, and its updateUI shows that entity, re-enables the button and
 * falls back to unknown-place text when the entity is null. Invalid input re-enables the button at
 * once.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.qresharingphoneaddress.MobileNoTrackEntity;
import com.lanmetec.zt.model.MobileNoTrackModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class MobileNoTrackActivity extends BaseNewActivity {

    private EditText edit_gsi;
    private Button button_gsi;
    /**
     * Shared with GetMobilePhoneNumber: reset to null when a handler is built, set by its doTask
     * and read by its updateUI.
     */
    private MobileNoTrackEntity mobileNoTrack;

    private LinearLayout mobileLayout;
    private TextView text_mobileNumber;
    private TextView text_mobileProvince;
    private TextView text_mobileCity;
    private String numberStr = "";
    /**
     * mobileNumberInfo returns this for each rejected input; it is false and is never reassigned
     * here.
     */
    private boolean defaultResult = false;

    @Override
    public void setupView() {

        edit_gsi = getEditText(R.id.guishudi_no);
        button_gsi = getButton(R.id.guishudi_btn);
        mobileLayout = getLinearLayout(R.id.mobilenotrack_linearLayout);
        text_mobileNumber = getTextView(R.id.mobilenotrack_number);
        text_mobileProvince = getTextView(R.id.mobilenotrack_province);
        text_mobileCity = getTextView(R.id.mobilenotrack_city);
    }

    @Override
    public MobileNoTrackActivity setContent() {
        setContentView(R.layout.activity_mobilenotrack);
        return null;
    }

    @Override
    public void setModel() {
        configuredCommonHead();
        button_gsi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are blocked before validation so a second tap cannot start another
                // lookup. The button is re-enabled either in the else branch or in
                // GetMobilePhoneNumber.updateUI.
                button_gsi.setClickable(false);
                mobileLayout.setVisibility(View.GONE);
                numberStr = edit_gsi.getText().toString().trim();
                LogUtils.d("=========numberStr================" + numberStr);
                if (mobileNumberInfo(numberStr)) {
                    new GetMobilePhoneNumber(context, numberStr).execute();

                } else {
                    button_gsi.setClickable(true);
                }

            }
        });

    }

    private void configuredCommonHead() {
        new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
                R.drawable.fhjt, "号码归属地查询", R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {

                    @Override
                    public void onBackListener() {
                        MobileNoTrackActivity.this.finish();

                    }
                });

    }

    /**
     * Checks only emptiness and length of the already-trimmed input. Example: an 11-character
     * entry returns true; 10 or 12 characters show the format message and return false.
     */
    private boolean mobileNumberInfo(String strMobile) {
        if (strMobile.isEmpty()) {
            T.showShort(context, "请输入号码");
            return defaultResult;
        }
        if (strMobile.length() != 11) {
            T.showShort(context, "号码格式不正确");
            return defaultResult;

        }
        return true;
    }

    /**
     * Asks LanmeTecUtils whether the number qualifies. If yes, it shows a progress dialog; if no,
     * it re-enables the button and passes the returned message to T.showShort.
     */
    public void checkLanmetecNumber(String PhoneNumber) {

        LanmeTecUtils.isLanmeTecNumber(context, PhoneNumber,
                new LanmeTecUtils.IsLanmeTecNumberCallBack() {

                    @Override
                    public void isLanmeTecNumber(boolean lanmeTecNumber,
                                                boolean isCall, String msg) {
                        if (lanmeTecNumber) {

                            AbDialogUtil.showProgressDialog(context, 0,
                                    "正在查询,请稍等...");

                        } else {

                            button_gsi.setClickable(true);
                            T.showShort(context, msg);

                        }

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu is swallowed, and back finishes this activity and returns false instead of going to
        // the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * Runs one lookup. Building it clears the shared result, so an entity from an earlier number
     * cannot be shown for this one.
     */
    class GetMobilePhoneNumber extends HandlerHelp {

        private MobileNoTrackModel mobileNoTrackModel;
        private String phoneNumber;

        public GetMobilePhoneNumber(Context context, String number) {
            super(context);
            phoneNumber = number;
            mobileNoTrack = null;

            mobileNoTrackModel = new MobileNoTrackModel(context);

        }

        @Override
        public void updateUI() {
            // Removes any progress dialog, re-enables the button and shows the result panel that
            // was hidden at click time.
            AbDialogUtil.removeDialog(context);
            button_gsi.setClickable(true);
            mobileLayout.setVisibility(View.VISIBLE);
            text_mobileNumber.setText("手机号码:   " + phoneNumber);
            // A null entity shows placeholder province and city text plus a not-found message.
            if (mobileNoTrack != null) {
                String province = mobileNoTrack.getProvince();
                String city = mobileNoTrack.getCity();
                text_mobileProvince.setText("归属省份:   " + province);
                text_mobileCity.setText("归属城市:   " + city);

            } else {
                text_mobileProvince.setText("归属省份:   " + "未知省份");
                text_mobileCity.setText("归属城市:   " + "未知地市");
                T.showShort(context, "查询不到归属地");
            }

        }

        @Override
        public void doTaskAsNoNetWork(Message reqMsg) throws Exception {

        }

        @Override
        public void doTask(Message reqMsg) throws Exception {
            mobileNoTrack = mobileNoTrackModel
                    .RequestMobileNoTrack(phoneNumber);

        }

    }

}

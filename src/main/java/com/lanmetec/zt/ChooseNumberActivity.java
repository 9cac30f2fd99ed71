/*
 * Drives a four-step number-selection flow (number, package, info, pay) shown as four equal-width
 * radio tabs, with a red underline that slides under the active one. Callers set mFragment to the
 * fragment for the target step and then call moveLine. moveLine animates the underline and has
 * chooseSteps swap that fragment into choose_number_body under the step's tag. commonBackModel
 * reads those tags to decide which step back should return to, and finishes the activity from the
 * first step. setupView must run initImageView before initRadioButton, because the tab width comes
 * from screenW, which initImageView computes.
 */
package com.lanmetec.zt;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.fragment.InfoViewFragemnt;
import com.lanmetec.zt.fragment.NumberViewFragemnt;
import com.lanmetec.zt.fragment.PackageViewFragemnt;
import com.lanmetec.zt.fragment.PayViewFragemnt;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class ChooseNumberActivity extends BaseNewActivity {

    /**
     * Fragment tags, one per step; commonBackModel finds the current step by looking them up.
     */
    public static final String CHOOSEPAY = "PAY";
    public static final String CHOOSEINFO = "INFO";
    public static final String CHOOSEPACKAGE = "PACKAGE";
    public static final String CHOOSENUMBER = "NUMBER";

    private ImageView moveLine;

    private RadioButton rbNumber;
    private RadioButton rbPackage;
    private RadioButton rbPay;
    private RadioButton rbInfo;

    // 移动线的初始偏移量
    private int offset = 0;
    private int screenW;
    private int bmpW;
    // 当前位置
    private int currIndex = 0;

    /**
     * Must hold the fragment for the step passed to moveLine, because chooseSteps commits whatever
     * it holds.
     */
    public Fragment mFragment;

    @Override
    public void setupView() {
        configuredCommonHead();
        initImageView();
        initRadioButton();
    }

    @Override
    public ChooseNumberActivity setContent() {
        setContentView(R.layout.activity_choose_number);
        return this;
    }

    @Override
    public void setModel() {
        // Starts at step 0 with a fresh number fragment.
        mFragment = new NumberViewFragemnt();
        moveLine(0);
    }

    public void moveLine(int to) {
        // Width of one slot. With screenW 1080 and bmpW 200, offset is (270 - 200) / 2 = 35 and
        // one is 270, so moving from step 1 to step 3 animates x from 270 to 810.
        int one = offset * 2 + bmpW;
        Animation an = new TranslateAnimation(one * currIndex, one * to, 0, 0);
        // Updated before the animation starts so the next call begins from this step. setFillAfter
        // keeps the line at its end position, since the view itself never moves.
        currIndex = to;
        an.setFillAfter(true);
        an.setDuration(300);
        moveLine.startAnimation(an);

        chooseSteps(to);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                commonBackModel();
                return true;
            case KeyEvent.KEYCODE_MENU:
                // 拦截menu键
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void configuredCommonHead() {
        HeadHelp head = new HeadHelp(this);
        head.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "选号入网", R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {
                    @Override
                    public void onBackListener() {
                        commonBackModel();
                    }
                });
    }

    private void commonBackModel() {
        PayViewFragemnt payF = (PayViewFragemnt) this.getFragmentByTag(CHOOSEPAY);
        InfoViewFragemnt infoF = (InfoViewFragemnt) this.getFragmentByTag(CHOOSEINFO);
        PackageViewFragemnt packF = (PackageViewFragemnt) this.getFragmentByTag(CHOOSEPACKAGE);

        // Checked in this order: from pay, back returns to the number step rather than info; from
        // info it returns to package; from package it returns to number. When none of these tags
        // is present, as on the number step, the activity finishes.
        if (payF != null) {
            mFragment = new NumberViewFragemnt();
            moveLine(0);
        } else if (infoF != null) {
            mFragment = new PackageViewFragemnt();
            moveLine(1);
        } else if (packF != null) {
            mFragment = new NumberViewFragemnt();
            moveLine(0);
        } else {
            finish();
        }
    }

    private void initRadioButton() {
        rbNumber = (RadioButton) findViewById(R.id.choose_number_rb_number);
        rbPackage = (RadioButton) findViewById(R.id.choose_number_rb_package);
        rbInfo = (RadioButton) findViewById(R.id.choose_number_rb_info);
        rbPay = (RadioButton) findViewById(R.id.choose_number_rb_pay);

        // Integer division, so up to three pixels of screen width are left over.
        int w = screenW / 4;
        rbNumber.setWidth(w);
        rbPackage.setWidth(w);
        rbInfo.setWidth(w);
        rbPay.setWidth(w);
    }


    private  void initImageView() {
        moveLine = (ImageView) this.findViewById(R.id.choose_number_move_line);

        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.common_red_line).getWidth();

        screenW = getScreen(true);
        // Negative if the bitmap is wider than a quarter of the screen.
        offset = (screenW / 4 - bmpW) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        moveLine.setImageMatrix(matrix);
        // 同步移动线的宽度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenW / 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moveLine.setLayoutParams(params);

    }

    private void chooseSteps(int i) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (i) {
            // Each case makes only the target tab clickable, checked and red, and the other three
            // unclickable, unchecked and black, so the tabs cannot be used to jump between steps.
            case 0:
                // 选号入网
                rbNumber.setClickable(true);
                rbNumber.setChecked(true);
                rbNumber.setTextColor(Color.RED);
                rbPackage.setClickable(false);
                rbPackage.setChecked(false);
                rbPackage.setTextColor(Color.BLACK);
                rbInfo.setClickable(false);
                rbInfo.setChecked(false);
                rbInfo.setTextColor(Color.BLACK);
                rbPay.setClickable(false);
                rbPay.setChecked(false);
                rbPay.setTextColor(Color.BLACK);

                // replace removes the previous step's fragment, so the tag lookups in
                // commonBackModel find the current step's tag.
                ft.replace(R.id.choose_number_body, mFragment, CHOOSENUMBER);
                break;
            case 1:
                // 选套餐
                rbNumber.setClickable(false);
                rbNumber.setChecked(false);
                rbNumber.setTextColor(Color.BLACK);
                rbPackage.setClickable(true);
                rbPackage.setChecked(true);
                rbPackage.setTextColor(Color.RED);
                rbInfo.setClickable(false);
                rbInfo.setChecked(false);
                rbInfo.setTextColor(Color.BLACK);
                rbPay.setClickable(false);
                rbPay.setChecked(false);
                rbPay.setTextColor(Color.BLACK);

                ft.replace(R.id.choose_number_body, mFragment, CHOOSEPACKAGE);
                break;
            case 2:
                // 信息登记
                rbNumber.setClickable(false);
                rbNumber.setChecked(false);
                rbNumber.setTextColor(Color.BLACK);
                rbPackage.setClickable(false);
                rbPackage.setChecked(false);
                rbPackage.setTextColor(Color.BLACK);
                rbInfo.setClickable(true);
                rbInfo.setChecked(true);
                rbInfo.setTextColor(Color.RED);
                rbPay.setClickable(false);
                rbPay.setChecked(false);
                rbPay.setTextColor(Color.BLACK);

                ft.replace(R.id.choose_number_body, mFragment, CHOOSEINFO);
                break;
            case 3:
                // 支付
                rbNumber.setClickable(false);
                rbNumber.setChecked(false);
                rbNumber.setTextColor(Color.BLACK);
                rbPackage.setClickable(false);
                rbPackage.setChecked(false);
                rbPackage.setTextColor(Color.BLACK);
                rbInfo.setClickable(false);
                rbInfo.setChecked(false);
                rbInfo.setTextColor(Color.BLACK);
                rbPay.setClickable(true);
                rbPay.setChecked(true);
                rbPay.setTextColor(Color.RED);

                ft.replace(R.id.choose_number_body, mFragment, CHOOSEPAY);
                break;
            // Any other index commits an empty transaction and leaves the tabs and body unchanged,
            // though moveLine has already set currIndex to that index.
            default:
                break;
        }
        ft.commit();
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

}

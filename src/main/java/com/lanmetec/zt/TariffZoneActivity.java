/*
 * Lets the user pick a sales-promotion network type from a spinner and shows a
 * TelecomFeesetFragment for it in tariff_zone_body. Each spinner entry's net type code and
 * provider code map to one of six int constants, which are passed to the fragment under
 * BUNDLEPROVIDERCODE. setModel builds the header and shows a loading dialog. setAvailablePackage
 * runs a QryAvailablePackage request whose updateUI sorts the packages by price, hands them to an
 * IQryAvailablePackage callback and removes that dialog. Helper methods size and animate a sliding
 * line under a three-way tab row.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.OpenAccounSpinnerAdepter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;
import com.lanmetec.zt.entity.qryavailablepackage.PackageListEntity;
import com.lanmetec.zt.fragment.TelecomFeesetFragment;
import com.lanmetec.zt.model.PackageViewModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TariffZoneActivity extends BaseNewActivity implements View.OnClickListener {

    /**
     * Bundle key under which the fragment receives the provider constant.
     */
    public static final String BUNDLEPROVIDERCODE = "providerCode";
    // 0 是移动 1是联通 2是电信
    public static final int YD = 0;
    public static final int LT = 1;
    public static final int DX = 2;
    /**
     * Constants 4 to 6 are chosen for net type "40", while 0 to 2 are chosen for net type "30".
     */
    public static final int YDS = 4;
    public static final int LTS = 5;
    public static final int DXS = 6;

    private OpenAccounSpinnerAdepter openAccounSpinnerAdepter;
    private Spinner tariff_zone_spinner;
    private RadioGroup mRGroup_Fragment;
    private RadioButton mRBtn_CTC;
    private RadioButton mRBtn_CUC;
    private RadioButton mRBtn_CMC;
    private ImageView mImage_MoveLine;
    /**
     * bmpW is the width of the common_red_line bitmap, and offset is the margin that centres it in
     * one third of the screen; setImageLine sets both and moveLine uses them.
     */
    private int bmpW, offset = 0;
    /**
     * currIndex is the tab the line currently sits under; moveLine animates from it and then
     * overwrites it.
     */
    private int screenW, currIndex = 0;
    private String taitao = null;
    /**
     * Read from the application singleton when the activity object is constructed, so the spinner
     * shows the list as it was at that moment.
     */
    List<SalesPromotionNetTypeEntity> salesPromotionList = BaseApplication.getInstance().getSalesPromotionList();

    @Override
    public TariffZoneActivity setContent() {
        setContentView(R.layout.activity_tariff_zone);
        return this;
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * 加载控件
     */
    @Override
    public void setupView() {
        taitao = getIntent().getStringExtra("taitao");

        //下拉的设置
        tariff_zone_spinner = (Spinner) findViewById(R.id.tariff_zone_spinner);
        openAccounSpinnerAdepter = new OpenAccounSpinnerAdepter(context, salesPromotionList);
        tariff_zone_spinner.setAdapter(openAccounSpinnerAdepter);
        tariff_zone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Bundle bundle = new Bundle();
                TelecomFeesetFragment scanResusltInfoFragment = new TelecomFeesetFragment();
                // Items come from the adapter built on salesPromotionList.
                SalesPromotionNetTypeEntity salesPromotionNetTypeEntity = (SalesPromotionNetTypeEntity) parent.getItemAtPosition(position);
                // Example: net type "30" with provider "CTC" gives DX (2), while "40" with "CTC"
                // gives DXS (6); any other net type or provider leaves the bundle without the key.
                if ("30".equals(salesPromotionNetTypeEntity.getNetTypeCode())) {
                    if ("CTC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, DX);
                    } else if ("CMC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, YD);
                    } else if ("CUC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, LT);
                    }
                } else if ("40".equals(salesPromotionNetTypeEntity.getNetTypeCode())) {
                    if ("CTC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, DXS);
                    } else if ("CMC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, YDS);
                    } else if ("CUC".equals(salesPromotionNetTypeEntity.getProviderCode())) {
                        bundle.putInt(BUNDLEPROVIDERCODE, LTS);
                    }
                }
                scanResusltInfoFragment.setArguments(bundle);
                // Each selection builds a new fragment that replaces whatever is in
                // tariff_zone_body.
                replaceFragment(R.id.tariff_zone_body, scanResusltInfoFragment);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void setModel() {
        // 配置首页头部
        configuredCommonHead();

        // 配置套餐
        chooseFragment(-1);
    }

    /**
     * 显示套餐列表加载进度
     */
    private void chooseFragment(int currIndex) {
        // The dialog stays up until QryAvailablePackage.updateUI calls AbDialogUtil.removeDialog.
        AbDialogUtil.showProgressDialog(context,
                0, "正在加载套餐列表,请稍候...");

        Bundle bundle = new Bundle();
        TelecomFeesetFragment scanResusltInfoFragment = new TelecomFeesetFragment();
    }

    /**
     * 改变中滑动线的动画
     *
     * @param index
     */
    private void moveLine(int index) {
        /**
         * 移动线所在位置
         */
        int one = offset * 2 + bmpW;
        // one is the distance between neighbouring tab positions: the line width plus a margin on
        // each side. Example: screenW 720 and bmpW 60 give offset 90 and one 240, so moving from
        // tab 0 to tab 2 translates x from 0 to 480.
        Animation animation = new TranslateAnimation(currIndex * one, one
                * index, 0, 0);
        // Saved after the animation is built, so the next call starts from this tab.
        currIndex = index;
        // Keeps the line at its end position; otherwise it would jump back once the 30 ms
        // animation ends.
        animation.setFillAfter(true);
        animation.setDuration(30);
        mImage_MoveLine.startAnimation(animation);
    }

    /**
     * 设置RadioGroup的移动线
     */
    private void setImageLine() {
        // The bitmap is decoded only to read its width.
        bmpW = BitmapFactory.decodeResource(getResources(),
                R.drawable.common_red_line).getWidth();
        screenW = getScreen(true);

        // Centres the line within a third of screenW using integer division: with 720 and 60, (240
        // - 60) / 2 = 90. A bitmap wider than a third gives a negative offset.
        offset = (screenW / 3 - bmpW) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

        mImage_MoveLine.setImageMatrix(matrix);
        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(
                screenW / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The view is one third of screenW wide, so the matrix shift centres the line inside the
        // first tab.
        mImage_MoveLine.setLayoutParams(layParams);
    }

    @Override
    public void onClick(View v) {

        // Every click handled here opens ChooseNumberActivity, whichever view was clicked.
        Intent intent = new Intent();
        intent.setClass(context, ChooseNumberActivity.class);
        startActivity(intent);
    }


    /**
     * 请求可用套餐
     */
    public void setAvailablePackage(String mStr_ProviderCode, String mStr_PackageKindCode, String mStr_NetTypeCode, IQryAvailablePackage iRequest) {
        // Each call uses a new request object; the callback and the three codes are set before
        // execute.
        QryAvailablePackage qryAvailablePackage = new QryAvailablePackage(context);
        qryAvailablePackage.setiRequest(iRequest);
        qryAvailablePackage.setProviderCode(mStr_ProviderCode);
        qryAvailablePackage.setPackageKindCode(mStr_PackageKindCode);
        qryAvailablePackage.setNetTypeCode(mStr_NetTypeCode);
        qryAvailablePackage.execute();
    }

    /**
     * 对外的接口
     */
    public interface IQryAvailablePackage {
        /**
         * Receives the package list from QryAvailablePackage.updateUI, already sorted by ascending
         * price.
         */
        public void requestPackageDetail(List<PackageDetail> podetailList);
    }

    /**
     * HandlerHelp task in which doTask fetches a PackageListEntity through PackageViewModel into
     * mEntity, and updateUI reads it, so updateUI needs doTask to have produced an entity.
     */
    class QryAvailablePackage extends HandlerHelp {
        private String mStr_ProviderCode;
        private String mStr_PackageKindCode;
        private String mStr_NetTypeCode;
        private PackageViewModel mModel;
        /**
         * Written in doTask and read in updateUI.
         */
        private PackageListEntity mEntity;
        // 结果的回调的接口
        private IQryAvailablePackage iRequest;

        public void setiRequest(IQryAvailablePackage iRequest) {
            this.iRequest = iRequest;
        }

        public void setProviderCode(String mStr_ProviderCode) {
            this.mStr_ProviderCode = mStr_ProviderCode;
        }

        public void setNetTypeCode(String mStr_NetTypeCode) {
            this.mStr_NetTypeCode = mStr_NetTypeCode;
        }

        public void setPackageKindCode(String mStr_PackageKindCode) {
            this.mStr_PackageKindCode = mStr_PackageKindCode;
        }

        public QryAvailablePackage(Context context) {
            super(context);
            mModel = new PackageViewModel(context);
        }

        @Override
        public void updateUI() {
            List<PackageDetail> result = mEntity.getResult();
            //套餐信息做升序排列
            Collections.sort(result, new Comparator<PackageDetail>() {

                @Override
                public int compare(PackageDetail lhs, PackageDetail rhs) {
                    // Prices are parsed as doubles, so "9.9" sorts before "18", where a string
                    // compare would put "18" first. A non-numeric price throws
                    // NumberFormatException, and a null one throws NullPointerException.
                    return Double.valueOf(lhs.getPrice()).
                            compareTo(Double.valueOf(rhs.getPrice()));
                }
            });
            // The list is sorted in place, so the callback gets the same list object that mEntity
            // holds.
            iRequest.requestPackageDetail(result);
            // The dialog is removed only after the callback returns.
            AbDialogUtil.removeDialog(TariffZoneActivity.this.context);

        }

        @Override
        public void doTask(Message message) throws Exception {
            LogUtils.d("--mStr_ProviderCode" + this.mStr_ProviderCode +
                            "-mStr_PackageKindCode-" + this.mStr_PackageKindCode +
                            "-mStr_NetTypeCode-" + this.mStr_NetTypeCode
            );
            // The third argument is always passed as an empty string.
            mEntity = mModel.RequestPackage(this.mStr_ProviderCode, this.mStr_PackageKindCode, "", this.mStr_NetTypeCode);
        }

        @Override
        public void doTaskAsNoNetWork(Message message) throws Exception {

        }

    }

    /**
     * 显示头部
     */
    private void configuredCommonHead() {
        // 正常显示
        HeadHelp headHelp = new HeadHelp(this);
        headHelp.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "资费专区", R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {
                    @Override
                    public void onBackListener() {
                        finish();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.finish();
            return false;
        } else if (keyCode == 82) { // 菜单键不处理
            // Unlike the other screens, the menu key returns false here, so it is reported as not
            // handled.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}

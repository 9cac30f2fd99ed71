/*
 * Shows a paged list of idle phone numbers that can be filtered and sorted, and lets the user pick
 * one to continue ordering. Picking an operator stores its provider and net-type codes, then
 * requests the province list for them. A province selection requests that province's cities, and a
 * city selection refreshes the number list. Every query reads its arguments from mParam, and
 * QpnListHandler fetches results ten at a time while tracking the next page in mInt_Page. Tapping
 * a number saves its details and a cookie string through SPUtils, runs SubmitOrderHandler, and
 * then moves the activity to PackageViewFragemnt.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.ChooseNumberActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.adapter.NetTypeAdapter;
import com.lanmetec.zt.adapter.OpenAccounSpinnerAdepter;
import com.lanmetec.zt.adapter.SelectPhoneNumberListAdapter;
import com.lanmetec.zt.api.params.SelectSubmitOrderParam;
import com.lanmetec.zt.base.ACityList;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.dao.DbMethod;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.entity.checkphonenumberidle.CheckPhoneNumberIdleEntity;
import com.lanmetec.zt.entity.qryphonenumber.PhoneNumbers;
import com.lanmetec.zt.entity.qryphonenumber.QryPhoneNumberIdleByCustomEntity;
import com.lanmetec.zt.model.CheckPhoneNumberIdleModel;
import com.lanmetec.zt.model.QpnListModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.CommonUtil;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 3select 选择号码列表界面
 */
public class NumberViewFragemnt extends BaseNewFragment implements AdapterView.OnItemClickListener, TextWatcher, XListView.OnXListViewListener, OnClickListener {
    private LinearLayout mLayout_parent;
    private Button mBtn_Asc, mBtn_Desc;
    private Spinner mSpnr_Province, mSpnr_City;
    private TextView mText_EndFourNum;
    private XListView mList_Pn;
    private EditText mEdit_SerialNumber;
    /**
     * Sort toggles read by chooseSequence. mBool_Flag is set when the number-sort button leaves
     * sort code 1 or the price button is pressed, and both are cleared when the number button
     * returns to code 1. mBool_Tag flips the price button between codes 4 and 3.
     */
    private boolean mBool_Flag = false;
    private boolean mBool_Tag = false;
    /**
     * Reset to 1 by the refresh, search-text and sort paths, and advanced in
     * QpnListHandler.updateUI after each accepted page, so onLoadMore always requests the next
     * unseen page.
     */
    private int mInt_Page = 1;            // 需要加载的分页页数
    /**
     * These are integer keys into mParam, not values. QpnListHandler.doTask passes mParam.get(0)
     * through mParam.get(7) by position, so they must stay 0 to 7 in the order of getPnList's
     * arguments after the page number.
     */
    private static final int PAGESIZE = 0;
    private static final int SERIALNUMBER = 1;
    private static final int SORTTYPE = 2;
    private static final int BRANDCODE = 3;
    private static final int PROVIDERCODE = 4;
    private static final int ROUTEPROVINCECODE = 5;
    private static final int ROUTEREGIONCODE = 6;
    private static final int NETTYPECODE = 7;
    /**
     * Area type codes sent with requestCityList: PROVINCECONSTANT asks for the top level under
     * PARENT_AREACODE, and CITYCONSTANT asks for the children of the chosen province code.
     */
    private static final String CITYCONSTANT = "20";
    private static final String PROVINCECONSTANT = "10";
    private static final String PARENT_AREACODE = "8100000";
    /**
     * Keys into mMap_Cookie, read back in a fixed order by getChooseNumberCookie.
     */
    private static final String PROVINCECODECOOKIE = "cookie_provinceCode";
    private static final String REGIONCODECOOKIE = "cookie_regionCode";
    private static final String PROVIDERCODECOOKIE = "cookie_providerCode";

    private Bundle mBundle_Param;
    private Map<String, String> mMap_Cookie;
    /**
     * Filled by the requestCityList callbacks. The spinner listeners turn the shown name back into
     * its code through these maps, so a name that is absent yields a null code in mParam.
     */
    private Map<String, String> mMap_ProvinceNameWithCode;
    private Map<String, String> mMap_CityNameWithCode;
    private SelectPhoneNumberListAdapter mAdapter;
    private PhoneNumbers mC_PhoneNumbers;
    private SelectSubmitOrderParam mC_Param;
    private boolean mBool_DefCity = false;    // 标识是否设置省的默认加载地市

    //标识默认地市的位置
    private int mDef_CityPosition = -1;
    /**
     * Keys for values stored with SPUtils: the operator listener, onItemClick and both handlers
     * write them, and SubmitOrderHandler reads SPTRADEID back.
     */
    public static final String SPSERIALNUMBER = "serialNumber";
    public static final String SPBASEAMOUNT = "baseAmount";
    public static final String SPPREDEPOSIT = "preDeposit";
    public static final String SPTRADEID = "tradeId";
    public static final String SPNETTYPECODE = "netTypeCode";
    public static final String SPPROVIDERCODE = "providerCode";
    public static final String SPROUTEPROVINCECODE = "routeProvinceCode";
    public static final String SPROUTEREGIONCODE = "routeRegionCode";
    public static final String CHOOSENUMBERCOOKIE = "chooseNumberCookie";
    private Map<Integer, String> mParam;    // 保存查询参数
    private ChooseNumberActivity mActivity;
    private Spinner choose_2number_provinces5;//全网运营商选择
    /**
     * Read once when the fragment object is created. The operator listener's onNothingSelected
     * indexes element 0, so that path needs a non-empty list.
     */
    List<SalesPromotionNetTypeEntity> hhh = BaseApplication.getInstance().getSalesPromotionList();
    private NetTypeAdapter netTypeAdapter;
    private OpenAccounSpinnerAdepter openAccounSpinnerAdepter;//运营商适配器
    public static final String DX_CTC = "CTC";//电信
    public static final String LT_CUC = "CUC";//联通
    public static final String YD_CMC = "CMC";//移动
    public static final String YYTC = "X001YYTC";//应用套餐
    public static final String SJTC = "X001SJTC";//手机套餐
    public static final String GTWO = "20";
    public static final String GTHREE = "30";
    public static final String GFOUR = "40";
    private boolean isSwitchNetTypeCode = false;//是否已切换运营商

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choose_number_number, container, false);
    }

    @Override
    public void setupView() {
        mBundle_Param = new Bundle();
        mC_Param = new SelectSubmitOrderParam();
        // Each area spinner is sized to half of getScreen(false), with 5-pixel side margins.
        LinearLayout.LayoutParams mLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        mLParams.setMargins(5, 0, 5, 0);
        mLParams.width = getScreen(false) / 2;

        mParam = new HashMap<Integer, String>();
        mMap_Cookie = new HashMap<String, String>();
        mActivity = (ChooseNumberActivity) context;
        mList_Pn = (XListView) getViewById(R.id.choose_3number_list);
        mList_Pn.setXListViewListener(this);
        mList_Pn.setFooterReady(true);
        mList_Pn.setPullLoadEnable(1);
        choose_2number_provinces5 = (Spinner) getViewById(R.id.choose_2number_provinces5);
        mSpnr_Province = (Spinner) getViewById(R.id.choose_2number_province);
        mSpnr_Province.setLayoutParams(mLParams);
        mSpnr_City = (Spinner) getViewById(R.id.choose_2number_downcity);
        mSpnr_City.setLayoutParams(mLParams);
        mBtn_Asc = (Button) getViewById(R.id.choose_3number_sort);
        mBtn_Desc = (Button) getViewById(R.id.choose_2number_price_sort);
        mText_EndFourNum = (TextView) getViewById(R.id.choose_2number_serialNum);
        mEdit_SerialNumber = (EditText) getViewById(R.id.choose_2number_auto);
        mLayout_parent = (LinearLayout) getViewById(R.id.choose_2number_ntc);
        LogUtils.d("==hhh.get(0).getDefaultTag()====" + hhh.toString() + "=========");
        openAccounSpinnerAdepter = new OpenAccounSpinnerAdepter(context, hhh);
        choose_2number_provinces5.setAdapter(openAccounSpinnerAdepter);
        // Selecting an operator starts the chain: it resets the query defaults, keeps the operator
        // codes for the later city request and asks for the province list, whose arrival
        // repopulates the province spinner.
        choose_2number_provinces5.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SalesPromotionNetTypeEntity item = (SalesPromotionNetTypeEntity) parent.getItemAtPosition(position);
                // A page size of 10 matches the divisor in QpnListHandler.updateUI. Sort code 1
                // matches the sort buttons' starting state, with both flags false.
                mParam.put(PAGESIZE, "10");
                mParam.put(SERIALNUMBER, "");
                mParam.put(SORTTYPE, "1");
                mParam.put(BRANDCODE, "X001");
                mParam.put(PROVIDERCODE, item.getProviderCode());
                mParam.put(NETTYPECODE, item.getNetTypeCode());
                setParamValue(item.getProviderCode(), item.getNetTypeCode());
                // 将数据存到基本Map中
                mMap_Cookie.put(PROVIDERCODECOOKIE, item.getProviderCode());
                provinceSpinnerListener(PROVINCECONSTANT, PARENT_AREACODE, item.getProviderCode(), item.getNetTypeCode());
                SPUtils.put(mActivity, SPPROVIDERCODE, mParam.get(PROVIDERCODE));
                SPUtils.put(mActivity, SPNETTYPECODE, mParam.get(NETTYPECODE));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first operator in hhh; unlike onItemSelected, it leaves the
                // page size, serial, sort and brand entries as they were.
                mParam.put(PROVIDERCODE, hhh.get(0).getProviderCode());
                mParam.put(NETTYPECODE, hhh.get(0).getNetTypeCode());
                setParamValue(hhh.get(0).getProviderCode(), hhh.get(0).getNetTypeCode());
                // 将数据存到基本Map中
                mMap_Cookie.put(PROVIDERCODECOOKIE, hhh.get(0).getProviderCode());
                provinceSpinnerListener(PROVINCECONSTANT, PARENT_AREACODE, hhh.get(0).getProviderCode(), hhh.get(0).getNetTypeCode());
                SPUtils.put(mActivity, SPPROVIDERCODE, mParam.get(PROVIDERCODE));
                SPUtils.put(mActivity, SPNETTYPECODE, mParam.get(NETTYPECODE));
            }
        });
        mEdit_SerialNumber.addTextChangedListener(this);
        mBtn_Asc.setOnClickListener(this);
        mBtn_Desc.setOnClickListener(this);

    }

    /**
     * Keeps the operator codes that the province listener forwards to citySpinnerListener, so
     * cities are requested for the same operator as the provinces.
     */
    private void setParamValue(String mStr_Product, String netTypeCode) {
        this.mStr_CityProviderCode = mStr_Product;
        this.mStr_CityNetTypeCode = netTypeCode;
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // 标记已切换运营商，首次加载省份时不显示进度框
        chooseNetType(-1);

        // Province Spinner项选择监听
        mSpnr_Province.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The flag set by chooseNetType hides the progress dialog for one province
                // selection and is cleared here, so later province changes show it. updateUI or
                // doTaskAsNoNetWork removes the dialog.
                if (!isSwitchNetTypeCode) {
                    AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍候...").setCancelable(false);
                } else {
                    isSwitchNetTypeCode = false;
                }
                String str_ProvinceName = (String) parent.getItemAtPosition(position);
                // Needs mMap_ProvinceNameWithCode to have been set by the provinceSpinnerListener
                // callback before any province selection is reported.
                String str_ProvinceCode = mMap_ProvinceNameWithCode.get(str_ProvinceName);
                // 将数据保存到Cookie
                mMap_Cookie.put(PROVINCECODECOOKIE, str_ProvinceCode);
                // 设置参数（歸屬地區）
                mParam.put(ROUTEPROVINCECODE, str_ProvinceCode);
                citySpinnerListener(CITYCONSTANT, str_ProvinceCode, mStr_CityProviderCode, mStr_CityNetTypeCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Reads the current selection instead of a position; the code is stored twice,
                // before and after the city request.
                String str_ProviceName = (String) parent.getSelectedItem();
                String str_ProViceCode = mMap_ProvinceNameWithCode.get(str_ProviceName);
                mParam.put(ROUTEPROVINCECODE, str_ProViceCode);
                citySpinnerListener(CITYCONSTANT, str_ProViceCode, mStr_CityProviderCode, mStr_CityNetTypeCode);
                // 设置参数（歸屬地區）
                mParam.put(ROUTEPROVINCECODE, str_ProViceCode);
            }
        });
        // City Spinner项选择监听
        mSpnr_City.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获得城市名称
                String str_CityName = (String) parent.getItemAtPosition(position);
                // Needs mMap_CityNameWithCode from the citySpinnerListener callback. Once the
                // region code is stored, mParam holds every filter and the list is refreshed with
                // it.
                String str_CityCode = mMap_CityNameWithCode.get(str_CityName);
                // 将数据保存到Cookie
                mMap_Cookie.put(REGIONCODECOOKIE, str_CityCode);
                mParam.put(ROUTEREGIONCODE, str_CityCode);
                mList_Pn.refresh(NumberViewFragemnt.this);

                // 如果有默认加载项，则加载
                if (mBool_DefCity) {
                    // A one-shot jump to a preset city position; clearing the flag right after
                    // keeps the selection change it causes from jumping again.
                    mSpnr_City.setSelection(mDef_CityPosition);
                    mBool_DefCity = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String str_CityName = (String) parent.getSelectedItem();
                String str_CityCode = mMap_CityNameWithCode.get(str_CityName);
                // 将数据保存到Cookie
                mMap_Cookie.put(REGIONCODECOOKIE, str_CityCode);
                mParam.put(ROUTEREGIONCODE, str_CityCode);
                mList_Pn.refresh(NumberViewFragemnt.this);
            }
        });
        // ListView Item 选择监听
        mList_Pn.setOnItemClickListener(this);
    }
	
	/* 保存词属性值 */

    private String mStr_CityProviderCode, mStr_CityNetTypeCode;

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts at page 1 and requeries with the trimmed text as the serial-number
        // filter. Empty or all-space input shows the **** placeholder and sends an empty filter.
        mInt_Page = 1;
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            mText_EndFourNum.setText("****");
        } else {
            mText_EndFourNum.setText(text);
        }
        mParam.put(SERIALNUMBER, text);
        mList_Pn.refresh(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The cookie string is saved before the null check, so it is written even when the tapped
        // row yields no number.
        SPUtils.put(context, CHOOSENUMBERCOOKIE, getChooseNumberCookie());
        mC_PhoneNumbers = (PhoneNumbers) parent.getItemAtPosition(position);
        if (mC_PhoneNumbers != null) {
            SPUtils.put(context, SPSERIALNUMBER, mC_PhoneNumbers.getSerialNumber());
            SPUtils.put(context, SPBASEAMOUNT, mC_PhoneNumbers.getBaseAmount());
            SPUtils.put(context, SPPREDEPOSIT, mC_PhoneNumbers.getPreDeposit());
            // 提交订单
            SubmitOrderHandler mHandler = new SubmitOrderHandler(context);
            mHandler.setSerialNumber(mC_PhoneNumbers.getSerialNumber());
            mHandler.execute();
        } else {
            T.showShort(context, "号码信息为空");
        }
    }

    /**
     * 获取选择号码的cookie字符串
     *
     * @return cookie
     */
    private String getChooseNumberCookie() {
        // Builds provinceCode, regionCode and providerCode pairs in that order, each ending in a
        // semicolon. For example, stored codes 11, 110 and CUC give
        // provinceCode=11;regionCode=110;providerCode=CUC; and a key never stored is concatenated
        // as the text null.
        StringBuilder mSb = new StringBuilder();
        mSb.append("provinceCode=" + mMap_Cookie.get(PROVINCECODECOOKIE) + ";");
        mSb.append("regionCode=" + mMap_Cookie.get(REGIONCODECOOKIE) + ";");
        mSb.append("providerCode=" + mMap_Cookie.get(PROVIDERCODECOOKIE) + ";");
        LogUtils.d("======chooseCookie:" + mSb.toString() + "==========");
        return mSb.toString();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes updateUI replace the adapter data rather than append to it.
        mInt_Page = 1;
        mList_Pn.setRefreshTime(CommonUtil.getStringDateTime());
        new QpnListHandler(context).execute();
    }

    @Override
    public void onLoadMore() {
        // Keeps mInt_Page, which updateUI already moved past the last page shown, so this fetches
        // the following page.
        new QpnListHandler(context).execute();
    }

    /*
     3Select 查询具体号码列表处理类
	 */
    class QpnListHandler extends HandlerHelp {

        /**
         * Fetches one page of idle numbers for the current mParam and mInt_Page. doTask fills
         * mEntity and updateUI consumes it, so updateUI depends on doTask having set mEntity.
         */
        private QpnListModel mModel;
        private QryPhoneNumberIdleByCustomEntity mEntity;

        public QpnListHandler(Context context) {
            super(context);
            mModel = new QpnListModel(context);
        }

        @Override
        public void updateUI() {
            AbDialogUtil.removeDialog(context);
            mList_Pn.stopRefresh();
            mList_Pn.stopLoadMore();
            // getTotal must hold a decimal integer string, since Integer.parseInt accepts nothing
            // else.
            int total = Integer.parseInt(mEntity.getTotal());
            List<PhoneNumbers> pnList = mEntity.getPhoneNumbers();
            if (pnList == null || pnList.size() == 0) {
                if (mAdapter != null) {
                    mAdapter.data.clear();
                    mAdapter.notifyDataSetChanged();
                }
                T.showShort(context, "暂时没有手机号码");
            } else {
                if (total == 0) {
                    T.showShort(context, "暂时没有手机号码");
                    return;
                }
                // Computes the ceiling of total over the page size 10: a total of 25 gives 2 + 1 =
                // 3 pages, 30 gives 3 + 0 = 3, and any total below 10 gives 1.
                int pageCount = total / 10;
                int isPageCount = total % 10 == 0 ? 0 : 1;
                int maxPageCount = total < 10 ? 1 : pageCount + isPageCount;

                if (pnList != null && pnList.size() > 0) {
                    // Trace for a total of 25: pages 1, 2 and 3 are accepted and mInt_Page ends at
                    // 4. The next load-more still fetches page 4 in doTask, but since 4 > 3 those
                    // rows are dropped and the all-loaded message is shown.
                    if (mInt_Page <= maxPageCount) {
                        // Page 1 replaces the list contents, creating the adapter on first use.
                        // Later pages append, which relies on mAdapter having been made by an
                        // earlier page 1.
                        if (mInt_Page == 1) {
                            // 第一页数据加载
                            if (mAdapter == null) {
                                mAdapter = new SelectPhoneNumberListAdapter(mEntity.getPhoneNumbers(), context);
                                mList_Pn.setAdapter(mAdapter);
                            } else {
                                mAdapter.data.clear();
                                mAdapter.data.addAll(mEntity.getPhoneNumbers());
                            }
                        } else {
                            mAdapter.data.addAll(pnList);
                        }
                        // Advancing only after an accepted page keeps mInt_Page equal to the next
                        // page to request.
                        mInt_Page++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 已超过最大页数
                        T.showLong(context, "已加载完");
                    }
                } else {
                    if (mAdapter != null) {
                        mAdapter.data.clear();
                        mAdapter.notifyDataSetChanged();
                        T.showShort(context, "暂时没有手机号码");
                    }
                }

            }
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // The page number followed by the mParam values for keys 0 to 7, in key order, forms
            // the query; a key never put is passed as null.
            String pars = String.valueOf(mInt_Page);
            mEntity = mModel.getPnList(pars, mParam.get(0), mParam.get(1), mParam.get(2), mParam.get(3), mParam.get(4), mParam.get(5), mParam.get(6), mParam.get(7));

            // The route codes are stored on every query, so the saved values match the most recent
            // list request.
            SPUtils.put(context, SPROUTEPROVINCECODE, mParam.get(ROUTEPROVINCECODE));
            SPUtils.put(context, SPROUTEREGIONCODE, mParam.get(ROUTEREGIONCODE));
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            // Without a network, the dialog is removed, the list is emptied and both list loading
            // indicators are stopped, leaving mInt_Page unchanged.
            AbDialogUtil.removeDialog(context);
            if (mAdapter != null) {
                mAdapter.data.clear();
                mAdapter.notifyDataSetChanged();
            }
            mList_Pn.stopRefresh();
            mList_Pn.stopLoadMore();
        }

    }

    @Override
    public void onClick(View v) {
        // Both sort buttons share this listener, and chooseSequence tells them apart by view id.
        chooseSequence(v.getId());
    }

    class RBtnOnClickListenerImp implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Only marks an operator switch; the view id is passed on but chooseNetType does not
            // use it.
            chooseNetType(v.getId());
        }
    }

    // 标记已切换运营商
    private void chooseNetType(int viewId) {
        isSwitchNetTypeCode = true;
    }

    private void setButtonAttr(Button view, boolean b) {
        // true applies the white-text highlighted style, false the normal text colour and
        // background.
        if (b) {
            view.setTextColor(this.getResources().getColor(R.color.white));
            view.setBackground(this.getResources().getDrawable(R.drawable.bg_shape_choose_2number_text1));
        } else {
            view.setTextColor(getResources().getColor(R.color.choose_number2_radio_btn_text));
            view.setBackground(getResources().getDrawable(R.drawable.bg_shape_choose_2number_text2));
        }
    }

    private void setBtnWH(Button btn) {
        int screen = getScreen(true);
        btn.setWidth(screen);
    }

    /**
     * Trace from the starting state with both flags false: number sort gives code 2, and a second
     * tap gives code 1 and clears both flags. Price sort gives code 4 and sets both flags, and a
     * second tap gives code 3 while mBool_Flag stays set, so the next number tap returns to code
     * 1.
     */
    private void chooseSequence(int viewId) {
        mInt_Page = 1;
        switch (viewId) {
            case R.id.choose_2number_price_sort:
                // mBool_Tag alternates the price button between code 4, with up arrows on both
                // buttons, and code 3, with a down arrow on this button only.
                if (mBool_Tag) {
                    mParam.put(SORTTYPE, "3");
                    setDrawableRightPic(mBtn_Desc, R.drawable.arrows_down_btn);
                    mBool_Tag = false;
                } else {
                    mParam.put(SORTTYPE, "4");
                    setDrawableRightPic(mBtn_Asc, R.drawable.arrows_up_btn);
                    setDrawableRightPic(mBtn_Desc, R.drawable.arrows_up_btn);
                    mBtn_Asc.setBackground(getResources().getDrawable(R.drawable.bg_choose_3number_sort_enable));
                    mBtn_Desc.setBackground(getResources().getDrawable(R.drawable.bg_choose_2number_price_sort_able));
                    mBool_Flag = true;
                    mBool_Tag = true;
                }

                break;
            case R.id.choose_3number_sort:
                // mBool_Flag is also set by the price branch, so a number tap after any price sort
                // resets everything to code 1 and the default arrows and backgrounds.
                if (mBool_Flag) {
                    mParam.put(SORTTYPE, "1");
                    setDrawableRightPic(mBtn_Asc, R.drawable.arrows_down_btn);
                    setDrawableRightPic(mBtn_Desc, R.drawable.arrows_down_btn);
                    mBtn_Asc.setBackground(getResources().getDrawable(R.drawable.bg_choose_3number_sort_able));
                    mBtn_Desc.setBackground(getResources().getDrawable(R.drawable.bg_choose_2number_price_sort_enable));
                    mBool_Flag = false;
                    mBool_Tag = false;
                } else {
                    mParam.put(SORTTYPE, "2");
                    setDrawableRightPic(mBtn_Asc, R.drawable.arrows_up_btn);
                    mBool_Flag = true;
                }
                break;
        }

        // Every sort change requeries from page 1 with the new SORTTYPE.
        mList_Pn.refresh(this);
    }

    // 设置Button右侧的Drawable，未提供动态创建Drawable，只提供动态选择drawable id
    private void setDrawableRightPic(Button btn, int id) {
        Drawable mDrawablePic = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with unset bounds the icon would not appear.
        mDrawablePic.setBounds(0, 0, mDrawablePic.getMinimumWidth(), mDrawablePic.getMinimumHeight());
        btn.setCompoundDrawables(null, null, mDrawablePic, null);
    }

    /**
     * provinceSpinner监听器实现
     */
    private synchronized void provinceSpinnerListener(String mStr_AreaType,
                                                      String mStr_ParentCode, String mStr_Product, String mStr_NetTypeCode) {
        // The activity performs the area request. The callback swaps in a new province adapter and
        // name-to-code map, and the new adapter's selection can then fire the province listener
        // set in setModel.
        mActivity.requestCityList(mStr_AreaType, mStr_ParentCode, mStr_Product, mStr_NetTypeCode, new ACityList() {

            @Override
            public void setCityModel(List<String> nameList) {
                mSpnr_Province.setAdapter(getSpnrAdatper(nameList));
            }

            @Override
            public void setCityNameWithCode(Map<String, String> entity) {
                mMap_ProvinceNameWithCode = entity;
            }

        });
    }

    /**
     * citySpinner监听器实现
     */
    private synchronized void citySpinnerListener(String mStr_AreaType, String mStr_Province, String mStr_Product, String mStr_NetTypeCode) {
        // Same request for the cities of one province. The new adapter feeds the city listener,
        // which refreshes the number list; setMore has no work here.
        mActivity.requestCityList(mStr_AreaType, mStr_Province, mStr_Product, mStr_NetTypeCode, new ACityList() {

            @Override
            public void setCityModel(List<String> nameList) {
                mSpnr_City.setAdapter(getSpnrAdatper(nameList));
            }

            @Override
            public void setCityNameWithCode(Map<String, String> entity) {
                mMap_CityNameWithCode = entity;
            }

            @Override
            public void setMore() {
            }
        });
    }

    /**
     * 请求城市数据，包括省、市，共有两层数据加载，故code需要保存至本地的对象中，这里只存了省份Map事例的code， 市的Code不能通过Map直接保存
     * 可以通过对数据库的查询来获得
     * 使查询的次数由原来的N*M变成了N 注：N = ProvinceCode，M = CityCode
     */
    private Map<String, String> getNameCodeOfCity(String str_CityName) {
        // Looks up name-to-code pairs for a city name through DbMethod.select, a local database
        // query rather than a network request.
        return DbMethod.select(context, str_CityName);

    }

    private synchronized ArrayAdapter<String> getSpnrAdatper(List<String> nameList) {
        // The spinner_style layout serves both the closed spinner and its drop-down rows.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(context, R.layout.spinner_style, nameList);
        mAdapter.setDropDownViewResource(R.layout.spinner_style);
        return mAdapter;
    }

    /*
     4Select 提交订单处理类
	 */
    class SubmitOrderHandler extends HandlerHelp {

        /**
         * Checks that the chosen number is still idle. The serial number comes from
         * setSerialNumber and the trade id from the value stored by the previous check.
         */
        private CheckPhoneNumberIdleModel mModel;
        private CheckPhoneNumberIdleEntity mEntity;
        private String mStr_SerialNumber;

        public String getSerialNumber() {
            return mStr_SerialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.mStr_SerialNumber = serialNumber;
        }

        public SubmitOrderHandler(Context context) {
            super(context);
            mModel = new CheckPhoneNumberIdleModel(context);
        }

        @Override
        public void updateUI() {
            String tradeId = mEntity.getTradeId();
            // A non-empty trade id replaces the stored one so the next check sends it back; an
            // empty one keeps the previous value.
            if (!TextUtils.isEmpty(tradeId)) {
                SPUtils.put(context, SPTRADEID, tradeId);
            }
            // Hands the activity a PackageViewFragemnt and calls moveLine(1) to move on to the
            // next step of the flow.
            mActivity.mFragment = new PackageViewFragemnt();
            mActivity.moveLine(1);
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // Defaults to an empty trade id when no earlier check has stored one.
            String mStr_TradeId = (String) SPUtils.get(context, SPTRADEID, "");
            mEntity = mModel.RequestCheckPhoneNumberIdle(mStr_TradeId, getSerialNumber());
        }

        /**
         * When there is no network, nothing is stored and the activity stays on this step.
         */
        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {

        }

    }
}

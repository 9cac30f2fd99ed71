/*
 * Drives the home screen: a five-slide image carousel, a grid of square feature buttons, a login
 * prompt and a customer-service entry. Slide and button clicks are dispatched by slide description
 * or by view id. Features that need an account open LoginActivity directly with a classType number
 * when the app is logged out. When it is logged in, they first run CommonLoginHandler, whose
 * server reply decides between the feature screen and LoginActivity. The shared commonLogindata
 * field carries that reply from doTask to updateUI, and a type-1 check at setup chains into
 * SearchPersionInfoTask, which stores customer line records in BaseApplication.
 */
package com.lanmetec.zt.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.permission.PermissionXUtil;
import com.m7.imkfsdk.permission.callback.OnRequestCallback;
import com.lanmetec.zt.CJWTActivity;
import com.lanmetec.zt.ChooseNumberActivity;
import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.MainActivity;
import com.lanmetec.zt.NewBillValueSumActivity;
import com.lanmetec.zt.NewJiPinPaiActivity;
import com.lanmetec.zt.QiuXueHuiActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.SelectBillingListActivity;
import com.lanmetec.zt.SelectDetailsListActivity;
import com.lanmetec.zt.TariffZoneActivity;
import com.lanmetec.zt.TextWebActiviy;
import com.lanmetec.zt.WCDMA3GAND4GActivity;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every home button and every carousel slide, so both onClick and
 * onSliderClick must branch on what was tapped.
 */
public class HomeFragment extends BaseNewFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
    /** 充值缴费 */
    private Button mBtnCzjf;
    /** 账单查询 */
    private Button mBtnWdzd;
    /** 套餐余量 */
    private Button mBtnTcyl;
    /** 通话详单 */
    private Button mBtnWdxd;
    /** 资费专区 */
    private Button mBtnZfzq;
    /**
     * Button that switches the host MainActivity to its transaction tab instead of starting a new
     * screen.
     */
    private Button mBtnppzq;
    /** 首页登陆按钮 */
    private TextView homeLoginBtn;

    // 滚动图
    private SliderLayout mSlider;
    /**
     * Fixes the order in which slides are added; each entry must also be a key of the drawable map
     * built in viewSlider, and it becomes the slide description that onSliderClick matches on.
     */
    private List<String> mSliderName;

    /**
     * Opens the customer-service chat once the runtime permission check passes.
     */
    private Button btn_servce;
    //首页登陆信息
    CommonLoginEntity commonLogindata = new CommonLoginEntity();

    /**
     * Extra key under which the int feature number is passed to LoginActivity.
     */
    public static final String FLAG_CLASSTYPE = "classType";

    public HomeFragment() {

    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root of fragment_home are not
        // applied from a container here.
        View view = inflater.inflate(R.layout.fragment_home, null);
        return view;
    }

    @Override
    public void setupView() {
        homeLoginBtn = (TextView) getViewById(R.id.home_login_btn);
        mSlider = (SliderLayout) getViewById(R.id.slider);
        mBtnCzjf = (Button) getViewById(R.id.btn_czjf_home);
        // Each grid button is squared to the same screen-based size by setBtnWH before listeners
        // are attached.
        setBtnWH(mBtnCzjf);

        mBtnWdzd = (Button) getViewById(R.id.btn_wdzd_home);
        setBtnWH(mBtnWdzd);

        mBtnTcyl = (Button) getViewById(R.id.btn_tcyl_home);
        setBtnWH(mBtnTcyl);

        mBtnWdxd = (Button) getViewById(R.id.btn_wdxd_home);
        setBtnWH(mBtnWdxd);

        mBtnZfzq = (Button) getViewById(R.id.btn_zfzq_home);
        setBtnWH(mBtnZfzq);
        mBtnppzq = (Button) getViewById(R.id.btn_ppzq_home);
        setBtnWH(mBtnppzq);

        btn_servce = (Button) getViewById(R.id.btn_customer_service);

        mBtnCzjf.setOnClickListener(this);
        mBtnWdzd.setOnClickListener(this);
        mBtnTcyl.setOnClickListener(this);
        mBtnWdxd.setOnClickListener(this);
        mBtnZfzq.setOnClickListener(this);
        mBtnppzq.setOnClickListener(this);
        btn_servce.setOnClickListener(this);

        // A logged-in start runs a type-1 check, which on success loads the customer line data.
        if(BaseApplication.isLoginStatus()) {
            new CommonLoginHandler(context,1).execute();
        }
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // Slides are built once per model setup, while commonModel also runs again in onResume to
        // refresh the login text.
        viewSlider();
        commonModel();
    }

    /**
     * 设置滚动图
     */
    public void viewSlider() {
        // Maps each slide description to its drawable; a name missing here would give image a null
        // resource id.
        HashMap<String, Integer> url_maps = new HashMap<String, Integer>();
        url_maps.put("短厅微厅上线", R.drawable.weifuwuxuanchuang);
        url_maps.put("集品牌", R.drawable.jipinpai);
        url_maps.put("球学会", R.drawable.qiuxuhui);
        url_maps.put("3G转4G", R.drawable.wcdma_3z4);
        url_maps.put("尚5G", R.drawable.s5g);

        mSliderName = new ArrayList<String>();
        mSliderName.add("短厅微厅上线");
        mSliderName.add("3G转4G");
        mSliderName.add("集品牌");
        mSliderName.add("球学会");
        mSliderName.add("尚5G");

        for (String name : mSliderName) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // The description doubles as the click key, so changing a label here requires the same
            // change in onSliderClick.
            textSliderView.description(name).image(url_maps.get(name)).setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The same name is also copied into the slide bundle under the key extra.
            textSliderView.getBundle()
                    .putString("extra", name);

            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Sets the auto-cycle interval to 4000 ms between slides.
        mSlider.setDuration(4000);
    }

    /**
     * 滚动图点击事件
     *
     * @param slider
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Auto-cycling is restarted before dispatching, whichever slide was tapped.
        mSlider.startAutoCycle();
        String btnText = slider.getDescription();
        // Matches the slide's description text; any description not listed falls through to the
        // final branch, which opens MainActivity.
        if (btnText.equals("集品牌")) {
            Intent intent_weifuwu = new Intent(getActivity(),NewJiPinPaiActivity.class);
            startActivity(intent_weifuwu);
        } else if (btnText.equals("球学会")){
            Intent intent2 = new Intent(getActivity(), QiuXueHuiActivity.class);
            startActivity(intent2);
        }else if (btnText.equals("短厅微厅上线")) {
            Intent intent_weifuwu = new Intent(getActivity(), CJWTActivity.class);
            startActivity(intent_weifuwu);
        } else if (btnText.equals("资费专区")){
            Intent intent = new Intent(getActivity(), TariffZoneActivity.class);
            startActivity(intent);
        } else if (btnText.equals("选号入网")) {
            Intent intent = new Intent(getActivity(), ChooseNumberActivity.class);
            startActivity(intent);
        }else if (btnText.equals("尚5G")){
            startActivity(new Intent(getActivity(),TextWebActiviy.class));
        }else if (btnText.equals("3G转4G")){
            Intent intent = new Intent();
            // Logged in: a type-2 server check decides the target. Logged out: LoginActivity opens
            // with classType 25 and this intent.
            if (BaseApplication.isLoginStatus()==true) {
                new CommonLoginHandler(context,2).execute();
            }else {
                putStringExtra(intent,"WCDMA 3G转4G",25);
                context.startActivity(intent);
            }
        }else if (btnText.equals("流量不清零")){
            Intent intent = new Intent();
            if (BaseApplication.isLoginStatus()==true) {
                new CommonLoginHandler(context,3).execute();
            }else {
                putStringExtra(intent,"流量不清零",6);
                context.startActivity(intent);
            }
        }
        else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 登录和退出后的处理
     *
     * @param isLogin
     * @param loginName
     */
    public void onClickLoginModel(boolean isLogin, String loginName) {
        // When logged out the name is replaced by an empty string, so a stale user name is never
        // shown in the prompt.
        if (isLogin) {
            setLoginTextInfo(isLogin, loginName);
        } else {
            loginName = "";
            setLoginTextInfo(isLogin, loginName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt reflects a login or logout done on another screen.
        commonModel();
    }

    /**
     * 处理登陆
     */
    private void commonModel() {
        // Reads mUser's name even when logged out; onClickLoginModel then discards it.
        onClickLoginModel(BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
        // Reattaches the prompt's click listener on every call; each call replaces the previous
        // listener.
        homeLoginBtn();
    }

    @Override
    public void onClick(View v) {
        // All buttons share this listener, so the view id alone selects the action.
        setXQJXCWListener(v.getId());
    }

    /**
     * 設置点击事件
     */
    public void setXQJXCWListener(int btnId) {
        // Only the logged-out branches fill this intent; logged-in branches build their own intent
        // inside CommonLoginHandler.updateUI.
        Intent intent = new Intent();
        switch (btnId) {
            case R.id.btn_czjf_home:
                ((MainActivity) context).chooseFragment(R.id.rb_recharge);
                break;

            case R.id.btn_wdzd_home:
                // Same pattern as the other account features: handler type 4 when logged in,
                // otherwise LoginActivity with classType 2.
                if (BaseApplication.isLoginStatus()==true) {
                    new CommonLoginHandler(context,4).execute();
                }else {
                    putStringExtra(intent,"账单查询",2);
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_ppzq_home:
                ((MainActivity) context).chooseFragment(R.id.rb_transaction);
                break;

            case R.id.btn_tcyl_home:
                // The package-balance button uses type 5 when logged in and classType 6 when
                // logged out; the carousel's data-rollover branch uses classType 6 as well.
                if (BaseApplication.isLoginStatus()==true) {
                    new CommonLoginHandler(context,5).execute();
                }else {
                    putStringExtra(intent,"套餐余量",6);
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_wdxd_home:
                if (BaseApplication.isLoginStatus()==true) {
                    new CommonLoginHandler(context,6).execute();
                }else {
                    putStringExtra(intent,"通话详单",1);
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_zfzq_home:
                Intent intent2 = new Intent(context, TariffZoneActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_customer_service:
                //启动客服系统
                PermissionXUtil.checkPermission(getActivity(), new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置跳转到指定activity的Intent
     *
     * @param intent
     * @param cls
     * @param name
     * @param type
     */
    private void putStringExtra(Intent intent, Class<? extends BaseNewActivity> cls, String name, String type) {
        // Used on the success path: targets the given feature activity and passes the label under
        // name and a string under type, which is empty except for the call-detail screen, where it
        // is 2.
        intent.setClass(context, cls);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
    }
    //传递指定值的Intent
    private void putStringExtra(Intent intent, String  name, int classType){
        // Used on the logged-out or failed-check path: always targets LoginActivity and passes the
        // label plus the int feature number under FLAG_CLASSTYPE.
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("name", name);
        intent.putExtra(FLAG_CLASSTYPE, classType);
    }

    private void setBtnWH(Button btn) {
        // Multiplication runs before the integer division, so with a value of 1080 from
        // getScreen(true) the size is 5400 / 19 = 284; writing 5 / 19 first would give 0.
        btn.setWidth(getScreen(true) * 5 / 19);
        btn.setHeight(getScreen(true) * 5 / 19);
    }

    /**
     * 首页登录按钮
     */
    private void homeLoginBtn() {

        homeLoginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((MainActivity) context).onClickLogin();

            }
        });

    }

    private void setLoginTextInfo(boolean isShow, String loginName) {
        String text;
        if (isShow) {
            // The prompt is built as HTML so that only the logout or login word is drawn in blue
            // by Html.fromHtml.
            text = "<pre>欢迎您亲爱的" + loginName + "<font color=#0000FF>退出</font> </pre>";
        } else {
            text = "<pre>为了享受更好的服务，请点击<font color=#0000FF>登录</font> </pre>";
        }

        homeLoginBtn.setText(Html.fromHtml(text));
        // After the text is set, the prompt view is set to GONE, so it is not laid out on screen.
        homeLoginBtn.setVisibility(View.GONE);
    }
    private void initSdk() {
        String userName , userId;
        // The chat starts only for a logged-in user; otherwise a short toast asks the user to log
        // in first.
        if (BaseApplication.getInstance().isLoginStatus()) {
            if (!TextUtils.isEmpty(BaseApplication.mUser.getUserName())){
                userName = BaseApplication.mUser.getUserName();
                // The user name is passed as both the display name and the user id.
                userId = BaseApplication.mUser.getUserName();//可根据业务，自行定义要传给用户的值
            }else {
                // An empty user name falls back to fixed name and id values, so the chat SDK never
                // receives an empty identity.
                userName = "测试账号";
                userId = "123";//可根据业务，自行定义要传给用户的值
            }

            new KfStartHelper((AppCompatActivity) getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", userName, userId);
        }else {
            T.showShort(context,"请先登录吧");
        }
        
    }

    //首页登陆请求
    class CommonLoginHandler extends HandlerHelp {

        /**
         * The model performs the session request; its result is written to the fragment's
         * commonLogindata, which all handler instances share.
         */
        private CommonLoginModel model;
        /**
         * 1 loads customer data; 2 to 6 choose which feature screen or login redirect follows.
         */
        private int requestType = 0;

        public CommonLoginHandler(Context context,int requestType) {
            super(context);
            this.requestType = requestType;
            model = new CommonLoginModel(context);
        }

        @Override
        public void updateUI() {
            Intent intent = new Intent();
            // Only a return code of 0000 counts as a valid session; any other code, including
            // null, takes the login-redirect branch.
            if("0000".equals(commonLogindata.getRetrunCode())){
                switch (requestType) {
                    case 1:
                        // Type 1 opens no screen; it chains into the customer lookup, using the
                        // stored user name as the phone number.
                        new SearchPersionInfoTask(context, BaseApplication.mUser.getUserName()).execute();
                        break;

                    case 2:
                        putStringExtra(intent, WCDMA3GAND4GActivity.class,"WCDMA 3G转4G","");
                        break;

                    case 3:
                        putStringExtra(intent, NewBillValueSumActivity.class,"流量不清零","");
                        break;
                    case 4:
                        putStringExtra(intent, SelectBillingListActivity.class,"账单查询","");
                        break;
                    case 5:
                        putStringExtra(intent, NewBillValueSumActivity.class,"套餐余量","");
                        break;
                    case 6:
                        putStringExtra(intent, SelectDetailsListActivity.class,"通话详单","2");
                        break;

                    default:
                        break;
                }
            }else {
                switch (requestType) {
                    case 2:
                        putStringExtra(intent,"WCDMA 3G转4G",25);
                        break;
                    case 3:
                        putStringExtra(intent,"流量不清零",6);
                        break;
                    case 4:
                        putStringExtra(intent,"账单查询",2);
                        break;
                    case 5:
                        putStringExtra(intent,"套餐余量",6);
                        break;
                    case 6:
                        putStringExtra(intent,"通话详单",1);
                        break;
                    default:
                        break;
                }

            }
            // Type 1 (the session check alone) leaves the intent without a class: nothing opens.
            if (intent.getComponent() != null) {
                context.startActivity(intent);
            }
            // The fxUserId from the reply is saved to preferences after every response, whatever
            // the return code.
            SPUtils.put(context, "fxUserId", commonLogindata.getFxUserId());
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // Replaces the shared entity, so updateUI reads whatever this request returned.
            commonLogindata = model.RequestCommonLoginEntity();
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {

        }
    }

    //wcdma 信息查询
    class SearchPersionInfoTask extends HandlerHelp {

        private QryCustInfoModel mModel;
        private UserInfoEntity mEntity;
        private String phoneNumber;

        public SearchPersionInfoTask(Context context, String phoneNumber) {
            super(context);
            this.phoneNumber = phoneNumber;
            mModel = new QryCustInfoModel(context);
            // The progress dialog appears as soon as the task is constructed; both
            // doTaskAsNoNetWork and updateUI remove it.
            AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");
        }

        @Override
        public void doTask(Message msg) throws Exception {
            mEntity = mModel.RequestQryCustInfo(phoneNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            AbDialogUtil.removeDialog(context);
        }

        @Override
        public void updateUI() {
            AbDialogUtil.removeDialog(context);
            // A null result leaves the list already held in BaseApplication unchanged.
            if (mEntity != null) {
                List<WCDMA3Gand4G> personInfoEntityList = new ArrayList<>();
                //将得到的用户信息实体类保存到BaseApplication全局变量中去
                List<CustInfo> mList = mEntity.getCustInfo();
                // Produces one WCDMA3Gand4G record per CustInfo entry, so three customer entries
                // give a list of three.
                for (int index = 0; index < mList.size(); index++){
                    WCDMA3Gand4G nativePersionInfoEntity = new WCDMA3Gand4G();

                    CustPerson custPerson = mList.get(index).getCustPerson();
                    String personName = custPerson.getCustName();
                    String personIdCardNumber = custPerson.getPhone();
                    nativePersionInfoEntity.setWcdmaName(personName);
                    // The phone field is taken from the number the lookup was made with, not from
                    // the reply.
                    nativePersionInfoEntity.setWcdmaSJH(phoneNumber);
                    List<UserInfo> mUserList = mList.get(index).getUserInfo();
                    // Each pass overwrites the same four fields, so with two UserInfo entries only
                    // the second one's values are kept, and an empty list leaves them unset.
                    for (int index1 = 0; index1 < mUserList.size(); index1++){

                        nativePersionInfoEntity.setWcdmaWB(mUserList.get(index1).getNetTypeCode());
                        nativePersionInfoEntity.setWcdmaWLZS(mUserList.get(index1).getProviderCode());
                        nativePersionInfoEntity.setWcdmaWLOpenMode(mUserList.get(index1).getOpenMode());
                        nativePersionInfoEntity.setWcdmaWUserProdState(mUserList.get(index1).getUserProdState());
                    }
                    personInfoEntityList.add(nativePersionInfoEntity);
                }

                // Replaces the application-wide list with the new records in one call.
                BaseApplication.getInstance().setWCDMA3Gand4GList(personInfoEntityList);
            }
        }
    }
}

/*
 * Hosts the main screen: a body container whose fragment is swapped by five bottom radio buttons,
 * plus a right-side SlidingMenu that holds a LoginRightFragment tagged "RIGHT". getIntentValue
 * reads the optional "you" start tab and may start an APK download or install. setupView binds the
 * buttons, header and sliding menu. setModel then shows the chosen tab, offers to uninstall an
 * older package, fetches the network-type list for mode "Z" into BaseApplication, and requests
 * runtime permissions. Login state lives in BaseApplication and SPUtils, and fragments are looked
 * up again by their tags to push login changes into them.
 */
package com.lanmetec.zt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.dao.DbMethod;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.fragment.BusinessManageFragment;
import com.lanmetec.zt.fragment.HomeFragment;
import com.lanmetec.zt.fragment.LoginRightFragment;
import com.lanmetec.zt.fragment.MoreMenuFragment;
import com.lanmetec.zt.fragment.RechargeFragment;
import com.lanmetec.zt.fragment.SearchFragment;
import com.lanmetec.zt.model.QryNetTypeModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.PackageUtil;
import com.lanmetec.zt.utils.PermissionHelper;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.SortComparator;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页Activity
 * <p>
 * 通过底部按钮在充值（{@link RechargeFragment}）、查询（{@link SearchFragment}）、
 * 首页（{@link HomeFragment}）、业务管理（{@link BusinessManageFragment}）和
 * “更多”（{@link MoreMenuFragment}）之间切换
 */
public class MainActivity extends BaseNewActivity {

    /**
     * chooseFragment sets exactly one of these checked on each call, so it keeps them in step
     * itself.
     */
    private RadioButton rbRecharge, rbSearch, rbHome, rbTransaction, rbMore;

    private SlidingMenu mMenu;

    private TextView rightLoginBtn;

    /**
     * Start tab id from the "you" intent extra. It is -1 when the extra is absent, which falls
     * into chooseFragment's default branch and shows the home tab.
     */
    private int you = -1;
    /**
     * Null until GetQryNetType.doTask assigns the model's result; updateUI then sorts it and
     * publishes it to BaseApplication.
     */
    private List<SalesPromotionNetTypeEntity> selectPuk;
    private List<SalesPromotionNetTypeEntity> netTypeList = new ArrayList<SalesPromotionNetTypeEntity>();

    SalesPromotionNetTypeEntity firstPromotionEntity = new SalesPromotionNetTypeEntity();
    SalesPromotionNetTypeEntity secondPromotionEntity = new SalesPromotionNetTypeEntity();
    SalesPromotionNetTypeEntity thirdPromotionEntity = new SalesPromotionNetTypeEntity();
    SalesPromotionNetTypeEntity fourthPromotionEntity = new SalesPromotionNetTypeEntity();
    /**
     * Time of the last first back press, in milliseconds. Starting at 0 makes the first press
     * always more than 2000 ms later, so that press only prompts.
     */
    private long mExitTime = 0;
    /**
     * Package name of the older app build that dealOldVersion looks for and offers to uninstall.
     */
    String mOldPackageName = "com.lanmetec.zt_i";

    /**
     * Runtime permissions that initPermission requests together in one call.
     */
    String[] jurisdictions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };

    @Override
    public void setupView() {

        // toString is called on BaseApplication.mUser directly, so a user object must already be
        // set when this screen is built.
        LogUtils.d("======" + BaseApplication.mUser.toString() + "=========");
        rbRecharge = (RadioButton) findViewById(R.id.rb_recharge);
        rbSearch = (RadioButton) findViewById(R.id.rb_search);
        rbHome = (RadioButton) findViewById(R.id.rb_home);
        rbTransaction = (RadioButton) findViewById(R.id.rb_transaction);
        rbMore = (RadioButton) findViewById(R.id.rb_more);
        configuredCommonHead();
        configuredSlidingMenu();
    }

    @Override
    public MainActivity setContent() {
        super.setContentView(R.layout.activity_main);
        return this;
    }

    @Override
    public void setModel() {
        // Relies on setupView having bound all five radio buttons, because chooseFragment calls
        // setChecked on each of them, and on getIntentValue having set you.
        chooseFragment(you);
        dealOldVersion();
        // 查询入网类型列表并保存到全局
        new GetQryNetType(context, "Z").execute();
        initPermission();
    }

    @Override
    public boolean getIntentValue() {
        Intent intent = getIntent();
        String apkUrl = intent.getStringExtra("apkUrl");
        String apkName = intent.getStringExtra("apkName");
        you = intent.getIntExtra("you", -1);
        // A download starts only when both the apkUrl and apkName extras are present.
        if (apkUrl != null && apkName != null) {
            LanmeTecUtils.downLoadApkAtNotify(context, apkUrl, apkName);
        }

        String apkPath = intent.getStringExtra("apkPath");
        // An install runs only when the apkPath extra is present and that file exists.
        if (apkPath != null && LanmeTecUtils.isFileExists(apkPath)) {
            PackageUtil p = new PackageUtil(context);
            p.installApp(apkPath);
        }

        return true;
    }

    /**
     * The clicked view's id is passed straight to chooseFragment as the tab selector.
     */
    public void onClickFragment(View view) {
        chooseFragment(view.getId());
    }

    /**
     * 点击登录/注销
     */
    public void onClickLogin() {
        // Looked up by the tags used in chooseFragment and configuredSlidingMenu. Either may be
        // null, for example "HOME" while another tab fills the body, so each is checked before
        // use.
        Fragment fragment1 = getFragmentByTag("HOME");
        Fragment fragment2 = getFragmentByTag("RIGHT");

        String userName = BaseApplication.mUser.getUserName();

        boolean isLogin = BaseApplication.isLoginStatus();
        // When logged in this acts as logout: both fragments get the new state (!isLogin, so
        // false) and the user name before the session is cleared. When logged out it opens
        // LoginActivity.
        if (isLogin) {
            if (fragment1 != null) {
                ((HomeFragment) fragment1).onClickLoginModel(!isLogin, userName);
            }
            if (fragment2 != null) {
                ((LoginRightFragment) fragment2).onClickLoginModel(!isLogin, userName);
            }
            removeLoginInfo();
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Stored preferences are wiped only when getRememberPwdStatus() is false, while the login flag
     * is reset in every case.
     */
    public void removeLoginInfo() {
        if (!getRememberPwdStatus()) {
            SPUtils.clear(context);
        }
        BaseApplication.setLoginStatus(false);
    }

    /**
     * Builds all five fragments on each call but commits only the one matching the id, replacing
     * the content of main_body under its tag. Any other id, such as the default -1, checks the
     * home button and shows HomeFragment as "HOME".
     */
    public void chooseFragment(int resources) {

        RechargeFragment rechargeFragment = new RechargeFragment();// 充值
        SearchFragment searchFragment = new SearchFragment();// 查询
        HomeFragment homeFragment = new HomeFragment();// 首页
        BusinessManageFragment transactionFragment = new BusinessManageFragment();// 业务管理
        MoreMenuFragment moreFragment = new MoreMenuFragment();// 更多

        @SuppressLint("CommitTransaction") FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (resources) {
            case R.id.rb_recharge:
                rbRecharge.setChecked(true);
                rbSearch.setChecked(false);
                rbHome.setChecked(false);
                rbTransaction.setChecked(false);
                rbMore.setChecked(false);
                transaction.replace(R.id.main_body, rechargeFragment, "RECHARGE");
                break;
            case R.id.rb_search:
                rbRecharge.setChecked(false);
                rbSearch.setChecked(true);
                rbHome.setChecked(false);
                rbTransaction.setChecked(false);
                rbMore.setChecked(false);
                transaction.replace(R.id.main_body, searchFragment, "SEARCH");
                break;
            case R.id.rb_home:
                rbRecharge.setChecked(false);
                rbSearch.setChecked(false);
                rbHome.setChecked(true);
                rbTransaction.setChecked(false);
                rbMore.setChecked(false);
                transaction.replace(R.id.main_body, homeFragment, "HOME");
                break;
            case R.id.rb_transaction:
                rbRecharge.setChecked(false);
                rbSearch.setChecked(false);
                rbHome.setChecked(false);
                rbTransaction.setChecked(true);
                rbMore.setChecked(false);
                transaction.replace(R.id.main_body, transactionFragment, "TRANSACTION");
                break;
            case R.id.rb_more:
                rbRecharge.setChecked(false);
                rbSearch.setChecked(false);
                rbHome.setChecked(false);
                rbTransaction.setChecked(false);
                rbMore.setChecked(true);
                transaction.replace(R.id.main_body, moreFragment, "MORE");
                break;
            default:
                rbRecharge.setChecked(false);
                rbSearch.setChecked(false);
                rbHome.setChecked(true);
                rbTransaction.setChecked(false);
                rbMore.setChecked(false);
                transaction.replace(R.id.main_body, homeFragment, "HOME");
                break;
        }

        // The transaction is committed without addToBackStack, so back presses reach onKeyDown
        // instead of undoing tab switches.
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Example: presses at t=10000 and t=11500 ms are 1500 ms apart, so the second
                // clears login info, calls DbMethod.deleteSdb and exits. A second press at t=12500
                // ms is 2500 ms later, so it only calls T.showShort with the press-again message
                // and resets the timer.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    T.showShort(this, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    removeLoginInfo();
                    DbMethod.deleteSdb(context);
                    BaseApplication.getInstance().exit();
                }

                // Back is always consumed here, so the superclass never handles it.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void configuredCommonHead() {
        // The right-element listener is empty, so tapping it does nothing.
        new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.logo_home, R.drawable.common_head_home_bg,
                getString(R.string.titletext), R.color.black, new HeadRelativieLayout.OnHeadRightListener() {

                    @Override
                    public void onRightListener() {
                    }
                });
    }

    /**
     * Attaches a right-side menu that slides over the content and opens only from the screen
     * margin. Its body is common_container, which gets LoginRightFragment in frame_container.
     */
    private void configuredSlidingMenu() {
        mMenu = new SlidingMenu(context);
        mMenu.setMode(SlidingMenu.RIGHT);

        mMenu.setShadowWidthRes(R.dimen.shadow_width);

        mMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mMenu.setFadeDegree(0.25f);
        mMenu.setFadeEnabled(true);
        mMenu.setBehindScrollScale(0.25f);// 滑动时，已显示部分与未显示部分滑动时的比列

        mMenu.setBackgroundResource(R.drawable.bg_menu_slinding_menu);

        mMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        mMenu.setMenu(R.layout.common_container);

        mMenu.setAboveCanvasTransformer(new SlidingMenu.CanvasTransformer() {
            @Override
            public void transformCanvas(Canvas canvas, float percentOpen) {
                // Content shrinks as the menu opens, centred on the canvas: percentOpen 0 gives
                // scale 1.0, 0.5 gives 0.9 and 1 gives 0.8.
                float scale = (float) (1 - percentOpen * 0.2);

                float pivot = canvas.getHeight() / 2;

                canvas.scale(scale, scale, canvas.getWidth() / 2, pivot);

                // Runs on each transform. When the "RIGHT" fragment is found, its login button
                // gets a top margin of getScreen(false) / 10. That fragment's view must already
                // exist, since getView() is dereferenced directly.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("RIGHT");
                if (fragment != null) {
                    rightLoginBtn = (TextView) fragment.getView().findViewById(R.id.right_login_btn);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    int topMargin = getScreen(false) / 10;
                    params.setMargins(0, topMargin, 0, 0);

                    rightLoginBtn.setLayoutParams(params);
                }

            }
        });

        mMenu.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {

            @Override
            public void transformCanvas(Canvas canvas, float percentOpen) {
                // The menu behind is stretched horizontally from 0 to full width in step with
                // percentOpen, while its vertical scale stays 1.
                float scale = percentOpen;
                canvas.scale(scale, 1.0f);
            }
        });

        // onClickLogin and the above-canvas transformer find this fragment again by the "RIGHT"
        // tag.
        replaceFragment(R.id.frame_container, new LoginRightFragment(), "RIGHT");

    }

    /**
     * 处理旧版本，发现时给予卸载提示
     */
    private void dealOldVersion() {
        // The prompt appears only when the old package is reported installed.
        if (checkOldVersion()) {
            promptOldVersion();
        }
    }

    /**
     * 卸载旧版本Apk
     */
    private void uninstallOldVersion() {
        PackageUtil packageUtil = new PackageUtil(context);
        packageUtil.unInstallApp(mOldPackageName);
    }

    /**
     * 检查旧版本Apk是否存在
     *
     * @return 状态
     */
    private boolean checkOldVersion() {
        PackageUtil packageUtil = new PackageUtil(context);
        return packageUtil.isInstallApp(mOldPackageName);
    }

    /**
     * 发现旧版本时，给予提示
     */
    private void promptOldVersion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled and has only the uninstall button, so closing it requires
        // choosing uninstall.
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("检查到您的手机中安装了旧版APP。");
        builder.setPositiveButton("卸载", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                uninstallOldVersion();
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();

    }

    /**
     * 权限动态管理
     */
    private void initPermission() {

        // The granted callback is empty; on denial a toast asks the user to enable the
        // permissions.
        PermissionHelper.runOnPermissionGranted(this, () -> {

        }, () -> {
            Toast.makeText(this, "请务必开启权限,才能正常使用", Toast.LENGTH_SHORT).show();
        }, jurisdictions);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionHelper, which received the callbacks in
        // initPermission.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fetches network types for one mode. doTask stores the model's list in the outer selectPuk,
     * and updateUI sorts that list with SortComparator and hands it to BaseApplication. updateUI
     * therefore expects doTask to have filled selectPuk first.
     */
    class GetQryNetType extends HandlerHelp {
        private QryNetTypeModel qryNetTypeModel;
        private String inNetMode;

        public GetQryNetType(Context context, String inNetMode) {
            super(context);
            this.inNetMode = inNetMode;
            qryNetTypeModel = new QryNetTypeModel(context);

            LogUtils.d("inNetMode" + inNetMode);

        }

        @Override
        public void updateUI() {

            final SortComparator comparator = new SortComparator();

            Collections.sort(selectPuk, comparator);

            BaseApplication.getInstance().setSalesPromotionList(selectPuk);
            LogUtils.d("dddddddddddddd2" + selectPuk.toString());
        }

        @Override
        public void doTaskAsNoNetWork(Message reqMsg) throws Exception {
        }

        @Override
        public void doTask(Message reqMsg) throws Exception {
            selectPuk = qryNetTypeModel.RequestQryNetType(inNetMode);
        }

    }

}

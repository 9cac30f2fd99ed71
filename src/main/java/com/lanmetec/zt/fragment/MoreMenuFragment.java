/*
 * Drives the "more" tab: a header that switches between a login prompt and the user's number with
 * balance cells, a fixed six-row menu, and a logout button. For a logged-in user, taps and each
 * resume start a CommonLoginHandler that requests a CommonLoginEntity through CommonLoginModel;
 * its loginType decides whether a "0000" response refreshes the header balance or opens a menu
 * target, while any other code routes to LoginActivity with a name and class-type flag. Row order
 * built in getMoreInfos must match the position cases in onItemClick. The version row asks for
 * storage permission, then reports back through the UpdataVerCallBack methods.
 */
package com.lanmetec.zt.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetec.zt.BillValueSumActivity;
import com.lanmetec.zt.GuanYuActivity;
import com.lanmetec.zt.KHDXZActivity;
import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.MainActivity;
import com.lanmetec.zt.NewBillValueSumActivity;
import com.lanmetec.zt.PasswordManagerActivity;
import com.lanmetec.zt.PersonalActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.adapter.CommonListAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.constant.LanmeTecConstant;
import com.lanmetec.zt.entity.CFuctionListEntity;
import com.lanmetec.zt.entity.CommonLoginEntity;
import com.lanmetec.zt.entity.checksoftversion.UpdateParams;
import com.lanmetec.zt.entity.qrybanlance.QryBanlanceEntity;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.model.QryBanlanceModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.NumberUtils;
import com.lanmetec.zt.utils.PackageUtil;
import com.lanmetec.zt.utils.PermissionHelper;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoreMenuFragment extends BaseNewFragment implements AdapterView.OnItemClickListener,
        LanmeTecUtils.UpdataVerCallBack {

    private ListView infoList;// 更多信息列表
    private List<CFuctionListEntity> infos;
    private CFuctionListEntity info;
    private CommonListAdapter listAdapter;
    private ImageView img_wd_logo, img_wd_logo_no;
    private LinearLayout wd_linear1, wd_linear2, wd_linear_d1, wd_linear_d2, wd_linear_d3;
    private TextView text_wd_logo_1, text_wd_logo_3;
    private TableLayout tablelayout1;
    private TextView tablelayout_ye, tablelayout_xf;
    /**
     * Set on resume from the stored user name; loginType 1 in CommonLoginHandler passes it to the
     * balance query.
     */
    private String phoneNumber;
    private Button wd_tcdl;
    /**
     * Shared by every CommonLoginHandler: each doTask overwrites it and each updateUI reads its
     * return code. It starts as an empty entity, not null.
     */
    CommonLoginEntity commonLogindata = new CommonLoginEntity();

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moremenu, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        boolean isLoginStatus = BaseApplication.isLoginStatus();
        if (isLoginStatus) {
            // loginType 1: a successful response loads the balance cells, a failed one switches
            // the header back to the logged-out view.
            new CommonLoginHandler(this.context, 1).execute();
            phoneNumber = BaseApplication.mUser.getUserName();
            text_wd_logo_3.setText(phoneNumber);
            wd_linear_d1.setVisibility(View.GONE);
            wd_linear_d2.setVisibility(View.VISIBLE);
            wd_tcdl.setVisibility(View.VISIBLE);
        } else {
            wd_linear_d1.setVisibility(View.VISIBLE);
            wd_linear_d2.setVisibility(View.GONE);
            wd_tcdl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupView() {
        wd_linear_d1 = (LinearLayout) getViewById(R.id.wd_linear_d1);
        wd_linear_d2 = (LinearLayout) getViewById(R.id.wd_linear_d2);
        // Hidden at first, like the logout button; onResume then sets both from the login state.
        wd_linear_d2.setVisibility(View.GONE);

        infoList = (ListView) getViewById(R.id.more_menu_list);
        img_wd_logo = (ImageView) getViewById(R.id.img_wd_logo);
        img_wd_logo_no = (ImageView) getViewById(R.id.img_wd_logo_no);
        wd_linear1 = (LinearLayout) getViewById(R.id.wd_linear1);
        wd_linear2 = (LinearLayout) getViewById(R.id.wd_linear2);
        text_wd_logo_1 = (TextView) getViewById(R.id.text_wd_logo_1);
        text_wd_logo_3 = (TextView) getViewById(R.id.text_wd_logo_3);
        tablelayout1 = (TableLayout) getViewById(R.id.tablelayout1);
        tablelayout_ye = (TextView) getViewById(R.id.tablelayout_ye);
        tablelayout_xf = (TextView) getViewById(R.id.tablelayout_xf);
        wd_tcdl = (Button) getViewById(R.id.wd_tcdl);
        wd_tcdl.setVisibility(View.GONE);
        wd_tcdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the login flag and switches the host to the home tab; the cast needs
                // the host to be MainActivity.
                BaseApplication.setLoginStatus(false);
                ((MainActivity) context).chooseFragment(R.id.rb_home);
            }
        });
        text_wd_logo_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        listAdapter = new CommonListAdapter(getMoreInfos(), context);

        // measure(0, 0) passes an unspecified spec, so each freshly built row reports its natural
        // height; a null convertView makes getView build a new row for every position.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len ; i++) {
            //获取列表子项View
            View listItem = listAdapter.getView(i, null, infoList);
            //测量子项View的高度、宽度
            listItem.measure(0, 0);
            //子项view高度累加
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = infoList.getLayoutParams();
        //高度为所有子项高度加上分隔线高度，使列表完整展开
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Dividers sit only between rows, hence count minus one: six rows of 60 px with a 2 px
        // divider give 360 + 5 × 2 = 370 px.
        params.height = totalHeight + (infoList.getDividerHeight() * (listAdapter.getCount() - 1));
        infoList.setLayoutParams(params);
        infoList.setAdapter(listAdapter);
        infoList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions follow the row order of getMoreInfos. Logged-in taps go through a
        // CommonLoginHandler whose loginType 2, 3 or 4 picks the target; logged-out taps open
        // LoginActivity directly with the same name and flag the handler's failure branch uses.
        String[] sId = {"用户信息", "我的套餐"};
        Intent intent = new Intent();
        switch (position) {
            case 0:
                boolean isLoginStatus = BaseApplication.isLoginStatus();
                if (isLoginStatus) {
                    new CommonLoginHandler(context, 2).execute();
                } else {
                    putStringExtra(intent, sId[1], 6);
                    startActivity(intent);
                }
                break;
            case 1:
                boolean isLoginStatus1 = BaseApplication.isLoginStatus();
                if (isLoginStatus1) {
                    new CommonLoginHandler(context, 3).execute();
                } else {
                    putStringExtra(intent, sId[0], CLASSTYPES[0]);
                    startActivity(intent);
                }
                break;
            case 2:
                boolean isLoginStatus2 = BaseApplication.isLoginStatus();
                if (isLoginStatus2) {
                    new CommonLoginHandler(context, 4).execute();
                } else {
                    putStringExtra(intent, "重置密码", 8);
                    startActivity(intent);
                }
                break;
            case 3:
                Intent intent0 = new Intent(context, GuanYuActivity.class);
                startActivity(intent0);
                break;
            case 4:
                // The update check runs once WRITE_EXTERNAL_STORAGE is granted; otherwise the
                // second callback shows a toast. Results come back to this fragment through
                // checkUpdata, doNotWork or requestError.
                PermissionHelper.runOnPermissionGranted(getActivity(),
                        () -> LanmeTecUtils.updataAppVersion(context, null, this),
                        () -> Toast.makeText(getActivity(), "请务必开启权限,才能正常更新", Toast.LENGTH_SHORT).show(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 5:
                Intent intent2 = new Intent(context, KHDXZActivity.class);
                startActivity(intent2);
                break;
            // A position outside the six rows only shows a toast.
            default:
                T.showShort(context, "选择有误");
                break;
        }
    }

    /**
     * Opens the given activity with only the "name" extra.
     */
    private void putStringExtra(Intent intent, Class<? extends BaseNewActivity> cls, String str) {
        intent.setClass(context, cls);
        intent.putExtra("name", str);
    }

    /**
     * Targets LoginActivity, carrying the label as "name" and the flag under FLAG_CLASSTYPE.
     */
    private void putStringExtra(Intent intent, String str, int flag) {
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("name", str);
        intent.putExtra(FLAG_CLASSTYPE, flag);
    }

    /**
     * Shares its toast text with requestError.
     */
    @Override
    public void doNotWork() {
        T.showLong(context, "更新失败，检测网络");
    }

    @Override
    public void requestError() {
        T.showLong(context, "更新失败，检测网络");
    }

    @Override
    public void checkUpdata(boolean isUpdata, UpdateParams updateParams) {
        // A null updateParams is handled like "no update" and only reports the installed version.
        if (isUpdata && updateParams != null) {
            String mVesion = updateParams.getVesion().trim();
            String softUrl = updateParams.getSoftUrl().trim();
            String softName = updateParams.getSoftName() + mVesion + ".apk";
            // File.getName drops any directory part: a soft name "apk/zt" with version "2.1" gives
            // "zt2.1.apk", looked up directly in LANMETEC_APK_PATH.
            softName = new File(softName.trim()).getName();
            String saveDir = LanmeTecConstant.LANMETEC_APK_PATH + "/" + softName;
            // An APK already saved under that name is installed without downloading again;
            // otherwise downLoadApkAtNotify is started with the URL and file name.
            if (LanmeTecUtils.isFileExists(saveDir)) {
                new PackageUtil(context).installApp(saveDir);
            } else {
                T.showLong(context, "正在下载...");
                LanmeTecUtils.downLoadApkAtNotify(context, softUrl, softName);
            }
        } else {
            String localVerName = new PackageUtil(context).getVersion();
            T.showLong(context, "当前版本：" + localVerName + "," + "已是最新");
        }
    }

    /**
     * Row order fixes onItemClick's positions: index 3 opens GuanYuActivity, index 4 checks the
     * version and index 5 opens KHDXZActivity. Reordering rows here means changing those cases.
     */
    private List<CFuctionListEntity> getMoreInfos() {
        infos = new ArrayList<CFuctionListEntity>();

        final int KBKZY_ICON = R.drawable.wd_wdtc;
        setMoreMenuInfo(KBKZY_ICON, getString(R.string.more_wd_wdtc_msg), "");
        // setMoreMenuInfo must run before getInfo; it creates a new entity each time, so every row
        // is its own object even though all pass through the shared info field.
        infos.add(getInfo());

        final int ZHXX_ICON = R.drawable.zhxx;
        setMoreMenuInfo(ZHXX_ICON, getString(R.string.more_account_msg), "");
        infos.add(getInfo());

        final int SZ_MMSZ = R.drawable.aqzx_czmm;
        setMoreMenuInfo(SZ_MMSZ, getString(R.string.more_wd_czmm_msg), "");
        infos.add(getInfo());

        final int SZ_GYWM = R.drawable.sz_gywm;
        setMoreMenuInfo(SZ_GYWM, getString(R.string.more_wd_gywm_msg), "");
        infos.add(getInfo());

        final int AQZX_GSXX = R.drawable.more_versions;
        setMoreMenuInfo(AQZX_GSXX, getString(R.string.more_versions_msg),
                "");
        infos.add(getInfo());

        final int khdxz = R.drawable.khdxz;
        setMoreMenuInfo(khdxz, getString(R.string.more_khdxz), "");
        infos.add(getInfo());

        return infos;
    }

    private CFuctionListEntity getInfo() {
        return info;
    }

    private void setMoreMenuInfo(int id, String str1, String str2) {
        info = new CFuctionListEntity();
        info.setImgId(id);
        info.setContentUp(str1);
        info.setContentDown(str2);
    }


    /**
     * Intent extra key under which LoginActivity receives the class-type flag.
     */
    public static final String FLAG_CLASSTYPE = "classType";
    /**
     * Index 0 is the flag sent when the account row needs a login.
     */
    public static int[] CLASSTYPES = {16};
    public static final Class<?>[] CLASSNAMES = {PersonalActivity.class, BillValueSumActivity.class};

    /**
     * Each instance requests a CommonLoginEntity once; loginType 1 to 4 tells updateUI whether to
     * refresh the header balance or which screen to open. The response goes into the fragment's
     * commonLogindata, not a handler field.
     */
    class CommonLoginHandler extends HandlerHelp {
        private int loginType;
        private CommonLoginModel model;

        public CommonLoginHandler(Context context, int loginType) {
            super(context);
            this.loginType = loginType;
            model = new CommonLoginModel(context);
        }

        @Override
        public void updateUI() {
            Intent intent = new Intent();
            String[] sId = {"用户信息", "我的套餐"};
            String retrunCode = commonLogindata.getRetrunCode();
            // Only the return code "0000" takes the success branch; any other code, including null
            // from the empty initial entity, takes the fallback.
            if ("0000".equals(retrunCode)) {
                switch (loginType) {
                    case 1:
                        // 我的-登录信息
                        new BanlanceHandler(context, phoneNumber).execute();
                        break;
                    case 2:
                        //  我的-我的套餐
                        putStringExtra(intent, NewBillValueSumActivity.class, sId[1]);
                        break;
                    case 3:
                        //  我的-用户信息
                        putStringExtra(intent, PersonalActivity.class, sId[0]);
                        break;
                    case 4:
                        putStringExtra(intent, PasswordManagerActivity.class, "重置密码");
                        break;
                    default:
                        break;
                }
            } else {
                // The fallback sends taps to LoginActivity with the same name and flag as the
                // logged-out path in onItemClick; loginType 1 instead resets the header to the
                // logged-out layout.
                switch (loginType) {
                    case 1:
                        // 我的-登录信息
                        wd_linear_d1.setVisibility(View.VISIBLE);
                        wd_linear_d2.setVisibility(View.GONE);
                        wd_tcdl.setVisibility(View.GONE);
                        break;
                    case 2:
                        //  我的-我的套餐
                        putStringExtra(intent, sId[1], 6);
                        break;
                    case 3:
                        //  我的-用户信息
                        putStringExtra(intent, sId[0], CLASSTYPES[0]);
                        break;
                    case 4:
                        putStringExtra(intent, "重置密码", 8);
                        break;
                    default:
                        break;
                }
            }
            // Cases 1 and default never call setClass, so the component stays null and no activity
            // starts.
            if (intent.getComponent() != null) {
                context.startActivity(intent);
            }
            // Stored on each updateUI, success or not.
            SPUtils.put(context, "fxUserId", commonLogindata.getFxUserId());
        }

        @Override
        public void doTask(Message msg) throws Exception {
            commonLogindata = model.RequestCommonLoginEntity();
        }

        /**
         * Without network commonLogindata is left as it was and nothing starts.
         */
        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }
    }


    /**
     * Like the balance query in LoginRightFragment but fills the two header cells instead of an
     * HTML summary: the account balance and this month's charges.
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
            initUI();
            // Empty or null fields fall back to "0.0", so a response without a balance shows 0
            // formatted by NumberUtils followed by 元; text that is not numeric still makes
            // parseDouble throw.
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
            tablelayout_ye.setText(NumberUtils.format(String.valueOf(LeaveRealFee)) + "元");
            tablelayout_xf.setText(NumberUtils.format(String.valueOf(RealFee)) + "元");
        }

        @Override
        public void doTask(Message msg) throws Exception {
            entity = model.RequestQryBanlance(phoneNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            // initUI has an empty body, so without network the header cells keep their previous
            // text.
            initUI();
        }


        private void initUI() {

        }
    }

    private boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper so the storage request from the version row can
        // run its granted or denied callback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

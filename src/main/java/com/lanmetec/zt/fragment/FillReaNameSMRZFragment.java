/*
 * Lets a user fill in real-name registration: name, ID number and three ID photos (front, back and
 * held), which are then submitted as a WtChangeTradeInfoParam. A photo button records the face in
 * mPhotoFaceTag and opens a picker popup. onActivityResult resolves the chosen file, checks its
 * size and starts a thread whose run uploads it through LanmeTecUtils, passing this fragment as
 * the callback. uploadImg then stores the returned server path for that face and clears the tag
 * and file. ordersInfo prefills the form from an earlier query, and the submit button copies the
 * form into mParam and sends it through MicroSubmitOrderHandler.
 */
package com.lanmetec.zt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.FillRealNameRegistrationActivity;
import com.lanmetec.zt.OrdersInfoActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.entity.querytradeinfos.Tarde;
import com.lanmetec.zt.entity.querytradeinfos.TradeCustPersons;
import com.lanmetec.zt.entity.querytradeinfos.TradeDeallog;
import com.lanmetec.zt.model.MicroSubmitOrderModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.PopupView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Plays three roles: IOrdersInfoCallBack receives the query result, Runnable performs one upload
 * per background thread, and UploadImgCallBack receives that upload's outcome.
 */
public class FillReaNameSMRZFragment extends BaseNewFragment implements
        OrdersInfoActivity.IOrdersInfoCallBack,View.OnClickListener,Runnable, LanmeTecUtils.UploadImgCallBack {

    /** 身份证上传状态后缀 **/

    private static final String UPLOADING_SUFFIX = "上传中...";

    /** 身份证类型名称 **/

    private static final String[] CREDENTIALS = new String[] { "身份证" };


    private static final String PARENT_AREACODE = "8100000";
    /**
     * Base for the photo preview URLs; showTradeCustPersons appends a slash and the stored photo
     * name to it.
     */
    private static final String IMG_READ_PATH = "http://read.image.example";

    private TextView mBecauseText;


    private EditText mNameEdit;
    private TextView mIdCardText;
    private EditText mIdCardNoEdit;


    private Button mBtn_PhotoZ;
    private EditText mIdCardContentZEdit;
    private TextView mIdCardError1;
    private ImageView mIdCardZImg;


    private Button mBtn_PhotoF;
    private EditText mIdCardContentFEdit;
    private TextView mIdCardError2;
    private ImageView mIdCardFImg;


    private Button mBtn_PhotoSC;
    private EditText mIdCardContentSCEdit;
    private TextView mIdCardError3;
    private ImageView mIdCardSCImg;

    private LinearLayout mLinear;

    private Button mSubmitEdit;
    private WtChangeTradeInfoParam mParam;


    private Map<String, String> mProvinceNameWithCode;
    private Map<String, String> mCityNameWithCode;
    private String mProvince = "";
    private String mCity = "";
    private boolean mBool_DefCity = false;
    private int mInt_DefCityPosition = -1;

    /**
     * Host activity, set by casting context in setupView; used to build the photo popup and to
     * find the view it is anchored to.
     */
    private FillRealNameRegistrationActivity mActivity;

    private PopupView mPopup_Window;

    /** 记录点击三张照片进行上传时的标记 **/

    private int mPhotoFaceTag;

    /** 正面照片标记 **/

    private static final int FACE_FRONT = 1;

    /** 手持照片标记 **/

    private static final int FACE_HOLD = 3;

    /** 反面照片标记 **/

    private static final int FACE_BACK = 2;

    /** 正反面照片上传成功或失败后保存图片上传返回的路径 **/

    private String mStr_PsptPhotoA = null;
    /**
     * The three photo paths come either from a successful upload or from the query prefill,
     * whichever happened last; setSubmitParam copies them into mParam, and a face never set is
     * sent as null.
     */
    private String mStr_PsptPhotoB = null;
    private String mStr_PsptPhotoSC = null;

    /** 从手机相册或相机获取的照片文件 **/

    private File mFile_Photo;

    /** 上传正反照片时，使用手机上的相机拍照后保存照片的路径 **/

    private String mStr_CameraPath = null;

    /**
     * Trade id from the query; only a non-empty value is copied into mParam.
     */
    private String mStr_TradeId;
    private String mStr_PsptTypeCode;
    private TextView orders_fr_because_no;

    /**
     * Hidden in setupView and shown only after a successful submit response.
     */
    private TextView messageText;


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fillreaname_smrz, null);
    }

    /**
     * Looks up every view once. Because context is cast to FillRealNameRegistrationActivity, this
     * fragment works only inside that activity and throws ClassCastException anywhere else.
     */
    @Override
    public void setupView() {
        //获取父容器
        mActivity = (FillRealNameRegistrationActivity) context;
        mBecauseText = (TextView) getViewById(R.id.orders_fr_because);
        messageText = (TextView) getViewById(R.id.orders_fr_message);
        messageText.setVisibility(View.GONE);

        orders_fr_because_no = (TextView) getViewById(R.id.orders_fr_because_no);
        // Reads the activity's static PhoneNumber once, at view setup, so a number assigned after
        // this point is not shown.
        orders_fr_because_no.setText("尊敬的"+ FillRealNameRegistrationActivity.PhoneNumber+"用户，您好！");

        mNameEdit = (EditText) getViewById(R.id.orders_fr_name);

        mIdCardText = (TextView) getViewById(R.id.orders_fr_id_card);
        mIdCardNoEdit = (EditText) getViewById(R.id.orders_fr_id_card_no);

        mBtn_PhotoZ = (Button) getViewById(R.id.orders_fr_id_card_z_btn);
        mIdCardContentZEdit = (EditText) getViewById(R.id.orders_fr_id_card_content_z);
        mIdCardError1 = (TextView) getViewById(R.id.orders_fr_idcard_error1);
        mIdCardZImg = (ImageView) getViewById(R.id.orders_fr_idcard_z_img);

        mBtn_PhotoF = (Button) getViewById(R.id.orders_fr_id_card_f_btn);
        mIdCardContentFEdit = (EditText) getViewById(R.id.orders_fr_id_card_content_f);
        mIdCardError2 = (TextView) getViewById(R.id.orders_fr_idcard_error2);
        mIdCardFImg = (ImageView) getViewById(R.id.orders_fr_idcard_f_img);

        mBtn_PhotoSC = (Button) getViewById(R.id.orders_fr_id_card_sc_btn);
        mIdCardContentSCEdit = (EditText) getViewById(R.id.orders_fr_id_card_content_sc);
        mIdCardError3 = (TextView) getViewById(R.id.orders_fr_idcard_error3);
        mIdCardSCImg = (ImageView) getViewById(R.id.orders_fr_idcard_sc_img);

        mLinear = (LinearLayout) getViewById(R.id.orders_fr_linear3);

        mSubmitEdit = (Button) getViewById(R.id.orders_fr_submit_btn);

        //===声明提交实体参数=========

        mParam = new WtChangeTradeInfoParam();
    }

    /**
     * Attaches the listeners here; the four buttons must already have been assigned by setupView,
     * or this throws NullPointerException.
     */
    @Override
    public void setModel(Bundle savedInstanceState) {
        mBtn_PhotoZ.setOnClickListener(this);
        mBtn_PhotoF.setOnClickListener(this);
        mBtn_PhotoSC.setOnClickListener(this);
        mSubmitEdit.setOnClickListener(this);

    }

    /**
     * 实名提交，上传照片时的回调
     *
     * @param url
     *            返回的照片在服务器地址
     * @param path
     *            选中本地照片的文件目录
     */
    @Override
    public void uploadImg(String url, String path) {

        //返回的result有值
        if (!TextUtils.isEmpty(url)) {
            // Decodes the local file at path for the preview, not the server copy; the finally
            // block closes the stream even if decoding throws.
            try {
                FileInputStream photoIn = new FileInputStream(path);
                final Bitmap photoBmap;
                try {
                    photoBmap = BitmapFactory.decodeStream(photoIn);
                } finally {
                    try {
                        photoIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // mPhotoFaceTag still holds the face chosen before the upload, so it decides which
                // field and preview take the result; for example, tag 2 stores url in
                // mStr_PsptPhotoB and shows the bitmap in mIdCardFImg.
                switch (mPhotoFaceTag) {

                    //正面照片
                    case FACE_FRONT:
                        mStr_PsptPhotoA = url;
                        mIdCardError1.setVisibility(View.GONE);
                        mIdCardZImg.setImageBitmap(photoBmap);
                        break;

                    // 反面照片
                    case FACE_BACK:
                        mStr_PsptPhotoB = url;
                        mIdCardError2.setVisibility(View.GONE);
                        mIdCardFImg.setImageBitmap(photoBmap);
                        break;

                    //手持照片
                    case FACE_HOLD:
                        mStr_PsptPhotoSC = url;
                        mIdCardError3.setVisibility(View.GONE);
                        mIdCardSCImg.setImageBitmap(photoBmap);
                        break;
                }
            } catch (FileNotFoundException e) {
                // If the local file is gone, the url is not stored and no preview changes, but the
                // tag and file are still reset below.
                e.printStackTrace();
            }

        } else {
            // url为空，说明上传照片产生异常
            switch (mPhotoFaceTag) {

                // 图片上传失败，显示错误提示
                case FACE_FRONT:
                    mIdCardError1.setVisibility(View.VISIBLE);
                    mIdCardError1.setText("");
                    break;

                // 图片上传失败，显示错误提示
                case FACE_BACK:
                    mIdCardError2.setVisibility(View.VISIBLE);
                    mIdCardError2.setText("");
                    break;

                // 图片上传失败，显示错误提示
                case FACE_HOLD:
                    mIdCardError3.setVisibility(View.VISIBLE);
                    mIdCardError3.setText("");
                    break;

            }
        }

        //处理完毕之后置为null和默认值
        mFile_Photo = null;
        // -1 matches no case, so a late or repeated callback changes no field until a new button
        // press sets the tag again.
        mPhotoFaceTag = -1;

    }

    /**
     * Runs on the thread started by onActivityResult and maps the face tag to the upload type
     * code: front 0, back 1, held 2. Each face passes its own content field, label and preview to
     * the upload.
     */
    @Override
    public void run() {
        // Locking on the fragment serialises this block across upload threads. mFile_Photo must be
        // non-null here, and onActivityResult checks this before it starts the thread.
        synchronized (this) {
            //获取上传文件的目录
            String filePath = mFile_Photo.getAbsolutePath();

            int type;

            if (mPhotoFaceTag == FACE_FRONT) {
                type = 0;
                LanmeTecUtils.uploadImg(context, type, filePath, mIdCardContentZEdit,
                        "证件正面", mIdCardZImg,
                        FillReaNameSMRZFragment.this, null);
            }
            if (mPhotoFaceTag == FACE_BACK) {
                type = 1;
                LanmeTecUtils.uploadImg(context,type,filePath, mIdCardContentFEdit,"证件反面", mIdCardFImg,
                        FillReaNameSMRZFragment.this, null);
            }
            if (mPhotoFaceTag == FACE_HOLD) {
                type = 2;
                LanmeTecUtils.uploadImg(context,type,filePath, mIdCardContentSCEdit,"手持证件", mIdCardSCImg,
                        FillReaNameSMRZFragment.this, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        chooseViewListener(v.getId());
    }

    /**
     * Casts result to QueryTradeInfoEntity, so any other type throws ClassCastException. Trades
     * set the trade id and customer persons fill the form; when either list has several entries,
     * the last one processed wins.
     */
    @Override
    public void ordersInfo(Object result) {
        QueryTradeInfoEntity entity= (QueryTradeInfoEntity) result;
        LogUtils.d("====="+"entity:"+entity.toString()+"=========");
        List<Tarde> tardes=entity.getTrade();
        List<TradeDeallog> tradeDeallogs=entity.getTradeDeallog();
        List<TradeCustPersons> tradeCustPersonses=entity.getTradeCustPerson();
        // Empty subscribe states are skipped; any other state that is not a plain integer makes
        // parseInt throw NumberFormatException, which stops the method before the form is filled.
        for(TradeDeallog tradeDeallog:tradeDeallogs){

            String state=tradeDeallog.getSubscribeStateNCode();
            if(TextUtils.isEmpty(state)){

                continue;

            }
            Integer.parseInt(state);
        }

        for(Tarde tarde:tardes){

            showTardeInfo(tarde);
        }

        for(TradeCustPersons tradeCustPersons:tradeCustPersonses){

            showTradeCustPersons(tradeCustPersons);

        }
    }

    /**
     * Copies the current form into mParam just before submit, replacing photo paths set by a
     * prefill with the fields' latest values. The document type is always sent as code "1",
     * whatever mIdCardText shows.
     */
    private void setSubmitParam() {
        mParam.setSerialNumber(BaseApplication.mUser.getUserName());
        mParam.setPsptTypeCode("1");


        String idNo = mIdCardNoEdit.getText().toString().trim();
        mParam.setPsptId(idNo);

        String userName = mNameEdit.getText().toString().trim();
        mParam.setCustName(userName);

        mParam.setPsptPhotoA(mStr_PsptPhotoA);
        mParam.setPsptPhotoB(mStr_PsptPhotoB);

        mParam.setPsptPhotoSC(mStr_PsptPhotoSC);
        LogUtils.d("设置提交参数"+mParam.toString());


    }

    /**
     * 根据传进来的字符串组返回相应的适配器组件
     *
     * @param st
     * @return
     */
    private ArrayAdapter<String> getSpinnAdatper(List<String> st) {

        // Items use R.layout.spinner_style, while the drop-down rows use the platform's
        // preference_category layout.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_style, st);

        // 设置下拉内容的样式
        arrayAdapter
                .setDropDownViewResource(android.R.layout.preference_category);

        return arrayAdapter;
    }





    /***
     * 接收选择照片或拍照后的返回结果
     *
     * 照片可能来自相册，也可能来自拍照；需要分别处理不同动作得到的照片
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的intent对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that leaves the size at 0, including a cancelled pick, shows the size
        // message and returns.
        long file_Size = 0L;

        // 表明此次上传照片动作是从手机中选择一张照片
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK && null != data) {

            // Request code 100 is the album pick; it needs RESULT_OK and a non-null intent,
            // otherwise the size stays 0.
            mFile_Photo = ActivityUtil.getImagePathOfAlbum(context, data);

            // 返回选中文件的大小
            file_Size = ActivityUtil.getFileSizes(mFile_Photo);

        }

        // 上传照片动作是允许用户拍摄一张照片
        if (requestCode == 200) {

            // The camera branch does not test resultCode; the size of the file at the path saved
            // when the camera was opened decides what follows.
            mFile_Photo = ActivityUtil.savePathOfPhoto(mStr_CameraPath);
            file_Size = ActivityUtil.getFileSizes(mFile_Photo);
        }

        // The limit below, 2097152, is 2 × 1024 × 1024 bytes, so a file of exactly that size is
        // rejected; for example, 2097151 bytes passes.
        LogUtils.d("========file_Size:" + ActivityUtil.formetFileSize(file_Size)
                + "=====file_Size:" + file_Size + "======");

        if (file_Size == 0) {
            T.showShort(context, "请上传小于2M的图片");
            return;
        }

        // 2M
        if (file_Size >= 2097152L) {
            T.showShort(context, "请上传小于2M的图片");
            return;
        }

        // 文件存在就开启线程上传
        if (mFile_Photo != null) {
            // One background upload starts per result. run reads mFile_Photo and mPhotoFaceTag, so
            // both must already be set at this point.
            new Thread(this).start();
            return;
        }

        // 如果选取的文件就是null，就弹出
        T.showShort(context, "请选择证件照片");

    }




    /**
     * 填充订单查询返回结果
     */
    private void showTradeCustPersons(TradeCustPersons tradeCustPersons) {
        // Fills the form from a queried customer record and points the three photo fields at the
        // stored server paths, so the user can resubmit without uploading again.
        mNameEdit.setText(tradeCustPersons.getCustName());

        mIdCardText.setText(tradeCustPersons.getPsptTypeCode());

        mIdCardNoEdit.setText(tradeCustPersons.getPsptId());

        //================图片====

        mStr_PsptPhotoA = tradeCustPersons.getPsptPhotoA();

        // Each preview URL is IMG_READ_PATH, a slash and the stored name; for example, "a.jpg"
        // gives IMG_READ_PATH + "/a.jpg". The held-ID photo comes from colInfo2 rather than from a
        // photo getter.
        String img_url_a = IMG_READ_PATH + "/" + mStr_PsptPhotoA;
        LogUtils.d("img_url_a=:="+img_url_a);
        LogUtils.d("mStr_PsptPhotoA=:="+mStr_PsptPhotoA);

        getBitmapUtils().display(mIdCardZImg, img_url_a);


        mStr_PsptPhotoB = tradeCustPersons.getPsptPhotoB();
        String img_url_b = IMG_READ_PATH + "/" + mStr_PsptPhotoB;
        LogUtils.d("img_url_b=:="+img_url_b);
        LogUtils.d("mStr_PsptPhotoB=:="+mStr_PsptPhotoB);
        getBitmapUtils().display(mIdCardFImg, img_url_b);


        mStr_PsptPhotoSC = tradeCustPersons.getColInfo2();
        String img_url_c = IMG_READ_PATH + "/" + mStr_PsptPhotoSC;
        LogUtils.d("img_url_C=:="+img_url_c);
        LogUtils.d("mStr_PsptPhotoC=:="+mStr_PsptPhotoSC);
        getBitmapUtils().display(mIdCardSCImg, img_url_c);


        String address = tradeCustPersons.getPostAddress();
        // postAddress may be null or lack a comma; a missing part keeps its previous value.
        // Only the first two parts are kept.
        String[] addresss = address == null ? new String[0] : address.split(",");

        // For "P,C,X" this sets mProvince to "P" and mCity to "C"; a value without a comma sets
        // only mProvince.
        if (addresss.length > 0) mProvince = addresss[0];
        if (addresss.length > 1) mCity = addresss[1];

        // 把查询到的图片路径设置到提交参数中
        mParam.setPsptPhotoA(mStr_PsptPhotoA);
        mParam.setPsptPhotoB(mStr_PsptPhotoB);

        mParam.setPsptPhotoSC(mStr_PsptPhotoSC);

    }


    /**
     * Builds a new loader on every call, so each of the three previews gets its own configured
     * instance; the same launcher icon shows both while loading and on failure.
     */
    private BitmapUtils getBitmapUtils() {
        BitmapUtils bmpUtils = new BitmapUtils(context);
        bmpUtils.configThreadPoolSize(3);
        bmpUtils.configDefaultAutoRotation(true);
        // 图片加载失败时
        bmpUtils.configDefaultLoadFailedImage(getResources().getDrawable(
                R.drawable.ic_launcherss));

        bmpUtils.configDefaultLoadingImage(getResources().getDrawable(
                R.drawable.ic_launcherss));

        // RGB_565 stores two bytes per pixel and drops alpha, half the memory of ARGB_8888.
        bmpUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);

        /***
         * 读取超时
         */
        bmpUtils.configDefaultReadTimeout(40 * 1000);

        /***
         * 设置连接网络的超时时间。
         */
        bmpUtils.configDefaultConnectTimeout(12000);

        /***
         * 允许加载的图片大小
         */
        bmpUtils.configDefaultBitmapMaxSize(200, 100);

        /***
         * 启用内存缓存。
         */
        bmpUtils.configMemoryCacheEnabled(true);

        /***
         * 关闭自动旋转
         */
        bmpUtils.configDefaultAutoRotation(false);

        return bmpUtils;
    }


    /**
     * 填充订单查询返回结果
     */
    private void showTardeInfo(Tarde tarde) {
        // mStr_TradeId always takes the trade's value, but mParam keeps its earlier id when this
        // one is empty.
        mStr_TradeId = tarde.getTradeId();

        if (!TextUtils.isEmpty(mStr_TradeId)) {
            mParam.setTradeId(mStr_TradeId);
        }
    }



    /**
     * 根据传进来的控件id执行不同的事件监听
     *
     * @param action 被点击控件的id
     */
    private void chooseViewListener(int action) {

        // Each photo button first checks the other two faces' content fields; if either ends with
        // UPLOADING_SUFFIX, a toast asks the user to wait and nothing else happens. Otherwise the
        // running upload is cancelled, the face tag is set and the picker popup opens, so the tag
        // is in place before any photo result arrives.
        switch (action) {

            case R.id.orders_fr_id_card_z_btn:
                // 点击按钮之前，先检测合法性

                if (promptToast(getStrOfEditText(mIdCardContentFEdit), "反面")
                        || promptToast(getStrOfEditText(mIdCardContentSCEdit), "手持"))

                    return;

                // 取消正在进行的上传
                LanmeTecUtils.uploadCancel();

                mPhotoFaceTag = FACE_FRONT;
                choosePhotoUploadType();
                break;

            case R.id.orders_fr_id_card_f_btn:

                // 点击按钮之前，先检测合法性
                if (promptToast(getStrOfEditText(mIdCardContentZEdit), "正面")
                        || promptToast(getStrOfEditText(mIdCardContentSCEdit), "手持"))

                    return;


                // 取消正在进行的上传
                LanmeTecUtils.uploadCancel();

                mPhotoFaceTag = FACE_BACK;
                choosePhotoUploadType();
                break;

            case R.id.orders_fr_id_card_sc_btn:

                // 点击按钮之前，先检测合法性
                if (promptToast(getStrOfEditText(mIdCardContentZEdit), "正面")
                        || promptToast(getStrOfEditText(mIdCardContentFEdit), "反面"))

                    return;

                // 取消正在进行的上传
                LanmeTecUtils.uploadCancel();

                mPhotoFaceTag = FACE_HOLD;
                choosePhotoUploadType();
                break;

            case  R.id.orders_fr_submit_btn:
                setSubmitParam();

                LogUtils.d("==ddddd==="+mParam.toString());
                // Submits the mParam just filled; the handler's updateUI reports the outcome.
                new MicroSubmitOrderHandler(context).execute();
                break;

            default :

                break;
        }

    }

    /**
     * 根据传进来的EditText获取编辑框里的内容
     *
     * @param edit 编辑框组件
     * @return 编辑框内容的字符串
     */
    private String getStrOfEditText(EditText edit) {

        return edit.getText().toString().trim();
    }

    /**
     * 自定义的Toast
     *
     * @param editContent 需要首先判断的编辑框内容
     * @param msg 具体的提示内容
     * @return 如果需要中断，就返回true，不需要返回false
     */
    private boolean promptToast(String editContent, String msg) {

        LogUtils.d("====editContent:" + editContent + "======msg:" + msg
                + "==============");

        // An empty field counts as not uploading, so the method returns false and the click goes
        // ahead.
        boolean bool = TextUtils.isEmpty(editContent);

        if (bool)
            return !bool;

        // For example, with msg "反面", content ending in the suffix returns true and shows
        // "证件反面上传中请稍候..."; for "手持" the word order changes to "手持证件上传中请稍候...".
        boolean uploading = editContent.endsWith(UPLOADING_SUFFIX);

        if (uploading)

            // 提示证件照片上传中，让用户稍等
            T.showShort(context,msg.equals("手持")
                    ? msg + "证件上传中请稍候..."
                    : "证件" + msg + "上传中请稍候...");

        return uploading;

    }
    private void choosePhotoUploadType() {

        // Builds a new popup on each tap and anchors it at the bottom centre of the activity's
        // R.id.order_fr_layout; its item clicks go to PopupItemOnClickImp.
        mPopup_Window = new PopupView(mActivity, new PopupItemOnClickImp());

        mPopup_Window.showAtLocation((View) mActivity.findViewById(R.id.order_fr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 弹出 PopupWindow 选框后，点击某个功能的监听器
     */
    private class PopupItemOnClickImp implements View.OnClickListener {

        /**
         * Dismisses the popup before either action. The camera path returned here is what
         * onActivityResult reads for request code 200, and any other id only closes the popup.
         */
        @Override
        public void onClick(View v) {

            // 注销掉弹出框
            mPopup_Window.dismiss();

            switch (v.getId()) {

                case R.id.btn_pick_photo:
                    // 从手机相册中选取一张照片
                    ActivityUtil.openAlbum(context, FillReaNameSMRZFragment.this);

                    break;

                case R.id.btn_take_photo:

                    // 调用摄像机拍摄一张照片
                    mStr_CameraPath = ActivityUtil.getImageFromCamera(context,
                            FillReaNameSMRZFragment.this);

                    break;
            }
        }

    }

    public void saveImage(Bitmap bm, String fileName) {

    }

    /**
     * As an inner class it reads the fragment's current mParam in doTask and writes the fragment's
     * views in updateUI; doTask stores the response in mEntity for updateUI to read.
     */
    class MicroSubmitOrderHandler extends HandlerHelp {

        private MicroSubmitOrderModel mModel;
        private MicroSubmitOrderEntity mEntity;

        public MicroSubmitOrderHandler(Context mContext) {
            super(mContext);

            mModel = new MicroSubmitOrderModel(mContext);
        }

        @Override
        public void updateUI() {
            LogUtils.d("=======mEntity:"+mEntity+"=========");
            // A null entity shows nothing and a non-null error is shown as it stands. Otherwise
            // respCode "0000" counts as success and hides the submit button so the order cannot be
            // sent again, while any other code shows a generic failure toast.
            if(mEntity!=null){
                String err=mEntity.getError();
                if (err !=null){
                    T.showShort(FillReaNameSMRZFragment.this.context,err);
                    return;
                }else{
                    if("0000".equals(mEntity.getRespCode())){
                        //提交订单成功
                        messageText.setText("订单提交成功");
                        messageText.setVisibility(View.VISIBLE);
                        mSubmitEdit.setVisibility(View.GONE);
                    }else{

                        T.showShort(FillReaNameSMRZFragment.this.context,"订单提交失败");


                    }
                }
            }

        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {

        }

        @Override
        public void doTask(Message msg) throws Exception {
            LogUtils.d("======WtChangeTradeInfoParam:"+mParam.toString()+"=========");

            mEntity = mModel.RequestMicroSubmitOrder(mParam);
        }
    }
}

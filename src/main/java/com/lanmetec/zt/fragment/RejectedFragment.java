/*
 * Shows an order whose real-name details are being corrected: it loads the stored name, ID number
 * and three ID photo keys, lets the user replace any photo, and submits the result. setupView
 * resolves tradeId and PhoneNumber and finds the views, and setModel starts the detail query and
 * wires the buttons. A photo button sets mPhotoFaceTag and opens the camera/album popup;
 * onActivityResult size-checks the picked file into mFile_Photo and starts a thread that runs
 * run(), which hands the path to LanmeTecUtils.uploadImg with this fragment as the callback.
 * uploadImg stores the returned key for the tagged photo and resets the tag and file, and submit
 * copies the form and keys into mParam and sends it.
 */
package com.lanmetec.zt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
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
import com.lanmetec.zt.R;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;
import com.lanmetec.zt.entity.qrytradeinfo.MicroQryOrderDetailEntity;
import com.lanmetec.zt.model.MicroQryOrderDetailModel;
import com.lanmetec.zt.model.WtChangeTradeInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.PopupView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as click listener, upload Runnable and upload callback, so the pick, upload
 * and result steps all read and write the same fields below.
 */
public class RejectedFragment extends BaseNewFragment implements View.OnClickListener, Runnable,LanmeTecUtils.UploadImgCallBack {

    private FragmentActivity mActivity;
    private LinearLayout mLinear;
    private EditText mNameEdit, mIdCardNoEdit, mIdCardContentZEdit,
            mIdCardContentFEdit, mIdCardContentSCEdit;
    private ImageView mIdCardZImg, mIdCardFImg, mIdCardSCImg;
    private TextView mIdCardText, mIdCardError1, mIdCardError2, mIdCardError3;
    private TextView mBecauseText, orders_fr_because_no, messageText;
    private Button mBtn_PhotoZ, mBtn_PhotoF, mBtn_PhotoSC, mSubmitEdit;
    private Map<String, String> mCityNameWithCode, mProvinceNameWithCode;
    private String mProvince = "", mCity = "";                    //市
    private WtChangeTradeInfoParam mParam;
    private PopupView mPopup_Window;                            //选择照片弹出框
    /**
     * Photo picked in onActivityResult; run() takes its path and uploadImg clears it to null.
     */
    private File mFile_Photo;
    private String mStr_PsptTypeCode;
    private String mStr_TradeId;
    private boolean mBool_DefCity = false;
    private int mInt_DefCityPosition = -1;
    /**
     * Server keys of the three photos: filled from the queried order, overwritten by uploadImg on
     * a successful upload, and copied into mParam on submit.
     */
    private String mStr_PsptPhotoA = null, mStr_PsptPhotoB = null, mStr_PsptPhotoSC = null;
    /**
     * Which photo the current pick and upload belongs to, one of the three tags below; set in
     * chooseViewListener before the popup opens and reset to -1 in uploadImg.
     */
    private int mPhotoFaceTag;
    /**
     * Both values are copied from the activity's static fields when this fragment is created.
     * Changes made to those fields later are not seen here. Arguments, when given, replace them.
     */
    private String tradeId = FillRealNameRegistrationActivity.tradeId;
    private String PhoneNumber = FillRealNameRegistrationActivity.PhoneNumber;
    /**
     * Path returned when the camera is launched; onActivityResult reads the photo back from it for
     * request code 200.
     */
    private String mStr_CameraPath = null;
    private final static String[] CREDENTIALS = {"身份证"};
    private static final String PARENT_AREACODE = "8100000";
    /**
     * promptToast treats a photo field whose text ends with this suffix as an upload still in
     * progress.
     */
    private static final String UPLOADSUFFIX = "上传中...";
    private static final String IMG_READ_PATH = "http://img.example";
    private static final int FACE_FRONT_TAG = 1;            //证件正面标志位
    private static final int FACE_BACK_TAG = 2;                //证件反面标志位
    private static final int HAND_HELD_TAG = 3;            //手持证件标志位

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fillreaname_smrz, null);
    }

    @Override
    public void setupView() {
        // Hosted by FillRealNameRegistrationActivity or, with the order in its arguments, by
        // OrdersInfoActivity.
        mActivity=(FragmentActivity) context;
        // Arguments win over the activity's static values; a missing key makes the field null,
        // since Bundle.getString returns null then.
        if (getArguments() != null) {
            tradeId = getArguments().getString("tradeId");
            PhoneNumber = getArguments().getString("serialNumber");
        }
        mBecauseText = getViewById(R.id.orders_fr_because);
        messageText = getViewById(R.id.orders_fr_message);
        orders_fr_because_no = getViewById(R.id.orders_fr_because_no);
        // Must run after the arguments are read so the greeting shows the resolved number.
        orders_fr_because_no.setText("尊敬的" + PhoneNumber + "用户，" + "您好！");
        mNameEdit = getViewById(R.id.orders_fr_name);
        // The name is not editable here; it is filled from the queried order in
        // showTradeCustPersons.
        mNameEdit.setFocusable(false);
        mIdCardText = getViewById(R.id.orders_fr_id_card);
        mIdCardNoEdit = getViewById(R.id.orders_fr_id_card_no);
        mBtn_PhotoZ = getViewById(R.id.orders_fr_id_card_z_btn);
        mIdCardContentZEdit = getViewById(R.id.orders_fr_id_card_content_z);
        mIdCardError1 = getViewById(R.id.orders_fr_idcard_error1);
        mIdCardZImg = getViewById(R.id.orders_fr_idcard_z_img);
        mBtn_PhotoF = getViewById(R.id.orders_fr_id_card_f_btn);
        mIdCardContentFEdit = getViewById(R.id.orders_fr_id_card_content_f);
        mIdCardError2 = getViewById(R.id.orders_fr_idcard_error2);
        mIdCardFImg = getViewById(R.id.orders_fr_idcard_f_img);
        mBtn_PhotoSC = getViewById(R.id.orders_fr_id_card_sc_btn);
        mIdCardContentSCEdit = getViewById(R.id.orders_fr_id_card_content_sc);
        mIdCardError3 = getViewById(R.id.orders_fr_idcard_error3);
        mIdCardSCImg = getViewById(R.id.orders_fr_idcard_sc_img);
        mLinear = getViewById(R.id.orders_fr_linear3);
        mSubmitEdit = getViewById(R.id.orders_fr_submit_btn);
        // Created once and shared: showTradeCustPersons and setSubmitParam both write into it, and
        // WtChangeTradeInfoHandler sends it.
        mParam = new WtChangeTradeInfoParam();
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // Relies on setupView having set mActivity, tradeId, PhoneNumber and the buttons; the
        // handler shows a progress dialog as soon as it is built.
        new MicroQryOrderDetailHandler(mActivity,tradeId,PhoneNumber).execute();
        mBtn_PhotoZ.setOnClickListener(this);
        mBtn_PhotoF.setOnClickListener(this);
        mBtn_PhotoSC.setOnClickListener(this);
        mSubmitEdit.setOnClickListener(this);
    }

    /**
     * 图片上传结果回调，imgUrl为空表示上传失败
     *
     * @param imgUrl 上传成功服务器返回的imgUrl
     * @param localPath 本地图片路径
     */
    @Override
    public void uploadImg(String imgUrl, String localPath) {
        Bitmap bitmap = null;
        // A non-empty key means the upload succeeded; the preview is then decoded from the local
        // file, not fetched from the server.
        if (!TextUtils.isEmpty(imgUrl)) {
            try {
                FileInputStream photoIn = new FileInputStream(localPath);
                try {
                    bitmap = BitmapFactory.decodeStream(photoIn);
                } finally {
                    try {
                        photoIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The tag set before the upload decides which key field and preview receive the
                // result; the hand-held case stores the key and hides its error only.
                switch (mPhotoFaceTag) {
                    case FACE_FRONT_TAG:            //上传证件正面图片
                        mStr_PsptPhotoA = imgUrl;
                        mIdCardError1.setVisibility(View.GONE);
                        mIdCardZImg.setImageBitmap(bitmap);
                        break;
                    case FACE_BACK_TAG:            //上传证件反面图片
                        mStr_PsptPhotoB = imgUrl;
                        mIdCardError2.setVisibility(View.GONE);
                        mIdCardFImg.setImageBitmap(bitmap);
                        break;
                    case HAND_HELD_TAG:                //上传手持证件图片
                        mStr_PsptPhotoSC = imgUrl;
                        mIdCardError3.setVisibility(View.GONE);
                        break;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {//上传失败
            // On failure only the error label of the current photo is shown, with empty text; the
            // stored key for that photo is left unchanged.
            switch (mPhotoFaceTag) {
                case FACE_FRONT_TAG:
                    mIdCardError1.setVisibility(View.VISIBLE);
                    mIdCardError1.setText("");
                    break;
                case FACE_BACK_TAG:
                    mIdCardError2.setVisibility(View.VISIBLE);
                    mIdCardError2.setText("");
                    break;
                case HAND_HELD_TAG:
                    mIdCardError3.setVisibility(View.VISIBLE);
                    mIdCardError3.setText("");
                    break;
            }
        }
        // Clearing both ends this upload; with the tag at -1 a later run() or callback matches no
        // case.
        mFile_Photo = null;
        mPhotoFaceTag = -1;
    }

    /**
     * 同步块保证同一时间只有一个线程上传图片
     */
    @Override
    public void run() {
        synchronized(this) {
            // Reads the file chosen in onActivityResult; the tag then picks slot 0, 1 or 2
            // together with that photo's text field, label and image view.
            String path = mFile_Photo.getAbsolutePath();
            // The tags are distinct, so at most one branch uploads; with the tag at -1 nothing is
            // sent.
            if (mPhotoFaceTag == FACE_FRONT_TAG) {
                LanmeTecUtils.uploadImg(context,0,path, mIdCardContentZEdit, "证件正面", mIdCardZImg, this, null);
            }
            if (mPhotoFaceTag == FACE_BACK_TAG) {
                LanmeTecUtils.uploadImg(context,1,path, mIdCardContentFEdit, "证件反面", mIdCardFImg, this, null);
            }
            if (mPhotoFaceTag == HAND_HELD_TAG) {
                LanmeTecUtils.uploadImg(context,2,path, mIdCardContentSCEdit, "手持证件", mIdCardSCImg, this, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All four buttons share this listener; the view ID selects the action.
        chooseViewListener(v.getId());
    }

    /**
     * 设置提交参数，并将参数在Log日志中输出
     */
    private void setSubmitParam() {
        mParam.setTradeId(tradeId);
        mParam.setSerialNumber(PhoneNumber);
        // The credential type code is sent as "1" whatever the form shows.
        mParam.setPsptTypeCode("1");
        // Trimmed so leading or trailing spaces in the ID number are not submitted.
        String idCardNo = mIdCardNoEdit.getText().toString().trim(); //身份证号码
        mParam.setPsptId(idCardNo);

        String name = mNameEdit.getText().toString().trim();        //真实姓名
        mParam.setCustName(name);
        //图片地址
        mParam.setPsptPhotoA(mStr_PsptPhotoA);
        mParam.setPsptPhotoB(mStr_PsptPhotoB);
        mParam.setPsptPhotoSC(mStr_PsptPhotoSC);

        LogUtils.d("设置提交参数" + mParam.toString());
    }

    /**
     * 生成Spinner使用的适配器
     */
    private ArrayAdapter<String> getSpinnAdatper(List<String> arrayDatas) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_style, arrayDatas);
        // Dropdown rows use the platform preference_category layout, while the closed spinner uses
        // spinner_style.
        adapter.setDropDownViewResource(android.R.layout.preference_category);
        return adapter;
    }

    /**
     * 处理相册(100)或相机(200)返回的图片，图片大小合适时开启线程上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The size stays 0 unless a returned photo was measured.
        long file_Size = 0;
        // Album result (100): the file is taken only when the pick succeeded and returned data.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mFile_Photo = ActivityUtil.getImagePathOfAlbum(context, data);
                file_Size = ActivityUtil.getFileSizes(mFile_Photo);
            }
        }
        // Camera result (200): the photo is read from the path saved when the camera was launched,
        // whatever the result code.
        if (requestCode == 200) {
            mFile_Photo = ActivityUtil.savePathOfPhoto(mStr_CameraPath);
            file_Size = ActivityUtil.getFileSizes(mFile_Photo);
        }
        LogUtils.d("========file_Size:" + ActivityUtil.formetFileSize(file_Size) + "=====file_Size:" + file_Size + "======");
		/* 判空  */
        if (file_Size == 0) {
            T.showShort(context, "请上传小于2M的图片");
            return;
        }
        // 2097152 is 2 × 1024 × 1024, so a 2,097,152-byte file is rejected and a 2,097,151-byte
        // file is accepted.
        if (file_Size >= 2097152) {                           //长度小于1024*1024*2即2兆。
            T.showShort(context, "请上传小于2M的图片");
            return;
        }
        if (mFile_Photo != null) {
            // The upload runs off the main thread through run(), using mFile_Photo and the tag set
            // before the popup opened.
            new Thread(this).start();
        } else {
            T.showShort(context, "请选择证件照片");
        }

    }

    /**
     * 填充微营业厅预查交易人方法
     *
     * @param mEntity
     */
    private void showTradeCustPersons(MicroQryOrderDetailEntity mEntity) {
        mNameEdit.setText(mEntity.getCustName());
        mIdCardNoEdit.setText(mEntity.getPsptId());
        // The ID number is locked once it is filled from the order.
        mIdCardNoEdit.setFocusable(false);
        mStr_PsptPhotoA = mEntity.getPsptPhotoA();
        String img_url_a = null;
        // The preview URL is IMG_READ_PATH, a slash, then the stored key; for key a.jpg it becomes
        // IMG_READ_PATH + "/a.jpg".
        img_url_a = IMG_READ_PATH + "/" + mStr_PsptPhotoA;
        LogUtils.d("img_url_a=:=" + img_url_a);
        LogUtils.d("mStr_PsptPhotoA=:=" + mStr_PsptPhotoA);
        getBitmapUtils().display(mIdCardZImg, img_url_a);


        mStr_PsptPhotoB = mEntity.getPsptPhotoB();
        String img_url_b = null;
        img_url_b = IMG_READ_PATH + "/" + mStr_PsptPhotoB;
        LogUtils.d("img_url_b=:=" + img_url_b);
        LogUtils.d("mStr_PsptPhotoB=:=" + mStr_PsptPhotoB);
        getBitmapUtils().display(mIdCardFImg, img_url_b);


        // The hand-held photo key comes from colInfo2 of the order detail.
        mStr_PsptPhotoSC = mEntity.getColInfo2();
        String img_url_c = null;
        img_url_c = IMG_READ_PATH + "/" + mStr_PsptPhotoSC;
        LogUtils.d("img_url_C=:=" + img_url_c);
        LogUtils.d("mStr_PsptPhotoC=:=" + mStr_PsptPhotoSC);
        getBitmapUtils().display(mIdCardSCImg, img_url_c);

        // Keeps mParam in step with the loaded keys; setSubmitParam writes them again before
        // sending.
        mParam.setPsptPhotoA(mStr_PsptPhotoA);
        mParam.setPsptPhotoB(mStr_PsptPhotoB);
        mParam.setPsptPhotoSC(mStr_PsptPhotoSC);
    }

    /**
     * 通过URL连接获取图片输入流，再用 BitmapFactory 的 decodeStream 方法直接生成 Bitmap
     *
     * @param imgPath
     */
    public static Bitmap getHttpBitmap(String imgPath) {
        // 先通过URL得到InputStream

        URL url = null;
        try {
            url = new URL(imgPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // Opens a blocking connection, so Android requires this to run off the main thread.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // A connect timeout of 0 means HttpURLConnection waits with no limit.
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            inputStream = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null if the connection fails or the stream cannot be decoded as an image.
        return bitmap;
    }

    /**
     * 用bitmapUtiles加载图片
     */
    private BitmapUtils getBitmapUtils() {
        // A new loader is built on each call; display then loads the image asynchronously into the
        // given view.
        BitmapUtils bitmapUtils = new BitmapUtils(context)
                .configThreadPoolSize(3)
                        //启用自动旋转图片
                .configDefaultAutoRotation(true)
                        //加载图片失败的默认背景
                .configDefaultLoadFailedImage(getResources().getDrawable(R.drawable.ic_launcherss))
                        //加载中显示的背景
                .configDefaultLoadingImage(getResources().getDrawable(R.drawable.ic_launcherss))
                        //图片展示格式
                .configDefaultBitmapConfig(Bitmap.Config.RGB_565)
                        //读取超时时间
                .configDefaultReadTimeout(30 * 1000)
                        //连接超时时间
                .configDefaultConnectTimeout(6 * 1000)
                        //图片最大尺寸
                .configDefaultBitmapMaxSize(100, 100)
                        //启用内存缓存
                .configMemoryCacheEnabled(true)
                        //禁用自动旋转图片
                .configDefaultAutoRotation(false);
        return bitmapUtils;
    }

    /**
     * 用于点击事件里面点击哪个就执行哪个
     *
     * @param viewId
     */
    private void chooseViewListener(int viewId) {
        // Each photo button first checks the other two photo fields for an upload in progress, so
        // only one photo is picked and uploaded at a time.
        String topIdCard, bottom, hand;
        switch (viewId) {
            case R.id.orders_fr_id_card_sc_btn:                    //手持证件


                topIdCard = getStrOfEditText(mIdCardContentZEdit);
                hand = getStrOfEditText(mIdCardContentFEdit);
                if (promptToast(topIdCard, "正面")) {
                    break;
                }
                if (promptToast(hand, "反面")) {
                    break;
                }
                // Cancels any pending upload before the tag is switched to the new photo.
                LanmeTecUtils.uploadCancel();
                mPhotoFaceTag = HAND_HELD_TAG;
                choosePhotoUploadType();
                break;
            case R.id.orders_fr_id_card_z_btn:                    //证件正面

                bottom = getStrOfEditText(mIdCardContentFEdit);
                hand = getStrOfEditText(mIdCardContentSCEdit);
                if (promptToast(bottom, "反面")) {
                    break;
                }
                if (promptToast(hand, "手持")) {
                    break;
                }
                LanmeTecUtils.uploadCancel();
                mPhotoFaceTag = FACE_FRONT_TAG;
                choosePhotoUploadType();
                break;
            case R.id.orders_fr_id_card_f_btn:                    //证件反面

                topIdCard = getStrOfEditText(mIdCardContentZEdit);
                hand = getStrOfEditText(mIdCardContentSCEdit);
                if (promptToast(topIdCard, "正面")) {
                    break;
                }
                if (promptToast(hand, "手持")) {
                    break;
                }
                LanmeTecUtils.uploadCancel();
                mPhotoFaceTag = FACE_BACK_TAG;
                choosePhotoUploadType();
                break;
            case R.id.orders_fr_submit_btn:
                // Copies the form and photo keys into mParam, which the handler's task then sends.
                setSubmitParam();
                LogUtils.d("==ddddd===" + mParam.toString());
                new WtChangeTradeInfoHandler(context).execute();
                break;

            default:
                break;
        }
    }

    /**
     * 截取输入框文本内容
     */
    private String getStrOfEditText(EditText editText) {
        String str = editText.getText().toString().trim();
        return str;
    }

    /**
     * 若证件图片正在上传中则给Toast提示并返回true
     *
     * @param editContent
     * @param faceStr
     */
    private boolean promptToast(String editContent, String faceStr) {
        boolean predic = true;
        LogUtils.d("====editContent:" + editContent + "======msg:" + faceStr + "==============");
        // Empty text counts as not uploading: the initial true is flipped to false.
        if (TextUtils.isEmpty(editContent)) {
            predic = !predic;
            return predic;
        }

        // Returns true only when the text ends with UPLOADSUFFIX; for example "证件正面上传中..." gives
        // true and a toast.
        predic = editContent.endsWith(UPLOADSUFFIX);
        if (predic) {
            // The hand-held photo uses a different wording, with the face text placed first.
            if ((faceStr.equals("手持"))) {
                T.showShort(context, faceStr + "证件上传中请稍候...");
            } else {
                T.showShort(context, "证件" + faceStr + "上传中请稍候...");
            }
        }
        return predic;
    }

    private void choosePhotoUploadType() {
        mPopup_Window = new PopupView(mActivity, new PopupItemOnClickImp());
        // The anchor view is looked up in the host activity, so that activity's layout must
        // contain order_fr_layout.
        mPopup_Window.showAtLocation((View) mActivity.findViewById(R.id.order_fr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 微营业厅预查交易人信息
     */
    class MicroQryOrderDetailHandler extends HandlerHelp {
        private MicroQryOrderDetailEntity mEntity;
        private MicroQryOrderDetailModel mModel;
        private String tradeId,phoneNumber;

        /**
         * The progress dialog opened here is closed in updateUI or, without a network, in
         * doTaskAsNoNetWork.
         */
        public MicroQryOrderDetailHandler(Context context,String tradeId,String phoneNumber) {
            super(context);
            mModel = new MicroQryOrderDetailModel(context);
            this.tradeId=tradeId;
            this.phoneNumber=phoneNumber;
            AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");
        }

        @Override
        public void updateUI() {
            AbDialogUtil.removeDialog(RejectedFragment.this.context);
            LogUtils.d("=======mEntity:" + mEntity + "=========");
            if (mEntity != null) {
                // Only response code "0000" fills the form; any other response closes the dialog
                // and leaves the fields empty.
                if ("0000".equals(mEntity.getRespCode())) {
                    showTradeCustPersons(mEntity);
                }
            }
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // Keeps the response in mEntity for updateUI to read.
            mEntity = mModel.requestMicroQryOrderDetail(tradeId,phoneNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
            AbDialogUtil.removeDialog(RejectedFragment.this.context);
        }
    }

    /**
     * 提交微营业厅预查交易人修改信息资料调用
     */
    class WtChangeTradeInfoHandler extends HandlerHelp {
        private MicroSubmitOrderEntity mEntity;
        private WtChangeTradeInfoModel mModel;

        public WtChangeTradeInfoHandler(Context context) {
            super(context);
            mModel = new WtChangeTradeInfoModel(context);
        }

        @Override
        public void updateUI() {
            LogUtils.d("=======mEntity:" + mEntity + "=========");
            if (mEntity != null) {
                // A non-null error is shown and stops here, before the response code is checked.
                String str_error = mEntity.getError();
                if (str_error != null) {
                    T.showShort(RejectedFragment.this.context, str_error);
                    return;
                }
                if ("0000".equals(mEntity.getRespCode())) {//信息提交成功
                    // On success the submit button is hidden, so the same order cannot be sent
                    // again from this screen.
                    messageText.setText("订单修改成功");
                    messageText.setVisibility(View.VISIBLE);
                    mSubmitEdit.setVisibility(View.GONE);
                } else {
                    T.showShort(RejectedFragment.this.context, "订单修改失败");
                }
            }
        }

        @Override
        public void doTask(Message msg) throws Exception {
            LogUtils.d("======WtChangeTradeInfoParam:" + mParam.toString() + "=========");
            // Sends the shared mParam as last filled by setSubmitParam.
            mEntity = mModel.RequestWtChangeTradeInfo(mParam);
        }

        /**
         * This handler opens no dialog, so nothing needs closing without a network.
         */
        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }
    }


    private class PopupItemOnClickImp implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The popup is dismissed first; the chosen source then returns its result through
            // onActivityResult.
            mPopup_Window.dismiss();
            switch (view.getId()) {
                case R.id.btn_take_photo:
                    // The returned path is kept so onActivityResult can find the camera photo for
                    // request code 200.
                    mStr_CameraPath = ActivityUtil.getImageFromCamera(context, RejectedFragment.this);
                    break;
                case R.id.btn_pick_photo:
                    ActivityUtil.openAlbum(context, RejectedFragment.this);
                    break;
            }
        }
    }
}

/*
 * Static helpers for one app screen flow. They check a share number through a background handler,
 * ask the server for the newest version and compare it with the installed one, and download the
 * new APK either behind a progress dialog or in a notification. They also upload ID-card photos
 * and reformat phone numbers with dashes. uploadImg renames the photo to a fixed per-type name
 * before posting it and renames it back if the upload fails, is rejected or is cancelled. The
 * static upload fields hold the latest call's state, which uploadCancel and the upload callbacks
 * read later.
 */
package com.lanmetec.zt.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.MainActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.constant.LanmeTecConstant;
import com.lanmetec.zt.entity.checksoftversion.UpdateParams;
import com.lanmetec.zt.entity.checksoftversion.ZTUpdateInfo;
import com.lanmetec.zt.entity.checksosharenumber.CheckSSPNEntity;
import com.lanmetec.zt.model.CheckSSPNModel;
import com.lanmetec.zt.net.HandlerHelp;

import java.io.File;
import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class LanmeTecUtils {
    private static final String IMAGEERROR = "上传异常";
    private static final int NOTIFY_ID = 1;
    public static final String UPLOADING = "上传中...";
    /**
     * Path the photo was renamed to by the latest uploadImg call; uploadCancel renames this file
     * back to mStr_OldName.
     */
    private static String mStr_NewImgPath;
    /**
     * Bare file name, without its directory, that the latest uploaded photo had before renaming.
     */
    private static String mStr_OldName;
    /**
     * Handle of the most recent upload, kept so uploadCancel can stop it; it stays null until the
     * first uploadImg call.
     */
    private static HttpHandler<String> mUploadHandler;
    /**
     * Preview bitmap from the latest uploadImg call, read when an upload succeeds, so a later
     * call's bitmap replaces an earlier one still in flight.
     */
    static Bitmap bitmapNew;

    /**
     * Runs the share-number lookup in doTask, storing the result in entity, and then reports it in
     * updateUI; updateUI relies on doTask having set entity first.
     */
    private static class CheckLanmeTecNumberHandler extends HandlerHelp {

        private IsLanmeTecNumberCallBack cb;
        private String phoneNumber;
        private CheckSSPNEntity entity;
        private CheckSSPNModel model;
        private boolean status;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public IsLanmeTecNumberCallBack getCb() {
            return cb;
        }

        public void setCb(IsLanmeTecNumberCallBack cb) {
            this.cb = cb;
        }

        public CheckLanmeTecNumberHandler(Context context) {
            super(context);
            // The login flag is read once, from the "loginStatus" preference with false as
            // default, and passed unchanged to every callback this handler makes.
            status = (boolean) SPUtils.get(context, "loginStatus", false);
            model = new CheckSSPNModel(context);
        }

        @Override
        public void updateUI() {
            System.out.println("getCb().isSoShareNumber======" + entity);
            if(entity!= null) {
                String userInfo = entity.getUserInfo();
                String respDesc = entity.getRespDesc();
                // Only a userInfo of exactly "0000" reports a match, with an empty message; any
                // other value reports no match and passes respDesc on as the message.
                if ("0000".equals(userInfo)) {
                    getCb().isLanmeTecNumber(true, status, "");
                } else {
                    getCb().isLanmeTecNumber(false, status, respDesc);
                }
            }else{
                // A null entity, meaning the request gave no result, reports no match with a fixed
                // prompt instead of a server message.
                getCb().isLanmeTecNumber(false, status, "请输入正在使用的分享号码");
            }
        }

        @Override
        public void doTask(Message msg) throws Exception {
            // phoneNumber must be set before execute, which isLanmeTecNumber does.
            entity = model.RequestSSPN(phoneNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }
    }

    /**
     * updataAppVersion calls requestError for a null response or bad JSON, and doNotWork for
     * protocol or I/O errors.
     */
    public interface DoNetWorkCallBack {
        void requestError();// 联网失败的Callback

        void doNotWork();// 未联网的Callback
    }

    /**
     * isSSPN is the match result, loginStatus the stored login flag, and msg the text to show,
     * which is empty on a match.
     */
    public interface IsLanmeTecNumberCallBack {
        void isLanmeTecNumber(boolean isSSPN, boolean loginStatus,
                             String msg);
    }

    public static void isLanmeTecNumber(Context context, String sspn,
                                       IsLanmeTecNumberCallBack cb) {
        // A fresh handler for each call, so overlapping checks never share a number, entity or
        // callback.
        CheckLanmeTecNumberHandler handler = new CheckLanmeTecNumberHandler(
                context);
        handler.setPhoneNumber(sspn);
        handler.setCb(cb);
        handler.execute();
    }

    /**
     * 检查服务器最新版本.
     */
    public static void updataAppVersion(final Context context,final ProgressBar pb,
                                        final UpdataVerCallBack updataVerCallBack){

        // request returns the parsed response directly, so this method blocks until the server
        // answers or an exception is thrown.
        HttpRequestServer request=new HttpRequestServer();
        try {
            JSONObject object = request.request("http://m.app.example/zt/soft/checkSoftVesion",new JSONObject());
            if (object == null) {
                updataVerCallBack.requestError();
                return;
            }
            String str = object.toString();
            // optInt gives 0 when respCode is missing, which then takes the update branch below.
            int respCode = object.optInt("respCode");

            // The server code is matched as text: 9999 or 19999 both contain "9999" and open
            // MainActivity instead, which needs context to be an Activity because it is finished.
            if (!TextUtils.isEmpty(str) && !String.valueOf(respCode).contains("9999")) {
                ZTUpdateInfo ztUpdateInfo = new Gson().fromJson(str, ZTUpdateInfo.class);
                if (ztUpdateInfo == null) {
                    return;
                }
                String name = new PackageUtil(context).getVersion();
                int codeVersion = new PackageUtil(context).getVersionCode();
                // An update is offered only when both the version name differs and the server code
                // is higher. For example, installed "1.2"/12 against server "1.3"/13 gives true,
                // while server "1.3"/12 gives false.
                boolean versionFlag = !name.equals(ztUpdateInfo.getRespDesc().getVesion()) ? true : false;
                boolean codeFlag = codeVersion < ztUpdateInfo.getRespDesc().getVersionCode() ? true : false;
                boolean flag = versionFlag && codeFlag ? true : false;
                updataVerCallBack.checkUpdata(flag, ztUpdateInfo.getRespDesc());
            }else{
                context.startActivity(new Intent(context, MainActivity.class));
                ((Activity) context).finish();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            updataVerCallBack.doNotWork();
        } catch (JSONException e) {
            e.printStackTrace();
            updataVerCallBack.requestError();
        } catch (IOException e) {
            e.printStackTrace();
            updataVerCallBack.doNotWork();
        }
    }

    /**
     * Adds the version-check result to the two network-error callbacks; updateParams is the
     * server's respDesc block.
     */
    public interface UpdataVerCallBack extends DoNetWorkCallBack {
        void checkUpdata(boolean status, UpdateParams updateParams);
    }

    /**
     * 下载最新安装包.
     */
    public static void downLoadApk(final Context context, String apkUrl,
                                   String fileName, final ProgressDialog pd,
                                   final DownLoadApkCallBack downLoadApkCallBack) {
        // The download goes to a fixed directory under the given file name, so a repeated name
        // reuses the same target file.
        final String APKPATH = LanmeTecConstant.LANMETEC_APK_PATH + "/" + fileName;
        // The handler returned by download is handed to the caller right away, before any
        // progress, so the caller can cancel the transfer. The two true flags ask xUtils to resume
        // a partial file and to rename from the server's name.
        downLoadApkCallBack.downLoadApk(getHttp().download(apkUrl.trim(),
                APKPATH, true, true, new RequestCallBack<File>(5) {

                    @Override
                    public void onStart() {
                        pd.show();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                        // The long byte counts are cast to int for the dialog, which holds only
                        // for files smaller than Integer.MAX_VALUE bytes.
                        pd.setMax((int) total);
                        pd.setProgress((int) current);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // The returned path is only logged; intentMain is given APKPATH.
                        String path = responseInfo.result.getAbsolutePath();
                        System.out.println("=======path:" + path + "=========");
                        intentMain(context, APKPATH, pd);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failure whose message contains "downloaded" while the target file
                        // exists is treated as done, and the progress is set from getRate().
                        if (msg.trim().contains("downloaded")
                                && isFileExists(APKPATH)) {
                            pd.setProgress((int) getRate());
                            T.showShort(context, "下载完成");
                        } else {
                            T.showShort(context, "下载失败");
                        }
                        // Success and every failure both end here, so the dialog is always
                        // dismissed and MainActivity is always opened with the apkPath extra.
                        intentMain(context, APKPATH, pd);
                    }
                }));
    }

    /**
     * 在通知栏提示下载.
     */
    public static void downLoadApkAtNotify(final Context context, String apkUrl, String fileName) {
        final String APKPATH = LanmeTecConstant.LANMETEC_APK_PATH + "/" + fileName;

        final NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder builder;
        // From Android 8.0 a notification needs a channel. Creating one with an id that already
        // exists does not add a second channel, so repeated calls are harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "my_channel_01";//通知渠道的id
            CharSequence CHANNEL_ONE_NAME = ("渠道名字");//通知渠道的名字
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME,NotificationManager.IMPORTANCE_LOW);
            mgr.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context,CHANNEL_ONE_ID);
            builder.setContentTitle("分享掌厅").setContentText("正在下载中...").setSmallIcon(R.drawable.ic_launcherss);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }else{
            builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("分享掌厅").setContentText("正在下载中...").setSmallIcon(R.drawable.ic_launcherss);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // 设置一个PendingIntent到Notification中，当用户点击该Notification的时候打开安装包
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file: URI given to another app throws FileUriExposedException, so the
        // APK is shared through a FileProvider content URI. Its authority must match the manifest.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //如果 SDK 版本 》= 24 即：SDK版本是 Android7.0 的进行处理。
            Uri contentUri = FileProvider.getUriForFile(context,"android.support.v4.provider", new File(APKPATH));//与清单文件中的定义好的FileProvider中的authorities属性一致
            // Lets the installer read the content URI without broader storage access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive" );
        } else{
            intent.setDataAndType(Uri.fromFile(new File(APKPATH)), "application/vnd.android.package-archive");
            // Only this pre-7.0 branch sets task flags on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//启动新的任务
        }
        // A request code taken from uptimeMillis makes each call's PendingIntent distinct, and
        // FLAG_UPDATE_CURRENT refreshes its data if the code is reused.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int)SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // 设置点击后取消Notification
        builder.setAutoCancel(true);

        getHttp().download(apkUrl.trim(), APKPATH, true,
                true, new RequestCallBack<File>(5) {

                    @Override
                    public void onStart() {
                        // Every update uses NOTIFY_ID, so each notify replaces the same
                        // notification instead of stacking new ones.
                        mgr.notify(NOTIFY_ID, builder.build());
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        // The false flag makes the bar determinate, showing current out of total
                        // with both narrowed to int.
                        builder.setProgress((int) total, (int) current, false);
                        mgr.notify(NOTIFY_ID, builder.build());
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        builder.setContentText("下载完成");
                        T.showShort(context, "下载完成");
                        mgr.notify(NOTIFY_ID, builder.build());
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Same completion rule as in downLoadApk: a "downloaded" message plus an
                        // existing file counts as success.
                        if (msg.trim().contains("downloaded")
                                && isFileExists(APKPATH)) {
                            builder.setContentText("下载成功");
                            T.showShort(context, "下载成功");
                        } else {
                            builder.setContentText("下载失败");
                            T.showShort(context, "下载失败");
                        }
                        mgr.notify(NOTIFY_ID, builder.build());
                    }

                });
    }
    /**
     * Receives the download handle so the caller can cancel it.
     */
    public interface DownLoadApkCallBack {
        void downLoadApk(HttpHandler<File> handler);
    }

    /**
     * Has effect only after some uploadImg call. It cancels the latest upload and renames the
     * photo from its type name back to its saved original name.
     */
    public static void uploadCancel() {
        //如果上传线程存在,停止上传
        if (mUploadHandler != null) {
            mUploadHandler.cancel();
            updateFileName(mStr_NewImgPath, mStr_OldName); //还原文件名
        }
    }

    /**
     * 上传图片.
     */
    public static synchronized void uploadImg(final Context context, final int type, final String pathMonitor, final TextView tvMsg, final String msg,
                                              final ImageView mImg, final UploadImgCallBack cb, Bitmap bitmapNew) {
        // type must be one of the UploadConstant values, since only those cases set url and the
        // renamed path.
        String url = "";
        LanmeTecUtils.bitmapNew = bitmapNew;
        // For "/sdcard/a/photo.jpg" the saved name is "photo.jpg" and the suffix is "jpg", taken
        // before the rename drops the extension.
        mStr_OldName = getFileName(pathMonitor); //保存原文件名
        String suffixFile = getSuffixFile(pathMonitor);
        switch (type) {
            case UploadConstant.IDCARDZM:
                url = "http://m.app.example/zt/select/uploadImgsc";
                // The photo is renamed in place to a fixed name with no extension, for example
                // "/sdcard/a/certificatenumimg1s".
                mStr_NewImgPath = updateFileName(pathMonitor, "certificatenumimg1s");
                break;
            case UploadConstant.IDCARDFM:
                url = "http://m.app.example/zt/select/uploadImgsc";
                mStr_NewImgPath = updateFileName(pathMonitor, "certificatenumimg2s");
                break;
            case UploadConstant.IDCARDSC:
                url = "http://m.app.example/zt/select/uploadImgsc";
                mStr_NewImgPath = updateFileName(pathMonitor, "certificatenumimg3s");
                break;
        }

        // Copied into finals so this call's callbacks restore and rename this call's file even if
        // a later uploadImg overwrites the statics.
        final String newImgPath = mStr_NewImgPath;
        final String oldName = mStr_OldName;
        File f = new File(mStr_NewImgPath);
        RequestParams params = new RequestParams("utf-8");
        // The part is named after the renamed file, for example "certificatenumimg1s", and its
        // content type comes from the original suffix, for example "image/jpg".
        params.addBodyParameter(f.getName(), f, "image/" + suffixFile);
        mUploadHandler = getHttp().send(HttpRequest.HttpMethod.POST,
                url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        if (tvMsg != null) {
                            tvMsg.setTextColor(context.getResources().getColor(
                                    R.color.black));
                            tvMsg.setText(msg + UPLOADING);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        if (tvMsg != null) {
                            tvMsg.setTextColor(context.getResources().getColor(
                                    R.color.black));
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        try {
                            JSONObject obj = new JSONObject(info.result);
                            String respCode = obj.optString("respCode");
                            JSONObject result = obj.optJSONObject("result");
                            // A missing result object gives an empty picPath.
                            String picPath = result != null ? result.optString("picPath") : "";
                            // Any code other than "0000" restores the original name, shows the
                            // error text and stops, so the callback is not called.
                            if (!"0000".equals(respCode)) {
                                LogUtils.d("========result" + "respDesc:"
                                        + info.result);
                                updateFileName(newImgPath, oldName);
                                if (tvMsg != null) {
                                    tvMsg.setTextColor(context.getResources().getColor(R.color.native_red));
                                    tvMsg.setText(msg + IMAGEERROR);
                                }
                                return;
                            }
                            // A "0000" code with an empty picPath does nothing more: the file
                            // keeps its type name and the callback is not called.
                            if (!TextUtils.isEmpty(picPath)) {
                                // 显示图片预览
                                if (mImg != null) {
                                    // The local bitmap from the latest uploadImg call is
                                    // preferred; without one, the preview is loaded from the image
                                    // host by picPath.
                                    if (LanmeTecUtils.bitmapNew != null) {
                                        mImg.setImageBitmap(LanmeTecUtils.bitmapNew);
                                    } else {
                                        BitmapUtils utils = new BitmapUtils(context);
                                        utils.display(mImg, "http://read.image.app.example/" + picPath);
                                    }
                                }
                                String afterStrPath = null;
                                if (tvMsg != null) {
                                    tvMsg.setTextColor(context.getResources()
                                            .getColor(R.color.black));
                                    tvMsg.setText(msg + "上传成功");
                                }
                                String suffixFile = getSuffixFile(pathMonitor);
                                String formatTime = ActivityUtil.getFormatTime("yyyyMMddHHmmss");
                                // The uploaded file is renamed again to a "yyyyMMddHHmmss"
                                // timestamp plus the original suffix. That path is then given to
                                // copyFile together with the original path and is passed to the
                                // callback as afterStrPath.
                                afterStrPath = updateFileName(newImgPath, formatTime + "." + suffixFile);
                                ActivityUtil.copyFile(new File(afterStrPath),
                                        new File(pathMonitor));
                                cb.uploadImg(picPath, afterStrPath);
                                LogUtils.d("========result" + "上传成功:"
                                        + info.result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that is not valid JSON restores the name and shows the
                            // same error text as a rejected upload.
                            updateFileName(newImgPath, oldName);
                            if (tvMsg != null) {
                                tvMsg.setTextColor(context.getResources().getColor(R.color.native_red));
                                tvMsg.setText(msg + IMAGEERROR);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String errorMsg) {
                        LogUtils.d("========" + "error" + "上传失败:" + error
                                + "==========" + "msg:" + errorMsg);

                        // A transport failure restores the original name before updating the
                        // message.
                        updateFileName(newImgPath, oldName);

                        if (tvMsg != null) {
                            tvMsg.setTextColor(context.getResources().getColor(R.color.native_red));
                            tvMsg.setText(msg+"上传失败");
                        }
                    }
                });
    }

    /**
     * Keeps the directory and replaces only the last path segment, so ("/x/y/a.jpg", "b") gives
     * "/x/y/b". The renameTo result is not checked, so the new path is returned whether or not the
     * rename worked.
     */
    public static String updateFileName(String strCurrentName, String strNewName) {
        File oldFile = new File(strCurrentName);
        String newFilePath = oldFile.getAbsoluteFile().getParentFile().getPath() + "/" + strNewName;
        File newFile = new File(newFilePath);
        oldFile.renameTo(newFile);
        return newFile.getAbsolutePath();
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while a name with no dot gives
     * the whole name, because lastIndexOf returns -1 and substring(0) follows.
     */
    public static String getSuffixFile(String path) {
        String sufffixFile;
        String fileName = getFileName(path);
        int suffix_lastIndex = fileName.lastIndexOf(".");
        sufffixFile = fileName.substring(suffix_lastIndex + 1);
        return sufffixFile;
    }

    /**
     * 获取文件名.(含后缀)
     */
    private static String getFileName(String pathandname) {
        File file = new File(pathandname);
        return file.getName();
    }

    public interface LoginCallBack {
        void loginInfo(boolean result, String flag);
    }

    /**
     * Selectors for uploadImg's switch; each value picks the fixed name the photo is renamed to.
     */
    public class UploadConstant {
        public static final int IDCARDZM = 0;
        public static final int IDCARDFM = 1;
        public static final int IDCARDSC = 2;
    }

    /**
     * Builds a new client on every call, so the settings below never carry over between requests.
     * Timeouts are in milliseconds, and a failed request is retried up to 3 times.
     */
    public static HttpUtils getHttp() {
        HttpUtils http = new HttpUtils(30000).configRequestRetryCount(3)
                .configSoTimeout(30000).configTimeout(6000);
        return http;
    }

    public interface UploadImgCallBack {
        void uploadImg(String picPath, String afterStrPath);
    }

    /**
     * A directory at the path counts as not existing.
     */
    public static boolean isFileExists(String apkPath) {
        File file = new File(apkPath);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 跳转到首页.
     */
    private static void intentMain(Context context, String APKPATH,
                                   ProgressDialog pd) {
        if (pd.isShowing()) {
            pd.dismiss();
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("apkPath", APKPATH);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Dashes are stripped first and then reinserted. "13812345678" gives "138-1234-5678", "12345"
     * gives "123-45", eight digits give "123-4567-8", and three or fewer digits return the input
     * unchanged, dashes included.
     */
    public static String insert(String str) {
        StringBuilder sb = new StringBuilder();
        String reduction = reduction(str);
        if (reduction.length() > 3 && reduction.length() < 8) {
            sb.append(reduction);
            sb.insert(3, "-");
            str = sb.toString();
        } else if (reduction.length() >= 8) {
            sb.append(reduction);
            sb.insert(3, "-").insert(8, "-");
            str = sb.toString();
        }

        return str;
    }

    /**
     * Removes every dash, so the result is never longer than the input.
     */
    public static String reduction(String str) {
        return str.replace("-", "");
    }
}

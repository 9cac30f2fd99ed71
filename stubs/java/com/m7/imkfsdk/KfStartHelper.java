// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk) KfStartHelper, which no registry
// serves: a chat-service stand-in. initSdkChat opens no connection; it only shows a dialog saying
// that the customer-service chat stand-in was started for the user.
package com.m7.imkfsdk;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class KfStartHelper {

    private final AppCompatActivity activity;

    public KfStartHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        new AlertDialog.Builder(activity)
                .setTitle("在线客服")
                .setMessage("在线客服（替代实现，无网络连接）已启动\n用户：" + userName)
                .setPositiveButton("确定", null)
                .show();
    }
}

// Stand-in for the Umeng push SDK (com.umeng.message) UmengNotificationClickHandler (old API),
// which no registry serves: what to do when the user taps a push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

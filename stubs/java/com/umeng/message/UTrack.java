// Stand-in for the Umeng push SDK (com.umeng.message) UTrack (old API), which no registry serves:
// message statistics. Nothing is reported over the network; clicks are only written to the log.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg, boolean fromNotification) {
        Log.d("UTrack", "message click: " + (msg == null ? null : msg.custom));
    }
}

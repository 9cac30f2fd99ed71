// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk) PeerVideoActivity, which no
// registry serves: the video-call screen. The stand-in holds one call peer that carries no media
// and shows an empty screen.
package com.m7.imkfsdk.video;

import android.app.Activity;

import com.moor.videosdk.webrtcpeer.M7WebRTCPeer;

public class PeerVideoActivity extends Activity {

    private static final M7WebRTCPeer M7_WEB_RTC_PEER = new M7WebRTCPeer();

    public static M7WebRTCPeer getM7WebRTCPeer() {
        return M7_WEB_RTC_PEER;
    }
}

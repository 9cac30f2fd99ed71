// Stand-in for the 7moor video SDK (com.moor.videosdk) M7WebRTCPeer, which no registry serves: a
// call peer with no connection; its streams are empty and renderers are only accepted.
package com.moor.videosdk.webrtcpeer;

import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;

public class M7WebRTCPeer {

    private final MediaStream localStream = new MediaStream();
    private final MediaStream masterStream = new MediaStream();

    public MediaStream getLocalStream() {
        return localStream;
    }

    public MediaStream getActiveMasterStream() {
        return masterStream;
    }

    public void registerMasterRenderer(SurfaceViewRenderer renderer) {
    }

    public void attachRendererToRemoteStream(SurfaceViewRenderer renderer, MediaStream stream) {
    }
}

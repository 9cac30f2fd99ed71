// Stand-in for WebRTC (org.webrtc) RendererCommon, as shipped inside the 7moor video SDK, which no
// registry serves: only the renderer event callbacks.
package org.webrtc;

public class RendererCommon {

    public interface RendererEvents {

        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}

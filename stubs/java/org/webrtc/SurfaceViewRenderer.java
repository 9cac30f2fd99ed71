// Stand-in for WebRTC (org.webrtc) SurfaceViewRenderer, as shipped inside the 7moor video SDK,
// which no registry serves: a SurfaceView video sink. No frames arrive, so it draws nothing and
// calls no renderer event.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    private RendererCommon.RendererEvents rendererEvents;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void release() {
        rendererEvents = null;
    }
}

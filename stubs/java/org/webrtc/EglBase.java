// Stand-in for WebRTC (org.webrtc) EglBase, as shipped inside the 7moor video SDK, which no
// registry serves: the shared GL context renderers draw with; the stand-in makes no GL context.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        final Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }
}

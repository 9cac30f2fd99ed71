/*
 * A draggable floating window that shows a stream of the shared WebRTC peer, obtained from
 * PeerVideoActivity, in a SurfaceViewRenderer, and hides a placeholder once the first frame is
 * drawn. The window's placement lives in a WindowManager.LayoutParams supplied by the owner
 * through setParams. Both touches and the snap animation edit it and push it back through
 * updateViewLayout. A drag moves the window by each pointer step. A release within 2 dp of the
 * press dismisses the float window and brings PeerVideoActivity forward, while a longer drag
 * starts a timed slide to the nearer left or right edge that blocks touches until it ends.
 */
package com.m7.imkfsdk.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.m7.imkfsdk.R;
import com.m7.imkfsdk.utils.PixelUtil;
import com.m7.imkfsdk.video.FloatWindowManager;
import com.m7.imkfsdk.video.PeerVideoActivity;
import com.m7.imkfsdk.video.StreamType;
import com.moor.videosdk.webrtcpeer.M7WebRTCPeer;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class VideoFloatView extends FrameLayout {

    private final static String TAG = "VideoFloatView";

    private SurfaceViewRenderer surfaceViewRenderer;
    private EglBase eglBase;
    private RelativeLayout layout_small_empty;

    /**
     * Raw screen coordinates: mTouchStart is the last pointer position, advanced on every move,
     * while mStart keeps the press point for the tap test on release.
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
    private int mStartX, mStartY, mStopX, mStopY;
    private boolean isMove;

    /**
     * True while the snap animation runs; onTouchEvent then swallows every event.
     */
    private boolean isAnchoring = false;
    /**
     * Set by the owner; while false the snap animation stops at its first step without updating
     * the window layout.
     */
    private boolean isShowing = false;

    private WindowManager windowManager  = null;
    private WindowManager.LayoutParams mParams  = null;
    /**
     * When false, a drag release leaves the window where it was dropped.
     */
    private boolean canAnchorToSide = true;

    private final PeerHandler handler;

    private StreamType type = StreamType.OPPOSITE;

    public VideoFloatView(Context context) {
        super(context);
        // initView must run first: it creates the renderer that the stream attachment below draws
        // into.
        initView();
        handler = new PeerHandler(this);
        M7WebRTCPeer m7WebRTCPeer = PeerVideoActivity.getM7WebRTCPeer();
        // The stream is chosen by type as it holds here, at construction, before any setStreamType
        // call can run.
        if(type == StreamType.LOCAL){
            m7WebRTCPeer.attachRendererToRemoteStream(surfaceViewRenderer, m7WebRTCPeer.getLocalStream());
        }else{
            m7WebRTCPeer.registerMasterRenderer(surfaceViewRenderer);
            m7WebRTCPeer.attachRendererToRemoteStream(surfaceViewRenderer, m7WebRTCPeer.getActiveMasterStream());
        }
    }

    /**
     * Holds the view weakly, so a queued first-frame message neither keeps a removed view alive
     * nor reaches one that has been collected.
     */
    private static class PeerHandler extends Handler{
        private final WeakReference<VideoFloatView> viewWeakReference;

        PeerHandler(VideoFloatView view){
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoFloatView view = viewWeakReference.get();
            if (view != null) {
                view.handleMessage(msg);
            }
        }
    }

    private void handleMessage(Message msg) {
        // 0x222 is sent once the renderer draws its first frame, and the placeholder layout is
        // then hidden. The handler belongs to the thread that built the view, so this runs there
        // rather than on the thread that called onFirstFrameRendered.
        if(msg.what == 0x222) {
            layout_small_empty.setVisibility(View.GONE);
        }
    }

    private void initView(){
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_peer, null);
        surfaceViewRenderer = contentView.findViewById(R.id.render_local);
        layout_small_empty = contentView.findViewById(R.id.layout_small_empty);
        eglBase = EglBase.create();
        surfaceViewRenderer.init(eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                handler.sendEmptyMessage(0x222);
            }

            @Override
            public void onFrameResolutionChanged(int i, int i1, int i2) {

            }
        });
        addView(contentView);
    }

    /**
     * The window is dismissed: the renderer and its GL context, made for this view alone, are freed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surfaceViewRenderer.release();
        eglBase.release();
    }

    /**
     * Only stored; the stream was already attached in the constructor.
     */
    public void setStreamType(StreamType type){
        this.type = type;
    }

    /**
     * Must be set before the first touch or snap, since both read and write these params directly.
     */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public void setCanAnchorToSide(boolean canAnchorToSide) {
        this.canAnchorToSide = canAnchorToSide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during the snap are consumed and dropped, so a drag cannot fight the animation's
        // own updates to mParams.
        if (isAnchoring) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                // Moves by the step since the last event: last at 100, now 130 gives x += 30, and
                // 130 becomes the new last point.
                mParams.x += mTouchCurrentX - mTouchStartX;
                mParams.y += mTouchCurrentY - mTouchStartY;
                windowManager.updateViewLayout(this, mParams);
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                break;
            case MotionEvent.ACTION_UP:
                mStopX = (int) event.getRawX();
                mStopY = (int) event.getRawY();
                // A release within 2 dp of the press on both axes counts as a tap, whatever path
                // the finger took in between.
                if (Math.abs(mStartX - mStopX) < PixelUtil.dp2px(2)
                        && Math.abs(mStartY - mStopY) < PixelUtil.dp2px(2)) {
                    // The float window goes first, then PeerVideoActivity is started from this
                    // non-Activity context, which is why FLAG_ACTIVITY_NEW_TASK is set.
                    FloatWindowManager.getInstance().dismissWindow();
                    Intent intent = new Intent(getContext(), PeerVideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    PendingIntent pi = PendingIntent.getActivity(getContext(), 0, intent, 0);
                    try {
                        pi.send();

                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }

                } else if (canAnchorToSide){
                    anchorToSide();
                }
                break;
        }
        // Every event is consumed, so views beneath the floating window never receive it.
        return true;
    }


    private void anchorToSide() {
        isAnchoring = true;
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        //锚点动画
        int xMoveDistance;
        int yMoveDistance;
        int screenWidth = point.x;
        int screenHeight = point.y;
        int midWidth = screenWidth / 2;
        // The view's horizontal centre on screen.
        int viewMidLeftX = mParams.x + getWidth() / 2;
        int bottomSpace = (int) PixelUtil.dp2px(25);
        int margin = (int) PixelUtil.dp2px(0);

        // A centre at or left of the screen middle snaps to the left edge, and one right of it
        // snaps to the right edge. Example: width 1080, view 300 wide at x 600 gives centre 750 >
        // 540, so x moves 1080 - 600 - 300 = 180 and ends at 780.
        if (viewMidLeftX <= margin + getWidth() / 2) {
            xMoveDistance = margin - mParams.x;

        } else if (viewMidLeftX > midWidth) {
            if (viewMidLeftX >= screenWidth - getWidth() / 2 - bottomSpace) {
                xMoveDistance = screenWidth - mParams.x - getWidth() - margin;

            } else {
                xMoveDistance = screenWidth - mParams.x - getWidth() - margin;
            }
        } else {
            xMoveDistance = margin - mParams.x;
        }

        // Vertically the view moves only if it sticks out past the top or bottom, and then just
        // far enough to sit inside.
        if (mParams.y < margin) {
            yMoveDistance = margin - mParams.y;
        } else if (mParams.y + getHeight() + margin >= screenHeight) {
            yMoveDistance = screenHeight - margin - mParams.y - getHeight();
        } else {
            yMoveDistance = 0;
        }

        int animTime;
        // Duration scales with the longer move as a share of the screen: 180 px on a 1080 px width
        // gives 180/1080 × 600 = 100 ms.
        if (Math.abs(xMoveDistance) > Math.abs(yMoveDistance)) {
            animTime = (int) (((float) xMoveDistance / screenWidth) * 600);
        } else {
            animTime = (int) (((float) yMoveDistance / screenHeight) * 900);
        }

        // Distances may be negative, hence Math.abs on the time. If both distances are 0, animTime
        // is 0 and the first run only clears isAnchoring.
        post(new AnchorAnimRunnable(Math.abs(animTime), xMoveDistance, yMoveDistance, System.currentTimeMillis()));
    }

    private class AnchorAnimRunnable implements Runnable {
        private int animTime;
        private long currentStartTime;
        private int xDistance;
        private int yDistance;
        private int startX;
        private int startY;
        private Interpolator interpolator;

        public AnchorAnimRunnable(int animTime,
                                  int xDistance,
                                  int yDistance,
                                  long currentStartTime) {
            this.animTime = animTime;
            this.currentStartTime = currentStartTime;
            interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            // The start position is captured when the snap begins, and each frame sets an absolute
            // offset from it rather than adding to the current params.
            startX = mParams.x;
            startY = mParams.y;
        }

        @Override
        public void run() {
            // Ends on time, not on position: once animTime has passed it clears isAnchoring
            // without another layout update.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                isAnchoring = false;
                return;
            }
            // Elapsed fraction eased by AccelerateDecelerateInterpolator; halfway in time gives
            // 0.5, so x moves 90 of 180 px.
            float delta = ((float) (System.currentTimeMillis() - currentStartTime)) / animTime;
            delta = interpolator.getInterpolation(delta);

            int xMoveDistance = (int) (xDistance * delta);
            int yMoveDistance = (int) (yDistance * delta);
            Log.e(TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  " + yMoveDistance);

            mParams.x = startX + xMoveDistance;
            mParams.y = startY + yMoveDistance;
            if (!isShowing) {
                isAnchoring = false;
                return;
            }

            windowManager.updateViewLayout(VideoFloatView.this, mParams);
            // Reschedules about every 16 ms, roughly one frame at 60 Hz, on this view's message
            // queue.
            postDelayed(this, 16);
        }
    }

}

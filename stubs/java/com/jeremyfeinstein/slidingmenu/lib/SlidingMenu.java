// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry
// serves: a small right-hand sliding menu. attachToActivity moves the activity's content into
// this layout above the menu; the content slides left to reveal the menu, whose width is the
// screen width less the behind offset. A swipe from the right edge opens it, dragging or tapping
// the shown content closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private final FrameLayout behindView;
    private final FrameLayout aboveView;
    private CanvasTransformer aboveTransformer;
    private CanvasTransformer behindTransformer;

    private int mode = RIGHT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private boolean fadeEnabled;
    private float behindScrollScale;

    /** How far the content is slid left, 0 (closed) to the menu width (open). */
    private float offset;
    private ValueAnimator animator;

    private final int touchSlop;
    private final int marginWidth;
    private float downX, downY, downOffset;
    private boolean tracking, dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (48 * getResources().getDisplayMetrics().density);
        behindView = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.save();
                if (behindTransformer != null) {
                    behindTransformer.transformCanvas(canvas, getPercentOpen());
                }
                super.dispatchDraw(canvas);
                canvas.restore();
                if (fadeEnabled) {
                    int alpha = (int) (255 * fadeDegree * (1 - getPercentOpen()));
                    canvas.drawColor(Color.argb(alpha, 0, 0, 0));
                }
            }
        };
        aboveView = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.save();
                if (aboveTransformer != null) {
                    aboveTransformer.transformCanvas(canvas, getPercentOpen());
                }
                super.dispatchDraw(canvas);
                canvas.restore();
            }
        };
        LayoutParams behindParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        behindParams.addRule(ALIGN_PARENT_RIGHT);
        addView(behindView, behindParams);
        addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The mode is stored but never read in this stub: the menu is always placed and opened on the
     * right. In the library, LEFT puts the menu on the left and LEFT_RIGHT allows one on each
     * side.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    /**
     * Any value other than TOUCHMODE_MARGIN turns off swipe-to-open in this stub, because
     * onInterceptTouchEvent only starts tracking from the right-hand margin. The library's
     * full-screen mode lets a swipe anywhere on the content open the menu.
     */
    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setAboveCanvasTransformer(CanvasTransformer transformer) {
        aboveTransformer = transformer;
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        behindTransformer = transformer;
    }

    /** Moves the activity's content view into this layout, above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored here, so the activity's content view is always moved the way
        // SLIDING_CONTENT would move it. In the library, SLIDING_WINDOW moves the window decor's
        // child instead, which includes the action bar.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        if (content != null) {
            contentParent.removeView(content);
            aboveView.addView(content);
        }
        contentParent.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        behindView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, behindView, true);
    }

    /**
     * This becomes true only once the slide has reached the full menu width. Right after showMenu
     * it stays false for the whole 250 ms animation. In the library, the open state is set as soon
     * as showMenu is called.
     */
    public boolean isMenuShowing() {
        return offset > 0 && offset >= getMenuWidth();
    }

    public void showMenu() {
        slideTo(getMenuWidth());
    }

    public void showContent() {
        slideTo(0);
    }

    private int getMenuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private float getPercentOpen() {
        int menuWidth = getMenuWidth();
        return menuWidth == 0 ? 0 : offset / menuWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        behindView.getLayoutParams().width =
                Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setOffset(offset > 0 ? getMenuWidth() : 0);
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(value, getMenuWidth()));
        aboveView.setTranslationX(-offset);
        behindView.setTranslationX((1 - getPercentOpen()) * getMenuWidth() * behindScrollScale);
        aboveView.invalidate();
        behindView.invalidate();
    }

    private void slideTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** A touch on the part of the content still visible while the menu is open. */
    private boolean onShownContent(float x) {
        return offset > 0 && x < getWidth() - offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                tracking = onShownContent(downX)
                        || (offset == 0 && touchModeAbove == TOUCHMODE_MARGIN
                        && downX >= getWidth() - marginWidth);
                return onShownContent(downX);
            case MotionEvent.ACTION_MOVE:
                if (tracking && startsDrag(ev)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging && startsDrag(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(downOffset + downX - ev.getX());
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (offset > getMenuWidth() / 2f) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (tracking && onShownContent(downX)) {
                    showContent();
                }
                boolean handled = tracking;
                tracking = false;
                dragging = false;
                return handled;
            default:
                return tracking;
        }
    }
}

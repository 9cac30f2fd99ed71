/*
 * Title bar with a back icon, a title text and a right icon, found by id after inflation. Clicks
 * on the two icons go to a combined OnHeadEventListener when one is set, and otherwise to the
 * matching single listener. The remaining methods hide, restyle or return these child views.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetec.zt.R;

/**
 * 标题布局
 */
public class HeadRelativieLayout extends RelativeLayout {

    /**
     * When non-null, this takes both clicks and the separate back and right listeners are ignored.
     */
    private OnHeadEventListener mListener;
    private TextView mContent = null;
    private ImageView mBack = null;
    private ImageView mRight = null;
    private OnHeadRightListener rightListener;
    private OnHeadBackListener backListener;

    public HeadRelativieLayout(Context context) {
        super(context);
    }

    public HeadRelativieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadRelativieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageView getmBack() {
        return mBack;
    }

    public void setmBack(ImageView mBack) {
        this.mBack = mBack;
    }

    public ImageView getmRight() {
        return mRight;
    }

    public void setmRight(ImageView mRight) {
        this.mRight = mRight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain children with these ids, since click listeners are
        // attached to the back and right views right after.
        mBack = (ImageView) findViewById(R.id.title_back);
        mContent = (TextView) findViewById(R.id.title_text);
        mRight = (ImageView) findViewById(R.id.title_right);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a combined listener, backListener must be set before the click, because
                // it is called without a null check.
                if (mListener == null) {
                    backListener.onBackListener();
                } else {
                    mListener.onBackListener();
                }
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the back click: the combined listener first, otherwise
                // rightListener, which must be set.
                if (mListener == null) {
                    rightListener.onRightListener();
                } else {
                    mListener.onRightListener();
                }
            }
        });
    }

    public void setOnHeadBackListener(OnHeadBackListener back) {

        this.backListener = back;
    }

    public void setOnHeadRightListener(OnHeadRightListener right) {
        this.rightListener = right;
    }

    public void setOnHeadEventListener(OnHeadEventListener listener) {
        this.mListener = listener;
    }

    public interface OnHeadBackListener {
        void onBackListener();
    }

    public interface OnHeadRightListener {
        void onRightListener();
    }


    /**
     * One object that handles both clicks; registering it through setOnHeadEventListener overrides
     * both single listeners.
     */
    public interface OnHeadEventListener extends OnHeadBackListener, OnHeadRightListener {

    }

    /**
     * 隐藏返回键
     */
    public void hideBack() {
        // GONE also frees the view's space in the layout.
        mBack.setVisibility(GONE);
    }

    /**
     * 隐藏右侧可点击控件
     */
    public void hideRight() {
        mRight.setVisibility(GONE);
    }

    /**
     * 隐藏标题
     */
    public void hideContent() {
        mContent.setVisibility(GONE);
    }

    /**
     * 设置返回键是否可点击
     */
    public void setClickableOrNot(boolean clickable) {
        // Does nothing if called before inflation has found the back view.
        if (mBack != null) {
            mBack.setClickable(clickable);
        }
    }

    /**
     * 根据提供的资源ID设置Back图标
     */
    public ImageView setBackSrc(int resourceId) {
        // Returns the updated view for further changes, or null before inflation.
        if (mBack != null) {
            mBack.setImageResource(resourceId);
            return mBack;
        }
        return null;

    }

    /**
     * 根据提供的资源ID设置Right图标
     */
    public ImageView setRightSrc(int resourceId) {
        if (mRight != null) {
            mRight.setImageResource(resourceId);
            return mRight;
        }
        return null;

    }

    /**
     * 获取内容控件，用于设置，该按钮尽量不要使用
     */
    public TextView getContentView() {
        if (mContent != null) {
            return mContent;
        }
        return null;

    }

    /**
     * 设置head布局背景
     */
    public void setHeadViewBg(int resId) {
        ((View) mBack.getParent()).setBackgroundResource(resId);

    }

    /**
     * 获取当前TextView的文本信息
     */
    public String getHeadText() {
        // Needs the title view to have been found, so call only after inflation.
        return mContent.getText().toString();
    }

}

package com.lanmetec.zt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a "load more" footer. Loading more is asked of the listener by a click on the
 * footer or by scrolling to the bottom. A fresh first page is asked by refresh(listener), or by
 * pulling the list down from its top when pull refresh is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** setPullLoadEnable: 可上拉加载更多 */
	public static final int LOAD_ENABLE = 1;
	/** setPullLoadEnable: 没有更多数据，不再加载 */
	public static final int LOAD_NO_MORE = 2;

	public interface OnXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private OnXListViewListener mListener;
	private LinearLayout mFooter;
	private TextView mFooterText;
	private int mLoadMode = LOAD_ENABLE;
	private boolean mPullLoading;
	private boolean mPullRefreshing;
	private boolean mEnablePullRefresh = true;
	/** 上次刷新时间 */
	private String mRefreshTime;
	private int mScrollState = SCROLL_STATE_IDLE;
	private float mDownY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFooter = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setTextColor(Color.GRAY);
		mFooterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		mFooterText.setPadding(0, pad, 0, pad);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mFooter.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Not selectable, so a footer click never reaches the caller's OnItemClickListener.
		addFooterView(mFooter, null, false);
		setOnScrollListener(this);
		updateFooter();
	}

	public void setXListViewListener(OnXListViewListener listener) {
		mListener = listener;
	}

	/** 1: 可加载更多；2: 没有更多数据 */
	public void setPullLoadEnable(int mode) {
		mLoadMode = mode;
		mPullLoading = false;
		updateFooter();
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	/** 是否显示底部的“加载更多” */
	public void setFooterReady(boolean ready) {
		mFooterText.setVisibility(ready ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
	}

	public void stopRefresh() {
		mPullRefreshing = false;
	}

	public void stopLoadMore() {
		mPullLoading = false;
		updateFooter();
	}

	/** 重新加载：交给listener的onRefresh */
	public void refresh(OnXListViewListener listener) {
		mPullRefreshing = true;
		listener.onRefresh();
	}

	private void startLoadMore() {
		if (mLoadMode != LOAD_ENABLE || mPullLoading || mListener == null
				|| mFooterText.getVisibility() != View.VISIBLE) {
			return;
		}
		mPullLoading = true;
		updateFooter();
		mListener.onLoadMore();
	}

	private void updateFooter() {
		if (mLoadMode != LOAD_ENABLE) {
			mFooterText.setText("没有更多数据");
		} else if (mPullLoading) {
			mFooterText.setText("正在加载...");
		} else {
			mFooterText.setText("加载更多");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = atTop() ? ev.getRawY() : -1;
				break;
			case MotionEvent.ACTION_UP:
				// A pull of a fifth of the list's height, started at the top, asks for a refresh.
				if (mDownY >= 0 && mEnablePullRefresh && !mPullRefreshing && mListener != null
						&& ev.getRawY() - mDownY > getHeight() / 5) {
					refresh(mListener);
				}
				mDownY = -1;
				break;
			case MotionEvent.ACTION_CANCEL:
				mDownY = -1;
				break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more when a scroll by the user comes to rest with the footer in sight.
		if (scrollState == SCROLL_STATE_IDLE && mScrollState != SCROLL_STATE_IDLE
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		mScrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

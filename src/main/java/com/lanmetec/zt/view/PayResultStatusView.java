/*
 * Stacks a spinner and a large result text in the centre of a FrameLayout and shows one of them at
 * a time. The three public load methods route through setStatus, which sets both views' visibility
 * together, and the view starts in the loading state.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 支付结果状态：等待结果时显示进度圈，成功显示“✓”，失败显示“✗”。
 */
public class PayResultStatusView extends FrameLayout {

	private ProgressBar mProgress;
	private TextView mResultText;

	public PayResultStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgress = new ProgressBar(context);
		// Both children are centred and wrap their content, so they occupy the same spot.
		addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		mResultText = new TextView(context);
		mResultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
		mResultText.setGravity(Gravity.CENTER);
		addView(mResultText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		loadLoading();
	}

	public void loadLoading() {
		setStatus(StatusEnum.Loading);
	}

	public void loadSuccess() {
		setStatus(StatusEnum.LoadSuccess);
	}

	public void loadFailure() {
		setStatus(StatusEnum.LoadFailure);
	}

	private void setStatus(StatusEnum status) {
		switch (status) {
			case Loading:
				mProgress.setVisibility(View.VISIBLE);
				// GONE rather than INVISIBLE, so the hidden child takes no space when the view
				// wraps its content.
				mResultText.setVisibility(View.GONE);
				break;
			case LoadSuccess:
				mProgress.setVisibility(View.GONE);
				mResultText.setVisibility(View.VISIBLE);
				mResultText.setText("✓");
				mResultText.setTextColor(Color.parseColor("#2BB24C"));
				break;
			case LoadFailure:
				mProgress.setVisibility(View.GONE);
				mResultText.setVisibility(View.VISIBLE);
				mResultText.setText("✗");
				mResultText.setTextColor(Color.parseColor("#E64340"));
				break;
		}
	}
}

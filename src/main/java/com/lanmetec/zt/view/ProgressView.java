/*
 * Draws a rounded grey track inside the padding and an orange rounded fill over it, sized to the
 * share currentCount/maxCount. Each setter invalidates so the bar redraws, and onMeasure supplies
 * a default height when none is given exactly.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用量进度条：底色条上按 currentCount/maxCount 画出已用部分。
 */
public class ProgressView extends View {

	private int maxCount;
	private int currentCount;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF mRect = new RectF();

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(int currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A wrap_content height gets a thin bar of 8dp.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec)
				: (int) (8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
		// Width follows the standard default: the parent's size for exact or at-most specs.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float top = getPaddingTop();
		float bottom = getHeight() - getPaddingBottom();
		// Half the height as corner radius gives fully round ends.
		float radius = (bottom - top) / 2;
		mRect.set(getPaddingLeft(), top, getPaddingLeft() + width, bottom);
		mPaint.setColor(Color.parseColor("#E5E5E5"));
		canvas.drawRoundRect(mRect, radius, radius, mPaint);
		// Nothing is filled when maxCount is 0 or less, which also avoids dividing by zero, or
		// when currentCount is 0 or less.
		if (maxCount > 0 && currentCount > 0) {
			// A count above the maximum is capped at a full bar: with maxCount 120 and
			// currentCount 30 on a 400px track the fill ends 100px in, while currentCount 150
			// fills all 400px.
			float part = Math.min(currentCount, maxCount) / (float) maxCount;
			mRect.right = getPaddingLeft() + width * part;
			mPaint.setColor(Color.parseColor("#FF8A00"));
			canvas.drawRoundRect(mRect, radius, radius, mPaint);
		}
	}
}

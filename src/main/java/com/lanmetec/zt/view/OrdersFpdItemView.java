/*
 * Shows a date above a table of time/content lines that grows with each call. Each
 * setShowTimeAndContent call appends one TableRow with two TextViews, then a gray divider image,
 * to the TableLayout found after inflation. The same call hides the date view if its text is still
 * blank at that moment.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanmetec.zt.R;

public class OrdersFpdItemView extends LinearLayout {

    private TextView mDate;
    private TableLayout mTimeAndContent;

    private Context mContext;
    /**
     * Shared by every row and divider; getTableRow and getImageView both set its top margin to 10
     * before use.
     */
    private TableLayout.LayoutParams params = new TableLayout.LayoutParams(WC, MP);
    private TableRow.LayoutParams pm = new TableRow.LayoutParams(WC, MP);

    /**
     * Static constants are set before instance fields, so the params fields above can use them.
     */
    protected static final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    protected static final int MP = LinearLayout.LayoutParams.MATCH_PARENT;

    public OrdersFpdItemView(Context context) {
        super(context);
        mContext = context;

    }

    public OrdersFpdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public OrdersFpdItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDate = (TextView) findViewById(R.id.orders_fpd_route_date);
        mTimeAndContent = (TableLayout) findViewById(R.id.orders_fpd_route_time_and_content);
    }


    public void setShowDate(String date) {
        mDate.setText(date);
    }

    public void setShowTimeAndContent(String time, String content) {
        TableRow mTableRow = getTableRow();
        mTableRow.addView(getTextView(time));
        mTableRow.addView(getTextView(content));
        mTimeAndContent.addView(mTableRow);
        mTimeAndContent.addView(getImageView());
        // The check uses the date text at the time of the call, and setShowDate only sets text,
        // never visibility. setShowDate must therefore be called before the first row for the date
        // to stay visible.
        if (TextUtils.isEmpty(mDate.getText().toString().trim())) {
            mDate.setVisibility(GONE);
        }
    }

    private TableRow getTableRow() {
        params.setMargins(0, 10, 0, 0);
        TableRow mTableRow = new TableRow(mContext);
        mTableRow.setLayoutParams(params);
        mTableRow.setOrientation(HORIZONTAL);
        return mTableRow;

    }

    private TextView getTextView(String text) {
        // Weight 1 on both cells of a row splits the leftover row width evenly between them.
        pm.weight = 1;
        TextView mTextView = new TextView(mContext);
        mTextView.setLayoutParams(pm);
        // Each cell gets half the parent's width, e.g. 720 px gives 360 px; getWidth returns 0
        // until the parent has been laid out, giving a width of 0.
        mTextView.setWidth(getParentWidth() / 2);
        mTextView.setGravity(Gravity.LEFT);
        mTextView.setPadding(0, 1, 0, 1);
        mTextView.setTextColor(Color.BLACK);
        mTextView.setText(text);
        return mTextView;
    }

    private ImageView getImageView() {
        params.setMargins(0, 10, 0, 0);
        ImageView mImageView = new ImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setLayoutParams(params);
        mImageView.setImageDrawable(getResources().getDrawable(R.drawable.common_gray_line));
        return mImageView;
    }

    private int getParentWidth() {
        // Measures the TableLayout's parent, not the table itself.
        return ((View) mTimeAndContent.getParent()).getWidth();
    }
}

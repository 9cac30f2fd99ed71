/*
 * Keeps the time, number and serial-number text views of one SMS item layout for callers to fill.
 * initViews locates them by resource ID and applies setTextViewAttr with argument 3 to each. Until
 * then, or if an ID is missing from the layout, the getters return null.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewLinearLayout;

public class SmsItemView extends BaseNewLinearLayout {
    private TextView mText_StartTime;
    private TextView mText_OtherNumber;

    public TextView getmText_StartTime() {
        return mText_StartTime;
    }

    public void setmText_StartTime(TextView mText_StartTime) {
        this.mText_StartTime = mText_StartTime;
    }

    public TextView getmText_OtherNumber() {
        return mText_OtherNumber;
    }

    public void setmText_OtherNumber(TextView mText_OtherNumber) {
        this.mText_OtherNumber = mText_OtherNumber;
    }
    
    public TextView getmText_SerialNumber() {
        return mText_SerialNumber;
    }

    public void setmText_SerialNumber(TextView mText_SerialNumber) {
        this.mText_SerialNumber = mText_SerialNumber;
    }

    /**
     * Declared after its accessors; field order has no effect, and initViews assigns it like the
     * other two.
     */
    private TextView mText_SerialNumber;

    public SmsItemView(Context context) {
        super(context);
    }
    
    public SmsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SmsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initViews() {
        mText_StartTime = (TextView) findViewById(R.id.item_sms_start_time);
        mText_OtherNumber = (TextView) findViewById(R.id.item_sms_other_number);
        // The lookups come before the setTextViewAttr calls, so each call receives the view just
        // found rather than a stale or null field.
        mText_SerialNumber = (TextView) findViewById(R.id.item_sms_serial_number);
        setTextViewAttr(mText_StartTime, 3);
        setTextViewAttr(mText_OtherNumber, 3);
        setTextViewAttr(mText_SerialNumber, 3);
    }

}

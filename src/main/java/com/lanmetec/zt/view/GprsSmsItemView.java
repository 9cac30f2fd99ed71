/*
 * Item view holding a start-time TextView and a total-flow TextView, both found by id and passed
 * to the base class's setTextViewAttr with argument 2. BaseNewLinearLayout decides when initViews
 * runs. The getters return the views found, and the setters replace the fields without changing
 * the layout.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewLinearLayout;

public class GprsSmsItemView extends BaseNewLinearLayout {

    private TextView mText_StartTime;

    public TextView getmText_StartTime() {
        return mText_StartTime;
    }

    public void setmText_StartTime(TextView mText_StartTime) {
        this.mText_StartTime = mText_StartTime;
    }

    public TextView getmText_TotalFlow() {
        return mText_TotalFlow;
    }

    public void setmText_TotalFlow(TextView mText_TotalFlow) {
        this.mText_TotalFlow = mText_TotalFlow;
    }

    private TextView mText_TotalFlow;


    public GprsSmsItemView(Context context) {
        super(context);
    }

    public GprsSmsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GprsSmsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the base class hook; the id lookups find the children only once the item layout
     * has been inflated.
     */
    @Override
    public void initViews() {

        mText_StartTime = (TextView) findViewById(R.id.item_gprs_sms_start_time);
        mText_TotalFlow = (TextView) findViewById(R.id.item_gprs_sms_total_flow);
        setTextViewAttr(mText_StartTime, 2);
        setTextViewAttr(mText_TotalFlow, 2);
    }
}

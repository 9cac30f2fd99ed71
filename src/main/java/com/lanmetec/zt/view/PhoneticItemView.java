/*
 * Holds references to the five text views of one call-record item layout so that callers can fill
 * them in. initViews finds each view by its resource ID in this layout's own hierarchy. It then
 * passes every one to the inherited setTextViewAttr with the same argument, 5. The getters return
 * these references, and they are null until initViews has run or a setter has stored one.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewLinearLayout;

public class PhoneticItemView extends BaseNewLinearLayout{

    /**
     * Each field is set either by initViews or by its setter, and a later initViews call replaces
     * whatever a setter stored.
     */
    private TextView mText_CallTypeName;
    private TextView mText_StartTime;
    private TextView mText_CallDuration;
    private TextView mText_OtherNumber;
    private TextView mText_LongTypeName;
    
    public TextView getmText_CallTypeName() {
        return mText_CallTypeName;
    }

    /**
     * Replaces only the stored reference; the view in the layout stays as it is, so later callers
     * of the getter write to the passed view instead.
     */
    public void setmText_CallTypeName(TextView mText_CallTypeName) {
        this.mText_CallTypeName = mText_CallTypeName;
    }
    
    public TextView getmText_StartTime() {
        return mText_StartTime;
    }

    public void setmText_StartTime(TextView mText_StartTime) {
        this.mText_StartTime = mText_StartTime;
    }

    public TextView getmText_CallDuration() {
        return mText_CallDuration;
    }

    public void setmText_CallDuration(TextView mText_CallDuration) {
        this.mText_CallDuration = mText_CallDuration;
    }

    public TextView getmText_OtherNumber() {
        return mText_OtherNumber;
    }

    public void setmText_OtherNumber(TextView mText_OtherNumber) {
        this.mText_OtherNumber = mText_OtherNumber;
    }
    
    public TextView getmText_LongTypeName() {
        return mText_LongTypeName;
    }

    public void setmText_LongTypeName(TextView mText_LongTypeName) {
        this.mText_LongTypeName = mText_LongTypeName;
    }

    public PhoneticItemView(Context context) {
        super(context);
    }
    
    public PhoneticItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PhoneticItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initViews() {
        // findViewById returns null when the ID is absent from this view's hierarchy, so a layout
        // missing one of these IDs leaves that field null and the matching setTextViewAttr call
        // below receives null.
        mText_CallTypeName = (TextView) findViewById(R.id.item_phonetic_call_type_name);
        mText_StartTime = (TextView) findViewById(R.id.item_phonetic_start_time);
        mText_CallDuration = (TextView) findViewById(R.id.item_phonetic_call_duration);
        mText_OtherNumber = (TextView) findViewById(R.id.item_phonetic_other_number);
        mText_LongTypeName  = (TextView) findViewById(R.id.item_phonetic_long_type_name);
        setTextViewAttr(mText_CallTypeName, 5);
        setTextViewAttr(mText_StartTime, 5);
        setTextViewAttr(mText_CallDuration, 5);
        setTextViewAttr(mText_OtherNumber, 5);
        setTextViewAttr(mText_LongTypeName, 5);
    }

}

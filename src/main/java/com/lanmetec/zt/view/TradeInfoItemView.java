/*
 * Holds text views of one trade-record item layout for callers to fill. initViews finds four of
 * them by resource ID and passes each to setTextViewAttr with argument 4. The fields stay null
 * before that, or when an ID is absent from the layout. Each setter swaps only the stored
 * reference, not the view shown in the layout.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewLinearLayout;

public class TradeInfoItemView extends BaseNewLinearLayout{
	
	private TextView mText_AcceptDate;
    private TextView mText_PreFee;
    private TextView mText_FeeSum;
    

    public TextView getmText_youaihua() {
		return mText_youaihua;
	}
	public void setmText_youaihua(TextView mText_youaihua) {
		this.mText_youaihua = mText_youaihua;
	}
	/**
	 * initViews does not assign this field, so its getter returns only what setmText_youaihua
	 * stored, otherwise null.
	 */
	private TextView mText_youaihua;
	
    public TextView getmText_AcceptDate() {
		return mText_AcceptDate;
	}
	public void setmText_AcceptDate(TextView mText_AcceptDate) {
		this.mText_AcceptDate = mText_AcceptDate;
	}
	public TextView getmText_PreFee() {
		return mText_PreFee;
	}
	public void setmText_PreFee(TextView mText_PreFee) {
		this.mText_PreFee = mText_PreFee;
	}
	public TextView getmText_FeeSum() {
		return mText_FeeSum;
	}
	public void setmText_FeeSum(TextView mText_FeeSum) {
		this.mText_FeeSum = mText_FeeSum;
	}
	public TextView getmText_SubscribeState() {
		return mText_SubscribeState;
	}
	public void setmText_SubscribeState(TextView mText_SubscribeState) {
		this.mText_SubscribeState = mText_SubscribeState;
	}
	private TextView mText_SubscribeState;


	/**
	 * The constructors only forward to the base class.
	 */
	public TradeInfoItemView(Context context) {
		super(context);
	}
	
	public TradeInfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TradeInfoItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	

	@Override
	public void initViews() {
		mText_AcceptDate = (TextView) findViewById(R.id.item_trade_info_accept_date);
		mText_PreFee = (TextView) findViewById(R.id.item_trade_info_pre_fee);
		mText_FeeSum = (TextView) findViewById(R.id.item_trade_info_fee_sum);
		mText_SubscribeState = (TextView) findViewById(R.id.item_trade_info_subscribe_state);
		
		// Runs after all four lookups, so every call sees the freshly found view.
		setTextViewAttr(mText_AcceptDate, 4);
		setTextViewAttr(mText_FeeSum, 4);
		setTextViewAttr(mText_PreFee, 4);
		setTextViewAttr(mText_SubscribeState, 4);
	}

}

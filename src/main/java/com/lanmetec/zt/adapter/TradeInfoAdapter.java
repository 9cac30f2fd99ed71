/*
 * Binds each trade record in the adapter's data list to one row of a list, using the holder
 * pattern. A row is inflated once, its four text cells are cached in a HolderView stored as the
 * view's tag, and later calls reuse that holder. On every call the four cells get the bordered
 * background again and are filled from the record at the given position.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListTable;
import com.lanmetec.zt.view.TradeInfoItemView;

import java.util.List;

/**
 * 交易记录的adapter
 * 
 */
public class TradeInfoAdapter extends BaseNewAdapter<WtQueryTradeInfoListTable> {

	/**
	 * Set only when a row is inflated, then used for setTextContent on every bind.
	 */
	private TradeInfoItemView itemView;
	private HolderView mHolder;

	public TradeInfoAdapter(List<WtQueryTradeInfoListTable> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_view_trade_info, null);
			itemView = (TradeInfoItemView) convertView;
			itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
			mHolder = new HolderView();
			mHolder.acceptDate = itemView.getmText_AcceptDate();
			mHolder.preFee = itemView.getmText_PreFee();
			mHolder.feeSum = itemView.getmText_FeeSum();
			mHolder.subscribeState = itemView.getmText_SubscribeState();
			// Storing the holder in the tag lets a recycled row skip the lookups of its four
			// cells.
			convertView.setTag(mHolder);
		} else {
			mHolder = (HolderView) convertView.getTag();
		}
		WtQueryTradeInfoListTable e = data.get(position);
		
		mHolder.acceptDate.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_orders_tab_boder));// 设置边框
		itemView.setTextContent(mHolder.acceptDate, e.getAcceptDate());
		mHolder.feeSum.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_orders_tab_boder));// 设置边框
		itemView.setTextContent(mHolder.feeSum, e.getFeeSum());
		mHolder.preFee.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_orders_tab_boder));// 设置边框
		// The preFee cell shows the channel name, and the subscribeState cell below shows the pay
		// fee mode.
		itemView.setTextContent(mHolder.preFee, e.getChannelName());
		mHolder.subscribeState.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_orders_tab_boder));// 设置边框
		itemView.setTextContent(mHolder.subscribeState, e.getPayFeeMode());
		return convertView;
	}

	/** 交易订单 */
	private class HolderView {
		TextView acceptDate, feeSum, preFee, subscribeState;
	}

}

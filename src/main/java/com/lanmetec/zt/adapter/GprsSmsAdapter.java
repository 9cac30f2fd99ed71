/*
 * Shows one row per GprsSms record, with its start time and its total flow formatted by
 * ActivityUtil.getTraffic. Rows come from a custom GprsSmsItemView whose two TextViews are kept in
 * a holder tag. Text is written through the item view's setTextContent.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.noticethequery.GprsSms;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.view.GprsSmsItemView;

import java.util.List;

public class GprsSmsAdapter extends BaseNewAdapter<GprsSms> {

	private HolderView mHolder;
	private GprsSmsItemView itemView;
	
	public GprsSmsAdapter(List<GprsSms> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_view_gprs_sms, null);
			// itemView is assigned only when a row is inflated, so on recycled rows it still
			// refers to the last inflated view.
			itemView = (GprsSmsItemView) convertView;
			itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
			mHolder = new HolderView();
			mHolder.startTime = itemView.getmText_StartTime();
			mHolder.totalFlow = itemView.getmText_TotalFlow();
			convertView.setTag(mHolder);
		}else{
			mHolder = (HolderView) convertView.getTag();
		}
		GprsSms gprsSms = data.get(position);
		// The bordered background is reapplied on every bind, not just at inflation.
		mHolder.startTime.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
		itemView.setTextContent(mHolder.startTime, gprsSms.getStartTime());
		mHolder.totalFlow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_orders_tab_boder));
		// The raw total value is converted by getTraffic before display.
		itemView.setTextContent(mHolder.totalFlow, ActivityUtil.getTraffic(gprsSms.getTotalValue()));
		return convertView;
	}
	
	private class HolderView {
		TextView startTime,totalFlow;
	}

}

/*
 * Binds each CFuctionListEntity to a menu row showing its text, its logo and a fixed right arrow.
 * A new row is inflated once, and its children are found through BaseNewAdapter's setView and
 * getViewById. They are kept in a ViewHolder stored as the row's tag, so a recycled row skips both
 * the inflation and the lookups.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.CFuctionListEntity;

import java.util.List;

/**
 * listview的适配器
 */
public class CommonListAdapter extends BaseNewAdapter<CFuctionListEntity> {
	/**
	 * Reassigned on every getView call, so it refers only to the row being bound at that moment.
	 */
	private ViewHolder holder;
	public CommonListAdapter(List<CFuctionListEntity> data, Context context) {
		super(data,context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// getViewById relies on setView having been given the new row first, so these two calls
		// must stay in this order.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_fragment_moremenu, null);
			setView(convertView); // BaseNewAdapter中的方法，是为了获取View中的子View
			holder.tvcontentup_moremenu = (TextView) getViewById(R.id.tvcontentup_moremenu);
			holder.ivlogo_moremenu = (ImageView) getViewById(R.id.ivlogo_moremenu);
			holder.ivmore_moremenu = (ImageView) getViewById(R.id.ivmore_moremenu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text and logo are set on every bind, so a recycled row never keeps the previous item's
		// content.
		holder.tvcontentup_moremenu.setText(data.get(position).getContentUp());
		holder.ivlogo_moremenu.setImageResource(data.get(position).getImgId());
		holder.ivmore_moremenu.setImageResource(R.drawable.arrows_right);
		return convertView;
	}

	class ViewHolder {
		private TextView tvcontentup_moremenu;
		private ImageView ivlogo_moremenu;
		private ImageView ivmore_moremenu;
	}
}

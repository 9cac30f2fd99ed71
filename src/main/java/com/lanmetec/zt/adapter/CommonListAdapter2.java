/*
 * Binds each CFuctionListEntity to a menu row with an upper text, a lower text and a logo. It uses
 * the same ViewHolder tag pattern as the other menu adapter: children are found once through
 * setView and getViewById when the row is inflated, then reused when a row is recycled.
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

public class CommonListAdapter2 extends BaseNewAdapter<CFuctionListEntity> {
	private ViewHolder holder;
	public CommonListAdapter2(List<CFuctionListEntity> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a newly inflated row needs the lookups; a recycled row already carries its holder
		// in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_fragment_moremenu2, null);
			setView(convertView); // BaseNewAdapter中的方法，是为了获取View中的子View
			holder.tvcontentup_moremenu = (TextView) getViewById(R.id.tvcontentup_moremenu);
			holder.tvcontentdown_moremenu = (TextView) getViewById(R.id.tvcontentdown_moremenu);
			holder.ivlogo_moremenu = (ImageView) getViewById(R.id.ivlogo_moremenu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All three views are set on every bind so that recycled rows show the current item.
		holder.tvcontentup_moremenu.setText(data.get(position).getContentUp());
		holder.tvcontentdown_moremenu.setText(data.get(position).getContentDown());
		holder.ivlogo_moremenu.setImageResource(data.get(position).getImgId());
		return convertView;
	}

	class ViewHolder {
		private TextView tvcontentup_moremenu;
		private TextView tvcontentdown_moremenu;
		private ImageView ivlogo_moremenu;
	}
}

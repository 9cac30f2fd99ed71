/*
 * Lists network system names for selection as single text rows. Each row is a bare TextView whose
 * selection background comes from BaseNewAdapter and whose text is forced to black.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;

import java.util.List;

/**
 * 网络制式选择适配器
 */
public class NetTypeAdapter extends BaseNewAdapter<SalesPromotionNetTypeEntity> {
	
	private ViewHolder holder;
	
	public NetTypeAdapter(List<SalesPromotionNetTypeEntity> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_nettype_text, null);
			holder = new ViewHolder();
			// The root of item_nettype_text is the TextView itself.
			holder.itemText = (TextView) convertView;
			convertView.setTag(holder);
		} else holder = (ViewHolder) convertView.getTag();
		// Applied on every bind so the highlight matches the row's current position after
		// recycling.
		setItemSelectBg(convertView, R.drawable.nettypeyse, position);
		String nettype = data.get(position).getNetworkSystem();
		holder.itemText.setText(nettype);
		// The colour is reset to black on each bind, whatever the layout declares.
		holder.itemText.setTextColor(Color.BLACK);
		return convertView;
	}

	class ViewHolder {
		private TextView itemText;
	}
}

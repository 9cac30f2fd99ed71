/*
 * Lists flow packages as single text rows. Each row's background comes from BaseNewAdapter's
 * selection helper, and its label comes from the item's getZong value.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.flowbagorder.FBOdis;

import java.util.List;

/**
 * 流量包订购界面流量包选择适配器
 */
public class FlowBagOrderAdapter extends BaseNewAdapter<FBOdis> {
	
	private ViewHolder holder;
	
	public FlowBagOrderAdapter(List<FBOdis> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_choosepackage_left, null);
			holder = new ViewHolder();
			// The inflated layout's root is itself a TextView, so it is cast directly with no
			// child lookup.
			holder.itemText = (TextView) convertView;
			convertView.setTag(holder);
		} else holder = (ViewHolder) convertView.getTag();
		// Runs on every bind, including recycled rows, so the selected background follows the
		// current position.
		setItemSelectBg(convertView,R.drawable.flow_bag_order_bg,position);
		String zong = data.get(position).getZong();
		holder.itemText.setText(zong);
		return convertView;
	}

	class ViewHolder {
		private TextView itemText;
	}
}

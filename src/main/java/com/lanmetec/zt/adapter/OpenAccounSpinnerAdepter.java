/*
 * Shows each net-type entity in the list as one text row and reuses recycled rows; getItem returns
 * the entity and the id is the position. Drop-down rows look the same because getDropDownView is
 * not overridden, and BaseAdapter then falls back to getView.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;

import java.util.List;

/**
 * 运营商（入网类型）下拉框适配器，每行显示入网类型的名称
 */
public class OpenAccounSpinnerAdepter extends BaseAdapter {

	private Context context;
	private List<SalesPromotionNetTypeEntity> list;

	public OpenAccounSpinnerAdepter(Context context, List<SalesPromotionNetTypeEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Passing the parent with false gives the row proper layout params without attaching it.
		if (convertView == null) {
			// The layout root is the TextView itself, the same row the other spinners use.
			convertView = LayoutInflater.from(context).inflate(R.layout.spinner_style, parent, false);
		}
		((TextView) convertView).setText(list.get(position).getNetworkSystem());
		return convertView;
	}
}

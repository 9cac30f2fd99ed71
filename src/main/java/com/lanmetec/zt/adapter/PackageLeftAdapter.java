/*
 * Fills the left-hand package list. Each row is the inflated item_choosepackage_left view itself,
 * used as a TextView, and shows a cleaned-up package name over a selection background.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;

import java.util.List;

public class PackageLeftAdapter extends BaseNewAdapter<PackageDetail> {

	private ViewHolder holder;

	public PackageLeftAdapter(List<PackageDetail> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_choosepackage_left, null);
			holder = new ViewHolder();
			holder.itemText = (TextView) view;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The background is applied on every bind, for new and recycled rows alike, with the row's
		// position.
		setItemSelectBg(view, R.drawable.selector_package_list_n, position);
		PackageDetail packageDetail = data.get(position);
		// Every "分享" is removed and the ends are trimmed, so "分享 流量包 " becomes "流量包". A null name
		// throws NullPointerException.
		String text = packageDetail.getName().replace("分享", "").trim();
		holder.itemText.setText(text);
		return view;
	}

	class ViewHolder {
		private TextView itemText;
	}

}

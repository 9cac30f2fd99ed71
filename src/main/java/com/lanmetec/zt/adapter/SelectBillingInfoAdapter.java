/*
 * Lists bill detail lines, each as a title ending in ":" and an amount followed by "元". The
 * constructor builds its own LayoutInflater from the context. Rows are inflated only when none is
 * recycled, and their two TextViews are cached in a HolderView tag.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.querybillinformation2.DetailGN;
import com.lanmetec.zt.utils.NumberUtils;

import java.util.List;

public class SelectBillingInfoAdapter extends BaseNewAdapter<DetailGN> {
	private LayoutInflater mInflater;
	private HolderView mHolder;
	/**
	 * The divisor used for every fee; each fee is passed with 100 to NumberUtils.divsion before
	 * "元" is appended.
	 */
	private double divsor = 100;

	public SelectBillingInfoAdapter(List<DetailGN> list, Context context) {
		super(list, context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.item_bill_detail, null);
			mHolder = new HolderView();
			mHolder.itemTitle1 = (TextView) view.findViewById(R.id.item_bill_detail_title1);
			mHolder.itemMoney = (TextView) view.findViewById(R.id.item_bill_detail_money);
			view.setTag(mHolder);
		} else {
			mHolder = (HolderView) view.getTag();
		}

		DetailGN detailGN = data.get(i);
		// The colon is appended here, so the item text itself carries no separator.
		mHolder.itemTitle1.setText(detailGN.getItem() + ":");
		mHolder.itemMoney.setText(NumberUtils.divsion(detailGN.getFee(), divsor) + "元");
		return view;
	}

	class HolderView {
		public TextView itemTitle1;
		public TextView itemMoney;
	}

}

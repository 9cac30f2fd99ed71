/*
 * Binds Detailinfo2 items to the same row layout as the bill-sum list. The raw bill id and bill
 * type become the two text lines, and usage is shown as a progress bar. A row is inflated only
 * when no recycled view is passed in, and its widgets are cached in a ViewHolder tag. tv_next is
 * hidden once, at inflation, and nothing here makes it visible again, so recycled rows keep it
 * hidden.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.qrybillvaluesum.Detailinfo2;

import java.util.List;

public class NewBillValueSumAdapter2 extends BaseNewAdapter<Detailinfo2> {
	private ViewHolder holder;

	public NewBillValueSumAdapter2(List<Detailinfo2> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_activity_bill_value_sum, null);
			setView(view);

			holder.item_sum_text1 = (TextView) getViewById(R.id.item_sum_text1);
			holder.item_sum_text2 = (TextView) getViewById(R.id.item_sum_text2);
			holder.tv_next = (TextView) getViewById(R.id.tv_next);
			holder.tv_next.setVisibility(View.GONE);

			holder.progressBar_test1 = (ProgressBar) getViewById(R.id.progressBar_test1);
			// Saved so the bar can return to the layout's drawable after an exhausted item turned
			// it red.
			holder.defaultProgressDrawable = holder.progressBar_test1.getProgressDrawable();

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String billId = data.get(position).getBillId();
		String billType = data.get(position).getBillType();
		String baseValue = data.get(position).getBaseValue();
		String usedValue = data.get(position).getUsedValue();

		holder.item_sum_text1.setText(billId);
		holder.item_sum_text2.setText(billType);

		// Both strings must parse as integers, or NumberFormatException is thrown. If used is at
		// least base, the bar gets a new red ClipDrawable.
		if (Integer.parseInt(usedValue) >= Integer.parseInt(baseValue)) {
			// used up: show a full red bar
			ClipDrawable d = new ClipDrawable(new ColorDrawable(android.graphics.Color.RED), Gravity.LEFT, ClipDrawable.HORIZONTAL);
			holder.progressBar_test1.setProgressDrawable(d);
			holder.progressBar_test1.setProgress(100);
		} else if (holder.progressBar_test1.getProgressDrawable() != holder.defaultProgressDrawable) {
			holder.progressBar_test1.setProgressDrawable(holder.defaultProgressDrawable);
		}

		// The same percentage rule as the summary list applies: 45 used of 60 gives 75.0 and
		// progress 75. A usedValue of "0" gives 0 without dividing, and the result replaces the
		// 100 set for exhausted items.
		if (!"0".equals(usedValue)) {

			double v = Double.parseDouble(usedValue);
			double s = Double.parseDouble(baseValue);
			double i = v / s * 100;
			LogUtils.d("i=" + i);

			int y = (int) i;

			LogUtils.d("y=" + y);
			holder.progressBar_test1.setProgress(y);
		} else {
			holder.progressBar_test1.setProgress(0);
		}
		return view;
	}

	class ViewHolder {

		private TextView item_sum_text1;
		private TextView item_sum_text2;
		private TextView tv_next;
		private ProgressBar progressBar_test1;
		private Drawable defaultProgressDrawable;

	}
}

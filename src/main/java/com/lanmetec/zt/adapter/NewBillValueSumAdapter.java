/*
 * Binds carry-over usage summaries to list rows, each showing two text lines and a progress bar. A
 * row is inflated only when no recycled view is passed in, and its widgets go into a ViewHolder
 * kept as the view tag. The bill id picks the wording and unit: "1" is minutes, "2" is traffic
 * converted with ActivityUtil.getTrafficMB, and "3" is messages. The bar's drawable and progress
 * are both set on every bind, so a recycled row does not keep the red state of the item it showed
 * before.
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
import com.lanmetec.zt.entity.qrybillvaluesum.TransferValueSumEntity;
import com.lanmetec.zt.utils.ActivityUtil;

import java.util.List;

public class NewBillValueSumAdapter extends BaseNewAdapter<TransferValueSumEntity> {

	/**
	 * Reassigned on every getView call, so it only refers to the holder of the row being bound at
	 * that moment.
	 */
	private ViewHolder holder;

	public NewBillValueSumAdapter(List<TransferValueSumEntity> list, Context context) {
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

			holder.progressBar_test1 = (ProgressBar) getViewById(R.id.progressBar_test1);
			// The layout's own progress drawable is saved once per row, so it can be put back
			// after an exhausted item switched the bar to red.
			holder.defaultProgressDrawable = holder.progressBar_test1.getProgressDrawable();

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String billId = data.get(position).getBillId();
		String baseValue = data.get(position).getBaseValue();
		String usedValue = data.get(position).getUsedValue();
		String leftValue = data.get(position).getLeftValue();

		if ("1".equals(billId)) {
			holder.item_sum_text1.setText("您结转至本月通话累计:" + baseValue + "分钟");
			holder.item_sum_text2.setText("当前已使用:" + usedValue + "分钟，剩余通话:" + leftValue + "分钟");
		}
		if ("2".equals(billId)) {
			// Only traffic amounts go through getTrafficMB; minute and message counts are shown as
			// received.
			holder.item_sum_text1.setText("您结转至本月流量累计:" + ActivityUtil.getTrafficMB(baseValue) + "MB");
			holder.item_sum_text2
					.setText("当前已使用:" + ActivityUtil.getTrafficMB(usedValue) + "MB，剩余流量:" + ActivityUtil.getTrafficMB(leftValue) + "MB");
		}
		if ("3".equals(billId)) {
			holder.item_sum_text1.setText("您结转至本月短信累计:" + baseValue + "条");
			holder.item_sum_text2.setText("当前已使用:" + usedValue + "条，剩余短信:" + leftValue + "条");
		}

		// Both values must be integer strings, or Integer.parseInt throws NumberFormatException.
		// When used reaches or passes base, for example 120 used of 100, the bar gets a new red
		// ClipDrawable clipped from the left.
		if (Integer.parseInt(usedValue) >= Integer.parseInt(baseValue)) {
			// used up: show a full red bar
			ClipDrawable d = new ClipDrawable(new ColorDrawable(android.graphics.Color.RED), Gravity.LEFT, ClipDrawable.HORIZONTAL);
			holder.progressBar_test1.setProgressDrawable(d);
			holder.progressBar_test1.setProgress(100);
		} else {
			holder.progressBar_test1.setProgressDrawable(holder.defaultProgressDrawable);
		}

		// The progress is used / base * 100, truncated by the int cast. For example, 30 of 120
		// gives 25.0 and progress 25, and 1 of 3 gives 33.33 and progress 33. A usedValue of
		// exactly "0" skips the division. This value replaces the 100 set above, and ProgressBar
		// clamps anything above its max.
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

	/**
	 * One instance per inflated row, holding its widgets and the layout's default progress
	 * drawable.
	 */
	class ViewHolder {

		private TextView item_sum_text1;
		private TextView item_sum_text2;
		private TextView tv_next;
		private ProgressBar progressBar_test1;
		private Drawable defaultProgressDrawable;

	}

}

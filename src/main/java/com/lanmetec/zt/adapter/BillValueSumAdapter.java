/*
 * Receives per-item callbacks from BillValueSumActivity, which refresh starts by handing this
 * adapter to adapterItemOfData; the context must therefore be that activity. For each item,
 * bvsItemLooper inflates a new row view, voiceInfo records the package name, and bvsItemEnd adds
 * the row to one of two boxes. Both boxes must be set first, and bvsItemLooper and voiceInfo must
 * run before bvsItemEnd or superposition.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmetec.zt.BillValueSumActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;
import com.lanmetec.zt.view.BvsItemView;

/**
 * 账户余量适配器
 */
public class BillValueSumAdapter implements BillValueSumActivity.IBvsItemLooper {
	
	/**
	 * A package name containing this mark is placed in the superposition box.
	 */
	private static final String SUPERPOSITION_MARK = "包";

	private Context context;

	private LinearLayout baseBox;

	private LinearLayout superpositionBox;

	private int count;

	private int index;

	private BvsItemView itemView;

	private String discntName;
	
	public BillValueSumAdapter(Context context){
		this.context = context;
	}
	public void setBaseBox(LinearLayout baseBox) {
		this.baseBox = baseBox;
	}

	public void setSuperpositionBox(LinearLayout superpositionBox) {
		this.superpositionBox = superpositionBox;
	}

	/**
	 * 刷新数据集合
	 */
	public void refresh() {
		((BillValueSumActivity) context).adapterItemOfData(this);
	}

	@Override
	public void count(int count) {
		this.count = count;
	}

	@Override
	public void bvsItemLooper() {
		itemView = (BvsItemView) LayoutInflater.from(context).inflate(R.layout.item_bvs_use_info, null);
	}

	@Override
	public void voiceInfo(BillValueSumEntity entity) {
		discntName = entity.getDiscntName();
	}

	@Override
	public void smsInfo(BillValueSumEntity entity) {}

	@Override
	public void flowInfo(BillValueSumEntity entity) {}

	@Override
	public void bvsItemEnd() {
		// For example, a name that contains the mark goes to superpositionBox; any other name goes
		// to baseBox.
		if (!discntName.contains(SUPERPOSITION_MARK)) {
			baseBox.addView(itemView);
		} else if (discntName.contains(SUPERPOSITION_MARK)) superpositionBox.addView(itemView);
	}

	@Override
	public void superposition(boolean flag) {
		// Shows or hides the whole superposition box and always hides the divider of the row
		// inflated last.
		if (!flag) superpositionBox.setVisibility(View.GONE);
		else superpositionBox.setVisibility(View.VISIBLE);
		itemView.bvsUseLineImg.setVisibility(View.INVISIBLE);
	}

	/**
	 * 填充数据
	 * 
	 * @param discntName
	 * @param totalValue
	 * @param useValue
	 * @param msg
	 */
	private void setPackageInfo(String discntName, String totalValue, String useValue, String msg) {
		itemView.bvsUseName.setText(discntName);
		int maxCount = Integer.parseInt(totalValue);
		int currentCount = Integer.parseInt(useValue);
		itemView.bvsUseProgerss.setMaxCount(maxCount);
		itemView.bvsUseProgerss.setCurrentCount(currentCount);
		itemView.bvsUseMsg.setText(msg);
		if (index == count) itemView.bvsUseLineImg.setVisibility(View.INVISIBLE);
	}
}

/*
 * Answers count, item and id from the public data list, and the id of a row is simply its
 * position. It also looks up children inside the row last passed to setView. It tracks one
 * selected row, whose background switches to a given resource.
 */
package com.lanmetec.zt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the app's list adapters: holds the rows' data, the context and an inflater. Subclasses
 * write only getView.
 */
public abstract class BaseNewAdapter<T> extends BaseAdapter {

	/**
	 * getCount reads this list every time, so call notifyDataSetChanged after changing it.
	 */
	public List<T> data;

	protected Context context;

	protected LayoutInflater inflater;

	/** 当前行的View，getViewById在其中查找子View */
	private View view;

	/** 选中的行，-1 表示没有 */
	private int defSelect = -1;

	/** 每行原来的背景，未选中时恢复 */
	private Map<View, Drawable> defBgs = new WeakHashMap<View, Drawable>();

	public BaseNewAdapter(List<T> data, Context context) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected void setView(View view) {
		this.view = view;
	}

	protected View getViewById(int id) {
		// Throws NullPointerException unless setView was called first.
		return view.findViewById(id);
	}

	/** 设置选中的行并刷新列表 */
	public void setDefSelect(int position) {
		this.defSelect = position;
		notifyDataSetChanged();
	}

	/** 选中的行用resId作背景，其他行恢复原来的背景 */
	protected void setItemSelectBg(View view, int resId, int position) {
		// The first visit records the row's own background, so a recycled row later gets that
		// background back, not the selection resource.
		if (!defBgs.containsKey(view)) {
			defBgs.put(view, view.getBackground());
		}
		if (position == defSelect) {
			view.setBackgroundResource(resId);
		} else {
			view.setBackground(defBgs.get(view));
		}
	}
}

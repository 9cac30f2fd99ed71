/*
 * Builds a full-width, wrap-height PopupWindow from the popup_photo layout. The two photo buttons
 * share the caller's listener, which can tell them apart by view id. The window is focusable, so
 * it receives key events such as back.
 */
package com.lanmetec.zt.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanmetec.zt.R;

/**
 * 照片来源选择框：拍照（R.id.btn_take_photo）和从相册选择（R.id.btn_pick_photo）的点击交给
 * 传入的监听器，取消只关闭选择框。
 */
public class PopupView extends PopupWindow {

	public PopupView(Activity context, View.OnClickListener itemsOnClick) {
		// With a null root the inflated layout's own root layout parameters are ignored, so the
		// window size comes from these arguments.
		super(LayoutInflater.from(context).inflate(R.layout.popup_photo, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View content = getContentView();
		content.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		content.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		content.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// A background lets a touch outside the box close it.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
	}
}

/*
 * Shows the static investment policy layout under a title bar. The head is set up in setupView
 * while setModel does nothing. The back arrow and the hardware back key both finish the screen,
 * and the Menu key is consumed without any effect.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

/**
 * 招商政策说明
 */
public class ZSZCSMActivity extends BaseNewActivity {

	@Override
	public void setupView() {
		configuredCommonHead();
	}

	@Override
	public ZSZCSMActivity setContent() {
		setContentView(R.layout.activity_zszcsm);
		return this;
	}

	@Override
	public void setModel() {
		
	}
	
	// 配置通用标题栏
	private void configuredCommonHead() {
		new HeadHelp(ZSZCSMActivity.this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "招商政策",R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() { ZSZCSMActivity.this.finish(); }
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}
}

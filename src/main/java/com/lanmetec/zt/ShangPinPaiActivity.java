/*
 * Static screen titled 尚品牌: getIntentValue sets the layout and returns true, and setModel builds a
 * header whose back arrow finishes the activity, as the back key also does.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

/**
 * 尚品牌
 *
 */
public class ShangPinPaiActivity extends BaseNewActivity {

	@Override
	public void setupView() {

	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	@Override
	public ShangPinPaiActivity setContent() {
		return this;
	}

	@Override
	public boolean getIntentValue() {
		
		// The layout is set here rather than in setContent, which only returns this.
		setContentView(R.layout.activity_shangpinpai);
		return true;
	}
	
	/**
	 * 显示头部
	 */
	private void configuredCommonHead() {

		// 正常显示
		HeadHelp headHelp = new HeadHelp(this);
		headHelp.setHead(R.drawable.common_head_home_bg,R.drawable.fhjt, "尚品牌", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.finish();
			// Returning false leaves the key unconsumed after finish() has already been requested.
			return false;

		} else if (keyCode == 82) { // 菜单键不处理
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

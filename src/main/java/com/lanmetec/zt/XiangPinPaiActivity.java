/*
 * Shows a fixed page with a header titled "享品牌". The header's back arrow and the back key both
 * close the page, and the menu key is swallowed.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class XiangPinPaiActivity extends BaseNewActivity {

	@Override
	public void setupView() {

	}

	@Override
	public XiangPinPaiActivity setContent() {
		setContentView(R.layout.activity_xiangpinpai);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	// 头布局实现
	private void configuredCommonHead() {
		new HeadHelp(XiangPinPaiActivity.this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "享品牌",
				R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						XiangPinPaiActivity.this.finish();
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page and returns false. Menu returns true so nothing else handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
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

/*
 * Shows a static layout from R.layout.activity_lupp under a common header whose back button closes
 * the activity; it reads no intent extras and binds no views.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class LuPinPaiActivity extends BaseNewActivity {

	@Override
	public LuPinPaiActivity setContent() {
		setContentView(R.layout.activity_lupp);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	/**
	 * Header uses the home background, the fhjt back icon, a fixed title and white text, and its
	 * back listener only finishes this activity.
	 */
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "绿品牌", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						LuPinPaiActivity.this.finish();
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu key is swallowed, and back finishes the activity and returns false without passing
		// the key on to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void setupView() {

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

}

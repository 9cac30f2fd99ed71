/*
 * Shows the common-questions screen: setupView sets a fixed header title and places a CJWTFragment
 * in cjwt_body. Both the header back arrow and the back key open MainActivity and finish this
 * activity.
 */
package com.lanmetec.zt;

import android.content.Intent;
import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.fragment.CJWTFragment;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class CJWTActivity extends BaseNewActivity {

	@Override
	public void setupView() {
		configuredCommonHead();
		getSupportFragmentManager().beginTransaction()
                .replace(R.id.cjwt_body, new CJWTFragment())
                .commit();
	}

	@Override
    public CJWTActivity setContent() {
        setContentView(R.layout.activity_cjwt);
        return this;
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(context, MainActivity.class));
			finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			// 拦截menu键
			return true;
		default:
			// Keys other than back and menu return false without reaching the superclass handler.
			return false;
		}
	}

	private void configuredCommonHead() {
		HeadHelp head = new HeadHelp(this);
		head.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "常见问题", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						startActivity(new Intent(context, MainActivity.class));
						finish();
					}
				});
	}
	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	@Override
	public void setModel() {
	}
}

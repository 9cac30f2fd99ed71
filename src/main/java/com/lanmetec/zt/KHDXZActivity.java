/*
 * Shows the static activity_khdxz layout under the shared header titled for client download; its
 * back arrow closes the screen, and setupView has nothing to bind.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class KHDXZActivity extends BaseNewActivity {
	@Override
	public void setupView() {
	}

	@Override
	public KHDXZActivity setContent() {
		setContentView(R.layout.activity_khdxz);
		return KHDXZActivity.this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void configuredCommonHead() {
		new HeadHelp(KHDXZActivity.this).setHead(
				R.drawable.common_head_home_bg,R.drawable.fhjt,
				"客户端下载", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	//基本方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and returns false, menu is swallowed by returning true, and any
		// other key goes to the default handler.
		if (keyCode ==KeyEvent.KEYCODE_BACK){
			finish();
			return false;
		}
		if(keyCode ==KeyEvent.KEYCODE_MENU){
			return true;
		}else{
			return super.onKeyDown(keyCode,event);
		}
	}

}

/*
 * Opens the 球学会 screen by placing QiuXueHuiJsFragment in R.id.qxu_body under a common header. Both
 * the hardware back key and the header back arrow start MainActivity and then finish this
 * activity, so back always leads to MainActivity.
 */
package com.lanmetec.zt;

import android.content.Intent;
import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.fragment.QiuXueHuiJsFragment;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

/**
 * 球学会
 */
public class QiuXueHuiActivity extends BaseNewActivity {
	@Override
	public void setupView() {
		configuredCommonHead();
		// The fragment is added in setupView, after the header is configured.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.qxu_body, new QiuXueHuiJsFragment()).commit();
	}
	
	@Override
	public QiuXueHuiActivity setContent() {
		setContentView(R.layout.activity_qiuxuehui);
		return this;
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setModel() {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			startActivity(new Intent(context, MainActivity.class));
			finish();
			return true;
		} 
		// Menu is reported as handled. Every other key returns false without reaching super.
		return keyCode == KeyEvent.KEYCODE_MENU;
	}
	
	private void configuredCommonHead(){
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "球学会", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						startActivity(new Intent(context, MainActivity.class));
						finish();
					}
				});
	}
}

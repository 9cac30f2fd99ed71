/*
 * Shows a brand screen that the header back arrow and the hardware back key both close. Its single
 * button opens JiPinPaiActivity.
 */
package com.lanmetec.zt;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class NewJiPinPaiActivity extends BaseNewActivity {
	private Button new_ji_btn2;
	@Override
	public void setupView() {
		new_ji_btn2 = (Button) findViewById(R.id.new_ji_btn2);
	}

	@Override
	public NewJiPinPaiActivity setContent() {
		setContentView(R.layout.activity_new_jipinpai);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();// 头部
		// Each tap starts a new JiPinPaiActivity through an explicit Intent. This screen is not
		// finished, so it stays on the back stack.
		new_ji_btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewJiPinPaiActivity.this, JiPinPaiActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "集品牌", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Unlike back, the menu key is consumed here: the method returns true without calling
			// super.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

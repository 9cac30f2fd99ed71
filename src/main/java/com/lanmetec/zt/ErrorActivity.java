/*
 * Shows an error screen titled with the "name" extra; tapping textView2_error opens LoginActivity
 * with the same classType and closes this screen. Back, either from the header or the key, just
 * closes it.
 */
package com.lanmetec.zt;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class ErrorActivity extends BaseNewActivity {
	private String name;
	private int classType;

	@Override
	public ErrorActivity setContent() {

		setContentView(R.layout.common_login_error);
		return this;
	}

	@Override
	public boolean getIntentValue() {
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		// classType defaults to -1 when absent and is forwarded unchanged to LoginActivity.
		classType = intent.getIntExtra("classType", -1);
		// Returns false when the title extra is missing or empty, so no title is available for the
		// header.
		return !isEmpty(name);
	}

	@Override
	public void setupView() {
	}

	@Override
	public void setModel() {

		configuredCommonHead();

		findViewById(R.id.textView2_error).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ErrorActivity.this, LoginActivity.class);
				intent.putExtra("classType", classType);
				startActivity(intent);
				finish();
			}
		});
	}

	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name, R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and is reported as handled; menu is swallowed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_MENU){
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

/*
 * Shows an "About us" screen where each of three radio buttons switches which of three text views
 * is visible, under a shared header whose back arrow closes it.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class GuanYuActivity extends BaseNewActivity implements View.OnClickListener {
	private RadioButton mButLXWM, mButDZQD, mButFXGK;
	private TextView mText1;
	private TextView mText2;
	private TextView mText3;
	@Override
	public void setupView() {
		mButLXWM = (RadioButton) findViewById(R.id.lxwm);
		mButDZQD = (RadioButton) findViewById(R.id.dzqd);
		mButFXGK = (RadioButton) findViewById(R.id.fxgk);

		mButLXWM.setOnClickListener(this);
		mButDZQD.setOnClickListener(this);
		mButFXGK.setOnClickListener(this);
		mText1 = (TextView) findViewById(R.id.gy_text1);
		mText2 = (TextView) findViewById(R.id.gy_text2);
		mText3 = (TextView) findViewById(R.id.gy_text3);
	}

	@Override
	public GuanYuActivity setContent() {
		setContentView(R.layout.activity_guanyu);
		return GuanYuActivity.this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// Every case leaves exactly one text visible and sets the other two to GONE so they take
		// no space; e.g. tapping dzqd shows only gy_text2.
		switch (v.getId()) {
			case R.id.lxwm:
				mText1.setVisibility(View.VISIBLE);
				mText2.setVisibility(View.GONE);
				mText3.setVisibility(View.GONE);
				break;
			case R.id.dzqd:
				mText1.setVisibility(View.GONE);
				mText2.setVisibility(View.VISIBLE);
				mText3.setVisibility(View.GONE);
				break;
			case R.id.fxgk:
				mText1.setVisibility(View.GONE);
				mText2.setVisibility(View.GONE);
				mText3.setVisibility(View.VISIBLE);
				break;
			// Only the three buttons above use this listener, so the default case just falls back
			// to showing the first text.
			default:
				mText1.setVisibility(View.VISIBLE);
				mText2.setVisibility(View.GONE);
				mText3.setVisibility(View.GONE);
				break;
		}
	}

	private void configuredCommonHead() {
		new HeadHelp(GuanYuActivity.this).setHead(R.drawable.common_head_home_bg,R.drawable.fhjt,
				"关于我们", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	//基本方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes and returns false, menu is consumed by returning true, and any other key
		// goes to the default handler.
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

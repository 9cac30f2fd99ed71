/*
 * Opens a screen with the shared header, reads the saved phone number from SPUtils, and returns on
 * the header button or the hardware back key.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class SelectBalanceActivity extends BaseNewActivity {
	private String mStr_Name,mStr_PhoneNumber;
	private TextView mText_PhoneNumber,mText_CustorName,mText_PayType,mText_SelectTime;

    @Override
    public void setupView() {
    	configuredCommonHead();
    	// Uses an empty string as the default when no phone number has been saved.
    	mStr_PhoneNumber=(String) SPUtils.get(context, "phoneNumber", "");
    }

    @Override
    public SelectBalanceActivity setContent() {
        setContentView(R.layout.activity_select_balance);
        return this;
    }



    @Override
    public void setModel() {
    }

    //物理返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and menu is swallowed; both return false. Any other key goes to
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
            case KeyEvent.KEYCODE_MENU:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    
	/**
	 * 配置公共头
	 */
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,R.drawable.fhjt,mStr_Name,R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				finish();
			}
		});
	}
	@Override
	public boolean getIntentValue() {
		// No extras are required, so the screen always opens.
		return true;
	}
	
	
}

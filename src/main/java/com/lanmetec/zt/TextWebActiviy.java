/*
 * Shows a fixed web page in a WebView with JavaScript and zoom enabled. The page sits under a
 * header titled 分享尚5G whose back arrow finishes the activity, as the back key also does.
 */
package com.lanmetec.zt;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class TextWebActiviy extends BaseNewActivity {

	
	private WebView mWebView;
	
	@Override
	public void setupView() {
		mWebView=(WebView)findViewById(R.id.webView1);
	}

	@Override
	public TextWebActiviy setContent() {
		setContentView(R.layout.activity_webview_try);
		return this;
	}

	@Override
	public void setModel() {
		// 配置头部
		configuredCommonHead();

		// Repeats setupView's lookup, so this method does not depend on setupView having run
		// first.
		mWebView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = mWebView.getSettings();
		// JavaScript is enabled so the page's scripts run.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		mWebView.loadUrl("http://m.mobile.example/zt/html/S5G_indexb.html?code=1");
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	/**
	 * 显示头部
	 */
	private void configuredCommonHead() {

		// 正常显示
		HeadHelp headHelp = new HeadHelp(this);
		headHelp.setHead(R.drawable.common_head_home_bg,R.drawable.fhjt, "分享尚5G", R.color.white,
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
			// The activity is finished rather than the WebView going back through its history, and
			// returning false leaves the key unconsumed.
			return false;
			
		} else if (keyCode == 82) { // 菜单键不处理
			// 82 is KeyEvent.KEYCODE_MENU, and returning true consumes it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

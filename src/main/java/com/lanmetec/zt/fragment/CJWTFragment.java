/*
 * Shows the bundled help page from app assets in a WebView with a progress bar. setupView looks up
 * the two views and casts the host context, then setModel configures the WebView and starts
 * loading, so it needs setupView to have run first. Page progress drives the bar, which hides once
 * loading reaches 100. A separate method installs a touch listener that compares the content
 * height with the scrolled viewport and logs when the bottom is reached.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanmetec.zt.CJWTActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;

public class CJWTFragment extends BaseNewFragment {
	private WebView quhWeb;// WebView
	private ProgressBar pb;// ProgressBar
	private CJWTActivity qxh;

	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cjwt, null);
	}

	@Override
	public void setupView() {
		// Assumes the host context is a CJWTActivity; any other context fails here with
		// ClassCastException.
		qxh = (CJWTActivity) context;
		quhWeb = (WebView) getViewById(R.id.webView_qiu_info);
		pb = (ProgressBar) getViewById(R.id.pb_qiu);
	}

	public void setModel(Bundle savedInstanceState) {
		// 初始化进度条
		pb.setMax(100);
		// 监听加载进度
		quhWeb.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// newProgress runs from 0 to 100, matching the max set above, so the bar fills in
				// proportion to loading.
				pb.setProgress(newProgress);
				if (newProgress == 100) {
					pb.setVisibility(View.GONE);
					// 加载完成
				}
			}
		});
		// 设置 WebView 属性
		quhWeb.setWebViewClient(new WebViewClient());
		WebSettings webSettings = quhWeb.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setUseWideViewPort(false);
		// 加载 web 资源
		quhWeb.loadUrl("file:///android_asset/html/cjwt.html");
	}

	// 监听WebView滑动
	private void webViewScroolChangeListener() {
		quhWeb.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Content height is in CSS pixels, so it is scaled to screen pixels before the
				// comparison, e.g. 1000 at scale 2.0 gives 2000.
				float webViewContentHeight = quhWeb.getContentHeight()
						* quhWeb.getScale();// webview内容的高度
				float webViewCurrentHeight = quhWeb.getHeight()
						+ quhWeb.getScrollY();// 当前webview的高度
				System.out.println("1111111webViewContentHeight="
						+ webViewContentHeight);
				System.out.println("22222222222webViewCurrentHeight="
						+ webViewCurrentHeight);
				// The bottom is reported only when the bottom of the viewport equals the scaled
				// content height exactly, e.g. a height of 800 plus a scrollY of 1200 against
				// 2000.
				if (webViewContentHeight - webViewCurrentHeight == 0) {
					System.out.println("3333333333333WebView滑动到了底端");
				}
				// Returning false leaves the touch unconsumed, so the WebView still scrolls and
				// handles clicks.
				return false;
			}
		});
	}
}

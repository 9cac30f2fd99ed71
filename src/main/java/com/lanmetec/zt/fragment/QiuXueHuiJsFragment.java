/*
 * Shows an introduction page from the app's assets in a WebView, with a progress bar that hides
 * once loading reaches 100. A button replaces the qxu_body container of the hosting
 * QiuXueHuiActivity with QiuXueHuiSQFragment. A touch listener compares the page's scaled content
 * height with the bottom of the visible area and logs when the two are equal.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lanmetec.zt.QiuXueHuiActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;

/**
 * 求学惠简介
 */
public class QiuXueHuiJsFragment extends BaseNewFragment {

	private WebView quhWeb;
	private ProgressBar pb;
	private Button applyZc;
	private QiuXueHuiActivity qxh;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_quixuehuijs, null);
	}

	@Override
	public void setupView() {
		qxh = (QiuXueHuiActivity) context;
		quhWeb = (WebView) getViewById(R.id.webView_qiu_info);
		pb = (ProgressBar) getViewById(R.id.pb_qiu);
		applyZc = (Button) getViewById(R.id.apply_zc);
	}

	@Override
	public void setModel(Bundle saveBundle) {
		// The maximum matches the 0-100 range that WebChromeClient reports, so 100 means fully
		// loaded.
		pb.setMax(100);
		quhWeb.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) { // 载入进度改变而触发
				super.onProgressChanged(view, newProgress);
				pb.setProgress(newProgress);
				if (newProgress == 100) {
					pb.setVisibility(View.GONE);
				}
			}
		});
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
		// to another app.
		quhWeb.setWebViewClient(new WebViewClient());
		quhWeb.getSettings().setJavaScriptEnabled(false);// 禁用js
		quhWeb.getSettings().setAllowFileAccess(false); // 禁止访问文件
		quhWeb.getSettings().setBuiltInZoomControls(false); // 不显示缩放按钮
		quhWeb.getSettings().setSupportZoom(false); // 不支持缩放
		quhWeb.getSettings().setUseWideViewPort(true);//自适应屏幕
		quhWeb.loadUrl("file:///android_asset/html/qxh.html");

		applyZc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			// The replacement is not added to the back stack, so pressing back does not return to
			// this page.
			qxh.getSupportFragmentManager().beginTransaction().replace(R.id.qxu_body, new QiuXueHuiSQFragment()).commit();
			}
		});
		webViewScroolChangeListener();
	}
	
	private void webViewScroolChangeListener(){
		quhWeb.setOnTouchListener(new View.OnTouchListener() { 
			
			@Override 
			public boolean onTouch(View view, MotionEvent e) { 
			
						// Content height is in CSS pixels, so it is multiplied by the scale before
						// being compared with the view's own height plus scroll offset.
						float webViewContentHeight = quhWeb.getContentHeight()*quhWeb.getScale(); 
				// 当前可见区域底部的位置 
				 float webViewCurrentHeight = quhWeb.getHeight() + quhWeb.getScrollY(); 
				  System.out.println("webViewContentHeight="+webViewContentHeight); 
				  System.out.println("webViewCurrentHeight="+webViewCurrentHeight); 
				
				// 可见区域底部与内容高度相等时即滑动到底端 
				 if (webViewContentHeight - webViewCurrentHeight== 0) { 
				  System.out.println("WebView滑动到了底端"); 
				 } 
						 // Returning false leaves the event unconsumed, so the WebView still
						 // scrolls.
						 return false; 
						 } 
						 }); 
	}

}

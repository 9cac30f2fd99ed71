/*
 * Shows a payment page from the app's bundled HTML assets in a WebView, seeded with the order
 * passed in the launching Intent. getIntentValue reads the trade ID, amount and phone number, and
 * setModel builds the page URL from them and attaches the two clients. PayWebViewClient and the
 * isFirstInfo flag let the first asset page load normally. Any later navigation to an asset page
 * closes this screen and opens MainActivity. PayWebChromeClient drives the progress bar and turns
 * JavaScript alerts into native dialogs.
 */
package com.lanmetec.zt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.service.BaseService;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.view.HeadRelativieLayout;

/**<b>支付web界面</b>
 */
public class RechageWebActivity extends BaseNewActivity {

	private WebView mWebView;
	private ProgressBar mBar;
	/**
	 * Stays true until the first asset page finishes loading, and is then cleared for good;
	 * onPageStarted uses it to tell the initial page from a later return to an asset page.
	 */
	private boolean isFirstInfo = true;
	private String tradeId, orderMoney, tradeTypeCode;
	private String chargeMsisdn;
    @Override
    public void setupView() {
        mBar = (ProgressBar) findViewById(R.id.webProgress);
        mWebView = (WebView) findViewById(R.id.rechageWebView);
    }

    @Override
    public RechageWebActivity setContent() {
        setContentView(R.layout.activity_rechage_web);
        return this;
    }

    @Override
    public void setModel() {
    	// mBar and mWebView are used here, so setupView must already have bound them.
    	configuredCommonHead();
    	mBar.setMax(100);
    	mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new PayWebChromeClient());
		mWebView.setWebViewClient(new PayWebViewClient());
		// The query string carries the three Intent extras plus the staff ID and channel code held
		// in BaseService; JavaScript must be enabled first for the page's scripts to read them.
		mWebView.loadUrl("file:///android_asset/html/prepaid_bank_android.html?cztradeId="+tradeId+"&czorderMoney="+orderMoney+"&czchargeMsisdn="+chargeMsisdn+"&staffId="+BaseService.STAFFID+"&channelCode="+BaseService.CHANNELCODE);
		LogUtils.d("充值订单提交参数file:///android_asset/html/prepaid_bank_android.html?cztradeId="+tradeId+"&czorderMoney="+orderMoney+"&czchargeMsisdn="+chargeMsisdn+"&staffId="+BaseService.STAFFID+"&channelCode="+BaseService.CHANNELCODE);
    }

    @Override
    public boolean getIntentValue() {
    	Intent intent = getIntent();
    	if(intent != null) {
    		tradeId = intent.getStringExtra("tradeId");
    		orderMoney = intent.getStringExtra("orderMoney");
    		chargeMsisdn = intent.getStringExtra("chargeMsisdn");
    	}
    	LogUtils.d("=======tradeId:"+tradeId+"====orderMoney:"+orderMoney+"=====chargeMsisdn:"+chargeMsisdn);
        // Succeeds only when all three extras are present and non-empty; a null Intent leaves the
        // fields null and so fails.
        return !isEmpty(tradeId) && !isEmpty(orderMoney) && !isEmpty(chargeMsisdn);
    }

    // 按键监听，任何按键都会关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back with history steps the WebView back and still closes the screen; every other key
    	// also finishes, and false is returned in both cases.
    	if (keyCode == KeyEvent.KEYCODE_BACK
				&& mWebView.canGoBack()) {
    		mWebView.goBack();// 返回前一个页面
    		finish();
    		return false;
    	}
		finish();
    	return false;
    }
    
	/**
	 * 加载充值页面
	 * @param typeCode
	 * @param view
	 */
	private void loadRechage(String typeCode, WebView view) {
		if("210".equals(typeCode)) {
			view.loadUrl("file:///android_asset/html/prepaid_bank_android.html?tradeId="+ tradeId +"&orderMoney=" + orderMoney + "&tradeTypeCode=");
		} else if("240".equals(typeCode)) {
			if(orderMoney.length() != 0) {
				view.loadUrl("file:///android_asset/html/prepaid_bank_android.html?tradeId="+ tradeId +"&orderMoney=" + orderMoney);
			}
		} 
	}

	/**
	 * 配置公共头
	 */
	private void configuredCommonHead() {
		// The header back button mirrors onKeyDown: the activity finishes whether or not the
		// WebView has history.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,R.drawable.fhjt,"订单支付",R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				if(mWebView.canGoBack()) {
		    		mWebView.goBack();// 返回前一个页面
		    		finish();
		    	} else {
					finish();
				}
			}
		});
	}
	
	// 自定义WebViewClient，处理页面加载请求回调
	private class PayWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded into this same WebView rather than handed to another app.
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The first asset page passes through untouched. Once it has finished, any new asset
			// URL, such as the page redirecting back after payment, stops loading, closes this
			// screen and opens MainActivity with R.id.main_body as the "you" extra.
			if (url.startsWith("file:///android_asset") && !isFirstInfo) {
				mWebView.stopLoading();
				finish();
				Intent intent = new Intent();
				intent.putExtra("you", R.id.main_body);
				intent.setClass(context, MainActivity.class);
				startActivity(intent);
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if(url.startsWith("file:///android_asset")) {
				// Clearing the flag only after a full load means redirects during the first load
				// are not treated as a return.
				isFirstInfo = false;
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The WebView's error description is shown to the user as a short toast.
			T.showShort(context, description);
		}
	}

	// 自定义WebChromeClient
	private class PayWebChromeClient extends WebChromeClient {
		// 处理加载进度变化
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			mBar.setProgress(newProgress);
			// 如果加载完成就隐藏进度条
			if (newProgress == 100) {
				// Nothing in this class makes the bar visible again, so it stays hidden for later
				// page loads.
				mBar.setVisibility(View.GONE);
			}
		}

	    @Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, final JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		// 处理JS的警告对话框
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(message);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							result.confirm();
						}
					});
			// Not cancelable, so the only way out is the button, which calls result.confirm().
			// Returning true tells the WebView the alert is handled, so the page's script waits
			// until then.
			builder.setCancelable(false);
			builder.create().show();
			return true;
		}
	}
}

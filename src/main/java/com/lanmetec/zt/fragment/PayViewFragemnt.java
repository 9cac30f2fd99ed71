/*
 * Shows the payment page for a finished order in a WebView, built from values that earlier steps
 * cached in SPUtils. setModel reads the trade type, pay trade id and fee sum, then loads a bundled
 * HTML page with those values as query parameters. It then deletes the cached ids and fee, and
 * onDestroyView deletes them again.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.utils.SPUtils;

/**
 * 支付
 *
 */
public class PayViewFragemnt extends BaseNewFragment{


	private String tradeTypeCode;
	private WebView mWebView;
	private String mStr_TradeId, mStr_TradeTypeCode;
	private String mStr_PayMoney;// 总共需要的缴费金额，包括套餐费用
	private double mDouble_OrderMoney;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.choose_number_pay, null);
	}

	@Override
	public void setupView() {
		mWebView = (WebView) getViewById(R.id.rechageWebView);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {
		mStr_TradeTypeCode = (String) SPUtils.get(context, "tradeTypeCode", "");
		mStr_TradeId = (String) SPUtils.get(context, "payTradeId", "");
		mStr_PayMoney = (String) SPUtils.get(context, "feeSum", "");

		LogUtils.d("---->PayViewFragment parmas:"+mStr_TradeId+"-->=====mStr_PayMoney:"+mStr_PayMoney+"======mStr_TradeTypeCode:"+mStr_TradeTypeCode);
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		mWebView.setWebViewClient(new WebViewClient());
		
		// The page loads before the cache keys are removed, because the values have already been
		// copied into fields.
		loadRechage(mStr_TradeTypeCode,mWebView);
		
		//删除缓存数据
		SPUtils.remove(context, "payTradeId");
		SPUtils.remove(context, "tradeId");
		SPUtils.remove(context, "feeSum");
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the same three keys as setModel when the view is torn down.
		SPUtils.remove(context, "payTradeId");
		SPUtils.remove(context, "tradeId");
		SPUtils.remove(context, "feeSum");
	}

	private void loadRechage(String tradeTypeCode,WebView webView){
		// Only trade type "210" loads a page; any other code, including an empty one, leaves the
		// WebView blank. For trade id T, fee 5000 and type 210, the URL ends
		// ?xhtradeId=T&xhorderMoney=5000&xhtradeTypeCode=210.
		if("210".equals(tradeTypeCode)){
			webView.loadUrl("file:///android_asset/html/prepaid_bank_android.html?xhtradeId="+mStr_TradeId+"&xhorderMoney="+mStr_PayMoney+"&xhtradeTypeCode="+mStr_TradeTypeCode);
		}
	}
}

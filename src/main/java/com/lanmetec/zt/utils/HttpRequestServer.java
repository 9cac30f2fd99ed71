/*
 * Sends a JSON object by HTTP POST to a given URL and parses the reply body as JSON. request
 * stores the URL in a static field and calls requestServer while holding the class lock, so
 * concurrent requests can't swap URLs. requestServer adds the staff id and channel code from
 * BaseService to the caller's object. It then posts the object as UTF-8 text with a fresh client
 * and returns the parsed reply only for status 200.
 */
package com.lanmetec.zt.utils;

import android.os.StrictMode;

import com.lanmetec.zt.service.BaseService;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestServer {
	private static String url = ""; // 请求地址
	
	// 连接超时时间
    private static final int REQUEST_TIMEOUT = 1000;
    // 读取超时时间
    private static final int SO_TIMEOUT = 5000;
    
	/**
	 * 请求服务
	 * @param url 访问接口
	 * @return
	 */
	public JSONObject request(String url,JSONObject requestJson) throws ClientProtocolException, JSONException, IOException {

		synchronized (HttpRequestServer.class) {
			HttpRequestServer.url = url;
			// 请求服务
			return requestServer(requestJson);
		}
	}

	private JSONObject requestServer(JSONObject requestJson) throws JSONException, ClientProtocolException, IOException {

		// 允许在主线程进行网络请求
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.permitAll().penaltyLog().build());
		JSONObject responJson = null;
		// 访问URL
		requestJson.put(BaseService.staffid, BaseService.STAFFID);
		requestJson.put(BaseService.channelCode,BaseService.CHANNELCODE);
		HttpPost httppost = new HttpPost(url);
		HttpEntity entity = new StringEntity(requestJson.toString(), "utf-8");
		httppost.setEntity(entity); // 设置请求参数
		HttpClient client = getHttpClient();
		try {
			HttpResponse response = client.execute(httppost); // 发送请求并获得响应参数
			// Any status other than 200 returns null; a body that isn't a JSON object throws
			// JSONException to the caller.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity(), "utf-8"); // 获得响应信息
				responJson = new JSONObject(result);
			}
		} finally {
			// Each call builds its own client, so shutting down its connection manager here frees
			// the connection whether execute succeeded or threw.
			client.getConnectionManager().shutdown();
		}
		return responJson;
	}
	
	private HttpClient getHttpClient() {
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, REQUEST_TIMEOUT );
        HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
        HttpClient client = new DefaultHttpClient(httpParameters);
        return client;
    }
}

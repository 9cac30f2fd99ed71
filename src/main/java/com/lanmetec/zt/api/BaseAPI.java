/*
 * Sends one HTTP request per doPost or doGet through a DefaultHttpClient owned by the instance. A
 * subclass must call setMethod before either one, since encodeUrl reads that address. Form values
 * come from a list or, through toNameValuePairs, from the fields of a parameter object. execute
 * copies the saved cookies to the request host and reads the body as UTF-8. A parsed JSON object
 * goes to handlerResult, and its return value is kept for getHandleResult; any other outcome goes
 * to handlerError.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.BaseHttpParam;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有接口的基类: 子类在构造方法中调用setMethod(完整地址)，并在handlerResult中解析返回的JSON。
 * doPost/doGet 发送请求; HTTP 200 且返回体是JSON对象时交给handlerResult并返回true，否则返回false。
 */
public abstract class BaseAPI implements HttpAPI {

	private static final String CHARSET = "UTF-8";
	/**
	 * Timeouts in milliseconds: 15 * 1000 = 15000 to connect, and 30 * 1000 = 30000 to wait for
	 * data on an open connection.
	 */
	private static final int CONNECTION_TIMEOUT = 15 * 1000;
	private static final int SO_TIMEOUT = 30 * 1000;

	protected Context context;

	/** 请求地址(含查询串) */
	private String method;
	/** 表单参数 */
	private List<NameValuePair> params;
	/** 需要发送的cookie */
	private List<Cookie> cookies;
	/** handlerResult返回的结果 */
	private Object handleResult;

	/**
	 * One client per instance, so its cookie store, including cookies the server sets, lasts
	 * across every call on this object.
	 */
	private DefaultHttpClient httpClient;

	public BaseAPI(Context context) {
		this.context = context;
		this.params = new ArrayList<NameValuePair>();
		this.httpClient = createHttpClient();
	}

	public BaseAPI(Context context, List<NameValuePair> params) {
		this(context);
		// A null list keeps the empty one. A given list is stored as the same object, so the
		// caller's later changes show up in the next request.
		if (params != null) {
			this.params = params;
		}
	}

	public BaseAPI(Context context, BaseHttpParam param) {
		this(context);
		this.params = toNameValuePairs(param);
	}

	private DefaultHttpClient createHttpClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		return client;
	}

	/**
	 * 参数对象的字段(非空值)作为表单参数
	 */
	private static List<NameValuePair> toNameValuePairs(BaseHttpParam param) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (param == null) {
			return list;
		}
		Class<?> cls = param.getClass();
		// Walks from the runtime class up to Object, excluding Object itself, so fields inherited
		// from BaseHttpParam are sent too, after the subclass's own.
		while (cls != null && cls != Object.class) {
			for (Field field : cls.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || field.isSynthetic()) {
					continue;
				}
				Class<?> type = field.getType();
				// Only primitive, text, number, Boolean and Character fields are sent; fields
				// holding lists or other objects are left out silently.
				if (!type.isPrimitive() && !CharSequence.class.isAssignableFrom(type)
						&& !Number.class.isAssignableFrom(type) && type != Boolean.class
						&& type != Character.class) {
					continue;
				}
				try {
					field.setAccessible(true);
					Object value = field.get(param);
					// Primitive fields arrive boxed and are never null, so an int left at 0 is
					// still sent as "0"; String.valueOf turns true into "true".
					if (value != null) {
						list.add(new BasicNameValuePair(field.getName(), String.valueOf(value)));
					}
				} catch (Exception e) {
					LogUtils.e("BaseAPI param " + field.getName() + ": " + e);
				}
			}
			cls = cls.getSuperclass();
		}
		return list;
	}

	/**
	 * @param method 完整的请求地址，可带查询串
	 */
	protected void setMethod(String method) {
		this.method = method;
	}

	public DefaultHttpClient getHttpClient() {
		return httpClient;
	}

	public void setCookies(List<Cookie> cookies) {
		this.cookies = cookies;
	}

	protected List<Cookie> getCookies() {
		return cookies;
	}

	public Object getHandleResult() {
		return handleResult;
	}

	protected boolean checkStrEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/**
	 * POST: 查询串在地址中，参数列表作为表单(UTF-8)发送
	 */
	public boolean doPost() throws Exception {
		HttpPost post = new HttpPost(encodeUrl(method));
		post.setEntity(new UrlEncodedFormEntity(params, CHARSET));
		return execute(post);
	}

	/**
	 * GET: 只发送地址中的查询串
	 */
	public boolean doGet() throws Exception {
		return execute(new HttpGet(encodeUrl(method)));
	}

	private boolean execute(HttpUriRequest request) throws Exception {
		// Cookies go into the client's store before sending, so this request already carries them.
		addCookies(request.getURI());
		LogUtils.d("BaseAPI request " + request.getMethod() + " " + request.getURI() + " " + params);
		int status;
		String body;
		try {
			HttpResponse response = httpClient.execute(request);
			status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			body = entity == null ? "" : EntityUtils.toString(entity, CHARSET);
		} catch (IOException e) {
			LogUtils.e("BaseAPI " + method + " failed: " + e);
			handlerError(errorJson(-1, null));
			return false;
		}
		LogUtils.d("BaseAPI response " + status + " " + body);
		JSONObject json = null;
		try {
			// Trimming allows surrounding whitespace. An empty body or a JSON array fails to
			// parse, leaves json null and is treated as an error.
			json = new JSONObject(body.trim());
		} catch (JSONException e) {
			// 返回体不是JSON对象
		}
		// A non-200 reply with a JSON body still goes to handlerError; for example, 500 with
		// {"msg":"x"} becomes {"msg":"x","statusCode":500}.
		if (status != 200 || json == null) {
			handlerError(errorJson(status, json));
			return false;
		}
		// Set only on success, so a failed call leaves the previous value in place.
		handleResult = handlerResult(json);
		return true;
	}

	private static JSONObject errorJson(int status, JSONObject body) throws JSONException {
		JSONObject error = body != null ? body : new JSONObject();
		// Adds the status to the parsed body itself, replacing any statusCode key the server sent.
		error.put("statusCode", status);
		return error;
	}

	/**
	 * 请求失败: 记录日志并返回HTTP状态码(连接失败时为-1)
	 */
	@Override
	public int handlerError(JSONObject jsonError) throws JSONException, Exception {
		int status = jsonError.optInt("statusCode", -1);
		LogUtils.e("BaseAPI " + method + " error, status " + status + ": " + jsonError);
		return status;
	}

	/**
	 * 保存的cookie发往当前请求的主机(各接口分布在不同主机上)
	 */
	private void addCookies(URI uri) {
		if (cookies == null || uri.getHost() == null) {
			return;
		}
		for (Cookie cookie : new ArrayList<Cookie>(cookies)) {
			BasicClientCookie c = new BasicClientCookie(cookie.getName(), cookie.getValue());
			// Re-homing each cookie to the request host with path "/" makes the store send it to
			// whichever host the address names.
			c.setDomain(uri.getHost());
			c.setPath("/");
			c.setExpiryDate(cookie.getExpiryDate());
			httpClient.getCookieStore().addCookie(c);
		}
	}

	/**
	 * 查询串中的值没有统一编码(中文、空格等)，这里把不能直接出现在URI中的字符按UTF-8编码;
	 * 已编码的 %XX 保持不变
	 */
	static String encodeUrl(String url) throws UnsupportedEncodingException {
		int q = url.indexOf('?');
		if (q < 0) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url.substring(0, q + 1));
		String query = url.substring(q + 1);
		for (int i = 0; i < query.length(); i++) {
			char ch = query.charAt(i);
			// Letters, digits and URI-safe punctuation pass through unchanged; '#' and space do
			// not, so a space becomes %20.
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
					|| "-._~!$&'()*+,;=:@/?".indexOf(ch) >= 0) {
				sb.append(ch);
			} else if (ch == '%' && i + 2 < query.length() && isHex(query.charAt(i + 1))
					&& isHex(query.charAt(i + 2))) {
				sb.append(ch);
			} else {
				int end = i + 1;
				if (Character.isHighSurrogate(ch) && end < query.length()) {
					end++;
				}
				// Other characters are written as their UTF-8 bytes; for example "中" becomes
				// %E4%B8%AD, and a lone '%' becomes %25.
				for (byte b : query.substring(i, end).getBytes(CHARSET)) {
					sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
							.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
				}
				// Steps past the low half of a surrogate pair, which was encoded together with the
				// high half.
				i = end - 1;
			}
		}
		return sb.toString();
	}

	private static boolean isHex(char ch) {
		// Character.digit also accepts non-ASCII digits, so ch < 128 keeps only ASCII 0-9, a-f and
		// A-F.
		return Character.digit(ch, 16) >= 0 && ch < 128;
	}

	@Override
	public abstract Object handlerResult(JSONObject json) throws JSONException;

}

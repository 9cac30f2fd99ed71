// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils, which no registry serves: holds the
// timeouts and retry count, and starts real HTTP transfers (see http/HttpHandler) for download
// and send.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class HttpUtils {

    private int connectTimeout;
    private int soTimeout;
    private int retryCount;

    public HttpUtils(int connTimeout) {
        this.connectTimeout = connTimeout;
        this.soTimeout = connTimeout;
    }

    public HttpUtils configRequestRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    /**
     * Downloads url into target (parent directories are created). With autoResume an existing
     * partial file is continued; with autoRename the file takes the name the server gives in
     * Content-Disposition.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callBack) {
        return new HttpHandler<File>("GET", url, null, target, autoResume, autoRename,
                connectTimeout, soTimeout, retryCount, callBack);
    }

    /** Sends the request (a POST with file parts goes as multipart/form-data); the body is handed on as a String. */
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        return new HttpHandler<T>(method.name(), url, params, null, false, false,
                connectTimeout, soTimeout, retryCount, callBack);
    }
}

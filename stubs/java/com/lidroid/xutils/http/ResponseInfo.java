// Stand-in for xUtils 2 (com.lidroid.xutils) ResponseInfo, which no registry serves: the result of
// a finished transfer (the downloaded File, or the response body as a String).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}

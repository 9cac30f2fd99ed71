// Stand-in for xUtils 2 (com.lidroid.xutils) RequestCallBack, which no registry serves: the
// callbacks of one transfer, all called on the main thread. rate is the least number of
// milliseconds between two onLoading calls (the last progress step is always reported).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    private static final int DEFAULT_RATE = 1000;

    private final int rate;

    public RequestCallBack() {
        this(DEFAULT_RATE);
    }

    public RequestCallBack(int rate) {
        this.rate = rate;
    }

    public final int getRate() {
        return rate;
    }

    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}

// Stand-in for xUtils 2 (com.lidroid.xutils) HttpException, which no registry serves: the failure
// handed to RequestCallBack.onFailure, with the HTTP status (or 0 for I/O errors) as its code.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

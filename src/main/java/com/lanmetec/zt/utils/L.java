/*
 * Wraps android.util.Log so every log call can be switched off through the static isDebug flag.
 * The one-argument forms use the tag AppLog; the two-argument forms use a caller's tag.
 */
package com.lanmetec.zt.utils;

import android.util.Log;

/**
 * Log统一管理类
 */
public class L {
    /**
     * Throwing here stops even reflection from creating an instance; the class is used only
     * through its static methods.
     */
    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isDebug = true;// 是否需要打印log
    private static final String TAG = "AppLog";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
}

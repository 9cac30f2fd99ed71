// Stand-in for xUtils 2 (com.lidroid.xutils) LogUtils, which no registry serves: static switches
// per level and logging through android.util.Log, tagged with the calling class.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    private LogUtils() {
    }

    /** Simple name of the class that called the public log method. */
    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "LogUtils";
        }
        String name = trace[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    public static void d(String content) {
        if (allowD) Log.d(tag(), String.valueOf(content));
    }

    public static void e(String content) {
        if (allowE) Log.e(tag(), String.valueOf(content));
    }

    public static void e(String content, Throwable tr) {
        if (allowE) Log.e(tag(), String.valueOf(content), tr);
    }

    public static void i(String content) {
        if (allowI) Log.i(tag(), String.valueOf(content));
    }

    public static void v(String content) {
        if (allowV) Log.v(tag(), String.valueOf(content));
    }

    public static void w(String content) {
        if (allowW) Log.w(tag(), String.valueOf(content));
    }

    public static void wtf(String content) {
        if (allowWtf) Log.wtf(tag(), String.valueOf(content));
    }
}

/*
 * Toast helpers with a global on/off switch and a 2-second throttle. Every show method builds a
 * toast and then shows it only if more than 2000 ms have passed since the last shown toast.
 * Otherwise the new toast is cancelled before it appears. mToast and mExitTime are shared across
 * all the methods, so the throttle applies across short, long and custom durations alike.
 */
package com.lanmetec.zt.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Description: Toast提示工具类，提供提示工具方法<br>
 */
public class T {

    private T() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static Toast mToast;
    private static long mExitTime = 0;
	/**
	 * When false, every show method returns before building a toast.
	 */
	public static boolean isShow = true;

    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            return;
        }
        // Example: a toast shown at 0 ms blocks a call at 1500 ms, which leaves mExitTime at 0; a
        // call at 2100 ms is shown.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            // mToast was just replaced by the new toast, so this cancels only the unshown one, and
            // the toast already on screen stays visible.
            cancel();
        }
    }

    public static void showShort(Context context, int message) {
        if (isShow) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            cancel();
        }
    }

    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            cancel();
        }
    }

    public static void showLong(Context context, int message) {
        if (isShow) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            cancel();
        }
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
			mToast = Toast.makeText(context, message, duration);
        } else {
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            cancel();
        }
    }

    public static void show(Context context, int message, int duration) {
        if (isShow) {
			mToast = Toast.makeText(context, message, duration);
        } else {
            return;
        }
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mToast.show();
            mExitTime = System.currentTimeMillis();
        } else {
            cancel();
        }
    }

    private static void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

}

/*
 * Runs code once runtime permissions are held. Missing permissions are requested under a request
 * code that keys the granted/denied pair in a static SparseArray. The host Activity must forward
 * its onRequestPermissionsResult here so the pair can be found, removed and run.
 */
package com.lanmetec.zt.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限: 已全部授权时立即执行granted，否则申请权限，结果由onRequestPermissionsResult分发
 */
public class PermissionHelper {

	private static final int REQUEST_CODE_BASE = 0x3A00;
	private static int nextRequestCode = REQUEST_CODE_BASE;
	private static final SparseArray<Runnable[]> callbacks = new SparseArray<Runnable[]>();

	public static void runOnPermissionGranted(Activity activity, Runnable granted, Runnable denied,
			String... permissions) {
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			if (granted != null) {
				granted.run();
			}
			return;
		}
		int requestCode;
		synchronized (callbacks) {
			// Codes cycle through 0x3A00..0x3AFF, 256 values, then restart at the base; if 256
			// newer requests are made while one is still pending, that request's pair is replaced.
			requestCode = nextRequestCode++;
			if (nextRequestCode > REQUEST_CODE_BASE + 0xFF) {
				nextRequestCode = REQUEST_CODE_BASE;
			}
			callbacks.put(requestCode, new Runnable[] { granted, denied });
		}
		ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Runnable[] pair;
		synchronized (callbacks) {
			pair = callbacks.get(requestCode);
			if (pair == null) {
				return;
			}
			// Removing the entry makes each pair run at most once, and a repeated or unknown code
			// returns early.
			callbacks.remove(requestCode);
		}
		// An empty result array, as when the request is cancelled, counts as denied, and so does
		// any single refusal.
		boolean allGranted = grantResults != null && grantResults.length > 0;
		if (allGranted) {
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					allGranted = false;
					break;
				}
			}
		}
		Runnable callback = allGranted ? pair[0] : pair[1];
		if (callback != null) {
			callback.run();
		}
	}
}

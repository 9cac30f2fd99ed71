/*
 * Minimal BaseService subclass whose protected constructor only passes the context up.
 */
package com.lanmetec.zt.service;

import android.content.Context;

public class TempService extends BaseService {

	protected TempService(Context context) {
		super(context);
	}
}

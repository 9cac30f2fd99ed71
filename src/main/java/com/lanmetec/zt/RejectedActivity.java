/*
 * Keeps the parent's empty FrameLayout and its setModel; only the fragment placed into
 * order_fr_layout changes.
 */
package com.lanmetec.zt;

import android.support.v4.app.Fragment;

import com.lanmetec.zt.fragment.RejectedFragment;

/**
 * 实名补登记审核不通过后重新提交：承载RejectedFragment，在FillReaNameSMRZActivity的同一框架中。
 * RejectedFragment读取FillRealNameRegistrationActivity静态的PhoneNumber、tradeId。
 */
public class RejectedActivity extends FillReaNameSMRZActivity {

	@Override
	protected Fragment hostedFragment() {
		return new RejectedFragment();
	}
}

/*
 * Replaces the parent screen's layout with a bare FrameLayout and places one fragment into it
 * during setModel. setupView is left empty, so none of the parent's view setup runs. Subclasses
 * override only hostedFragment to show a different fragment.
 */
package com.lanmetec.zt;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.lanmetec.zt.fragment.FillReaNameSMRZFragment;

/**
 * 实名补登记提交：承载FillReaNameSMRZFragment。它是FillRealNameRegistrationActivity，
 * 因为FillReaNameSMRZFragment把宿主当作FillRealNameRegistrationActivity并读取其静态的PhoneNumber；
 * 父类的查询不再重复执行。
 */
public class FillReaNameSMRZActivity extends FillRealNameRegistrationActivity {

	@Override
	public FillReaNameSMRZActivity setContent() {
		FrameLayout layout = new FrameLayout(this);
		layout.setId(R.id.order_fr_layout);
		setContentView(layout);
		return this;
	}

	@Override
	public void setupView() {
	}

	@Override
	public void setModel() {
		replaceFragment(R.id.order_fr_layout, hostedFragment());
	}

	/** The fragment this screen shows in R.id.order_fr_layout. */
	protected Fragment hostedFragment() {
		return new FillReaNameSMRZFragment();
	}
}

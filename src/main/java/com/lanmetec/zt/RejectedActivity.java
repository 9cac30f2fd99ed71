package com.lanmetec.zt;

import android.widget.FrameLayout;

import com.lanmetec.zt.fragment.RejectedFragment;

/**
 * 实名补登记审核不通过后重新提交：承载RejectedFragment。它是FillRealNameRegistrationActivity，
 * 因为RejectedFragment把宿主当作FillRealNameRegistrationActivity并读取其静态的PhoneNumber、tradeId；
 * 父类的查询不再重复执行。
 */
public class RejectedActivity extends FillRealNameRegistrationActivity {

	@Override
	public RejectedActivity setContent() {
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
		replaceFragment(R.id.order_fr_layout, new RejectedFragment());
	}
}

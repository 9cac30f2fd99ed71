/*
 * Setup steps an activity implements: set content, read intent values, build views, load the
 * model.
 */
package com.lanmetec.zt.base;

public interface ActivityPageSetting {
	/** 设置setContentView */
	BaseNewActivity setContent();

	boolean getIntentValue();

	/** 设置view */
	void setupView();

	/** model */
	void setModel();

}

package com.lanmetec.zt.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for a fragment page: build the root view from an inflater, set up its views, take a
 * Bundle of data, and look up a typed child view by id.
 */
public interface FragmentPageSetting {

    public View setContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState);

    public void setupView();

    public void setModel(Bundle data);

    public <T extends View> T getViewById(int id);
}

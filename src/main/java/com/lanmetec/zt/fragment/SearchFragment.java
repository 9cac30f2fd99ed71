/*
 * Acts as a tab host: radio buttons swap a child fragment into fw_body, one per service tab.
 * setupView wires the three used buttons, setModel shows the query tab first, and each click calls
 * chooseFragment with the button's ID.
 */
package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;

public class SearchFragment extends BaseNewFragment implements android.view.View.OnClickListener {
    private RadioButton fw_cx,fw_bl,fw_cz,fw_kf;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searchs, null);
    }

    @Override
    public void setupView() {
        fw_cx=getViewById(R.id.fw_cx);
        fw_bl=getViewById(R.id.fw_bl);
        fw_kf=getViewById(R.id.fw_kf);
        fw_cx.setOnClickListener(this);
        fw_bl.setOnClickListener(this);
        fw_kf.setOnClickListener(this);
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        // -1 matches no button ID, so the default branch shows the query tab.
        chooseFragment(-1);
    }
    /**
     * Any unknown ID falls back to the query tab; each call builds a new child fragment.
     */
    public void chooseFragment(int viewId) {
        FragmentManager manager=getChildFragmentManager();
        /*当在Fragment中获取 FragmentManager 时，需要使用getChildFragmentManager，而不是 getFragmentManager！*/
        FragmentTransaction transaction=manager.beginTransaction();
        switch (viewId) {
            case R.id.fw_cx :
                // replace removes whatever child is in fw_body, so only one tab's fragment is
                // attached at a time.
                transaction.replace(R.id.fw_body, new FXCXFragment(), "FXCX");
                break;
            case R.id.fw_bl:
                transaction.replace(R.id.fw_body, new FXBLFragment(), "FXBL");
                break;
            case R.id.fw_kf:
                transaction.replace(R.id.fw_body, new FXKFFragment(), "FXKF");
                break;

            default:
                transaction.replace(R.id.fw_body, new FXCXFragment(), "FXCX");
                break;
        }
        // commit schedules the transaction; the swap happens on a later pass of the main thread.
        transaction.commit();
    }
    @Override
    public void onClick(View v) {
       chooseFragment(v.getId());

    }
}

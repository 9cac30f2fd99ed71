/*
 * Exposes four child views of an inflated item layout as public fields for callers to fill in
 * directly. initViews looks them up by id. It runs from every constructor and again in
 * onFinishInflate, and only that last call can find the children, since they are added after
 * construction during inflation.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetec.zt.R;

public class BvsItemView extends LinearLayout {

    public TextView bvsUseName;
    public ProgressView bvsUseProgerss;
    public TextView bvsUseMsg;
    public ImageView bvsUseLineImg;

    public BvsItemView(Context context) {
        super(context);
        initViews();
    }

    public BvsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BvsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Before inflation finishes, these lookups return null, so the fields can be used only after
     * onFinishInflate.
     */
    private void initViews() {
        bvsUseName = (TextView) findViewById(R.id.item_bvs_use_name);
        bvsUseProgerss = (ProgressView) findViewById(R.id.item_bvs_use_progress);
        bvsUseMsg = (TextView) findViewById(R.id.item_bvs_use_msg);
        bvsUseLineImg = (ImageView) findViewById(R.id.item_bvs_use_line_img);
    }
}

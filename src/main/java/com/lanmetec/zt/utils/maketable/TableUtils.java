/*
 * Builds a table of TextViews inside a LinearLayout from objects whose values are read by
 * ReflectUtils. One object supplies the header row and a list supplies the data rows. makeTable
 * adds the header row to parent, then a ScrollView holding one horizontal row per list item, with
 * each cell given an equal share of the screen width. dealReflectObject turns each object into a
 * list of values, held in the shared titles or contents field while its row is built.
 */
package com.lanmetec.zt.utils.maketable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanmetec.zt.R;

import java.util.List;

/**
 * 反射机制展示表格
 * @param <L>
 */
public class TableUtils<L> {

    private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private final int FP = LinearLayout.LayoutParams.FILL_PARENT;
    /**
     * One params object is shared by every cell; setSingelTable sets weight 1 on it each time, so
     * all cells get equal weight.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WC, FP);
    private static final int HEAN = 0x11; //用于区分是否是表头
    /**
     * A new ReflectUtils replaces this for every object read, so clearSaveResult acts on the one
     * for the row just built.
     */
    private ReflectUtils<L> reflect = null;
    private List<Object> titles = null;
    private List<Object> contents = null;
    private static final int HEADTYPE = 0x12; //用于区分表头
    private static final int CONTENTTYPE = 0x13; //用于区分内容
    private Context mContext;
    /**
     * The full display width in pixels, read once in the constructor.
     */
    private int screenWidth;


    public TableUtils(Context context) {

        this.mContext = context;
        screenSize(context);
    }

    /**
     * @param head       表头属性
     * @param tableArray 表格内容集合
     * @param parent     外层容器
     */
    public void makeTable(L head, List<L> tableArray, LinearLayout parent) {
        // The header is added to parent before the ScrollView, so it sits above the rows and
        // outside the scrolling area.
        setTableHead(head, parent);
        setTableRowCol(tableArray, parent);
    }


    /**
     * 行结构布局
     *
     * @param tableArray 数据区域
     * @param parent     外层布局
     */
    private void setTableRowCol(List<L> tableArray, LinearLayout parent) {

        ScrollView mScrollView = new ScrollView(mContext);
        mScrollView.setLayoutParams(new LinearLayout.LayoutParams(FP, WC));

        LinearLayout mContentLayout = new LinearLayout(mContext);
        mContentLayout.setLayoutParams(new LinearLayout.LayoutParams(FP, WC));
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mContentLayout.setBackgroundColor(mContext.getResources().getColor(android.R.color.holo_red_light));
        mScrollView.addView(mContentLayout);

        // Each list item becomes one row whose cell count is the number of values read from that
        // item.
        for (int i = 0; i < tableArray.size(); i++) {
            contents = dealReflectObject(tableArray.get(i));
            LinearLayout mRowLayout = new LinearLayout(mContext);
            mRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < contents.size(); j++) {
                mRowLayout.addView(setSingelTable(CONTENTTYPE, j, contents));
            }
            mContentLayout.addView(mRowLayout);

            //调用对象的回收对象方法，释放引用，供jvm回收
            reflect.clearSaveResult();
        }
        parent.addView(mScrollView);

    }

    /**
     * 表头
     *
     * @param head
     * @param parent
     */
    private void setTableHead(L head, LinearLayout parent) {
        // head must be non-null and readable, because the result is iterated without a null check.
        titles = dealReflectObject(head);
        LinearLayout mTitleLayout = new LinearLayout(mContext);
        mTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < titles.size(); i++) {
            mTitleLayout.addView(setSingelTable(HEADTYPE, i, titles));
        }
        parent.addView(mTitleLayout);
        //调用对象的回收对象方法，释放引用，供jvm回收
        reflect.clearSaveResult();
    }

    /**
     * 单个表格控件
     *
     * @return
     */
    private TextView setSingelTable(int type, int position, List<Object> objects) {
        params.weight = 1;
        TextView mTV = new TextView(mContext);
        mTV.setLayoutParams(params);
        // The width is split by the number of values in the row, e.g. a 1080 px screen with 4
        // values gives 270 px per cell.
        mTV.setWidth(screenWidth / objects.size());
        mTV.setGravity(Gravity.CENTER);
        mTV.setPadding(0, 10, 0, 10);
        mTV.setTextColor(Color.BLACK);
        if (type == HEADTYPE) {
            mTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTV.setBackgroundResource(R.drawable.bg_shape_table);
        } else {
            mTV.setBackgroundResource(R.drawable.bg_shape_table_content);
        }
        // A cell's text is the value's toString().
        mTV.setText(objects.get(position).toString());
        return mTV;
    }

    /**
     * 处理反射对象信息
     *
     * @param object
     * @return
     */
    private List<Object> dealReflectObject(L object) {
        // Returns null when the object is null or when reading its values throws; the exception is
        // only printed.
        if (null != object) {
            try {
                reflect = new ReflectUtils<L>();
                reflect.getObjectValue(object);
                return reflect.getSaveResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;

    }


    /**
     * 获取手机屏幕的宽度
     */
    private void screenSize(Context context) {
        // Reads the default display's metrics, so the width is the whole screen, not the parent's
        // width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }


}

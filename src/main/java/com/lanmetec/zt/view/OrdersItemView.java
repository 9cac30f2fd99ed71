/*
 * Order list row with five TextViews (number, time, amount, status, operation) found by id after
 * inflation. Each column gets weight 1 and a fifth of the screen width, so the five share the row
 * evenly. The remaining methods are getters and per-column setters for text, size, color, typeface
 * and background. Each forwards to one child view, so they work only after onFinishInflate has
 * filled the fields.
 */
package com.lanmetec.zt.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetec.zt.R;

public class OrdersItemView extends LinearLayout {

    /**
     * Full display size in pixels, read in every constructor before inflation so setTextViewAttr
     * can use screenWidth.
     */
    private int screenWidth, screenHeight;
    private TextView ordersNumber,
            ordersTime,
            ordersMoney,
            ordersStatus,
            ordersOperation;
    private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private final int FP = LinearLayout.LayoutParams.MATCH_PARENT;
    /**
     * One params object reused for all five columns. Setting it on a child replaces that child's
     * layout params from the XML, including any margins.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WC, FP);

    public OrdersItemView(Context context) {
        super(context);
        screenSize(context);
    }

    public OrdersItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenSize(context);
    }

    public OrdersItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenSize(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ordersNumber = (TextView) findViewById(R.id.orders_number);
        ordersTime = (TextView) findViewById(R.id.orders_time);
        ordersMoney = (TextView) findViewById(R.id.orders_money);
        ordersStatus = (TextView) findViewById(R.id.orders_status);
        ordersOperation = (TextView) findViewById(R.id.orders_operation);

        // Each call overwrites the view's layout params with the shared weighted ones and sets its
        // width, gravity and vertical padding.
        setTextViewAttr(ordersNumber);
        setTextViewAttr(ordersTime);
        setTextViewAttr(ordersMoney);
        setTextViewAttr(ordersStatus);
        setTextViewAttr(ordersOperation);
    }

    public TextView getOrdersNumber() {
        return ordersNumber;
    }

    public TextView getOrdersTime() {
        return ordersTime;
    }


    public TextView getOrdersMoney() {
        return ordersMoney;
    }

    public TextView getOrdersStatus() {
        return ordersStatus;
    }

    public TextView getOrdersOperation() {
        return ordersOperation;
    }

    public void setOrdersNumberText(String text) {
        ordersNumber.setText(text);
    }

    public void setOrdersTimeText(String text) {
        ordersTime.setText(text);
    }

    public void setOrdersMoneyText(String text) {
        ordersMoney.setText(text);
    }

    public void setOrdersStatusText(String text) {
        ordersStatus.setText(text);
    }

    public void setOrdersOperationText(String text) {
        ordersOperation.setText(text);
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled sp, so the result follows the user's
     * font size setting.
     */
    public void setOrdersNumberSize(int sp) {
        ordersNumber.setTextSize(sp);
    }

    public void setOrdersTimeSize(int sp) {
        ordersTime.setTextSize(sp);
    }

    public void setOrdersMoneySize(int sp) {
        ordersMoney.setTextSize(sp);
    }

    public void setOrdersStatusSize(int sp) {
        ordersStatus.setTextSize(sp);
    }

    public void setOrdersOperationSize(int sp) {
        ordersOperation.setTextSize(sp);
    }


    public void setOrdersNumberTextColor(int color) {
        ordersNumber.setTextColor(color);
    }

    public void setOrdersTimeTextColor(int color) {
        ordersTime.setTextColor(color);
    }

    public void setOrdersMoneyTextColor(int color) {
        ordersMoney.setTextColor(color);
    }

    public void setOrdersStatusTextColor(int color) {
        ordersStatus.setTextColor(color);
    }

    public void setOrdersOperationTextColor(int color) {
        ordersOperation.setTextColor(color);
    }


    /**
     * type is a Typeface style constant such as Typeface.BOLD; defaultFromStyle gives the default
     * font family in that style.
     */
    public void setOrdersNumberTypeface(int type) {
        ordersNumber.setTypeface(Typeface.defaultFromStyle(type));
    }

    public void setOrdersTimeTypeface(int type) {
        ordersTime.setTypeface(Typeface.defaultFromStyle(type));
    }

    public void setOrdersMoneyTypeface(int type) {
        ordersMoney.setTypeface(Typeface.defaultFromStyle(type));
    }

    public void setOrdersStatusTypeface(int type) {
        ordersStatus.setTypeface(Typeface.defaultFromStyle(type));
    }

    public void setOrdersOperationTypeface(int type) {
        ordersOperation.setTypeface(Typeface.defaultFromStyle(type));
    }

    /**
     * The drawable is loaded from this view's resources; an unknown id throws
     * Resources.NotFoundException.
     */
    public void setOrdersNumberBg(int resId) {
        ordersNumber.setBackground(getResources().getDrawable(resId));
    }

    public void setOrdersTimeBg(int resId) {
        ordersTime.setBackground(getResources().getDrawable(resId));
    }

    public void setOrdersMoneyBg(int resId) {
        ordersMoney.setBackground(getResources().getDrawable(resId));
    }

    public void setOrdersStatusBg(int resId) {
        ordersStatus.setBackground(getResources().getDrawable(resId));
    }

    public void setOrdersOperationBg(int resId) {
        ordersOperation.setBackground(getResources().getDrawable(resId));
    }

    private void setTextViewAttr(TextView tv) {
        params.weight = 1;
        tv.setLayoutParams(params);
        // Each column's width comes from the screen width, not the row's own width, e.g. a 1080 px
        // screen gives 216 px per column.
        tv.setWidth(screenWidth / 5);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 10, 0, 10);
    }


    /**
     * 获取手机屏幕的宽度和高度
     */
    private void screenSize(Context mContext) {
        // Uses the default display, so both sizes are for the whole screen, not the window or the
        // parent.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}

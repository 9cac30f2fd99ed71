/*
 * Configures the activity's shared title bar view, a HeadRelativieLayout with id commonhead. The
 * constructor reuses the view already in the layout. If none is found, it builds a detached one
 * sized full width by wrap content and gives it that id. The setHead overloads then set
 * background, icons, title text, text color and one listener on that view and return it. A created
 * view is not added to any parent here, so the caller must insert the returned view itself.
 */
package com.lanmetec.zt.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.lanmetec.zt.R;
import com.lanmetec.zt.view.HeadRelativieLayout;
import com.lanmetec.zt.view.HeadRelativieLayout.OnHeadBackListener;
import com.lanmetec.zt.view.HeadRelativieLayout.OnHeadEventListener;
import com.lanmetec.zt.view.HeadRelativieLayout.OnHeadRightListener;

/**
 * 获取或创建自定义head头布局，并设置其内容
 */
public class HeadHelp {
    /**
     * MP is the width and WC the height of a head built by the constructor.
     */
    private static final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;// 等同于 -2
    private static final int MP = LinearLayout.LayoutParams.MATCH_PARENT;// 等同于 -1

    /**
     * Every setHead call edits this same view, so settings an overload doesn't touch, such as an
     * icon, remain from earlier calls.
     */
    private HeadRelativieLayout mHead;

    public HeadHelp(Activity con) {
        mHead = (HeadRelativieLayout) con.findViewById(R.id.commonhead);
        // findViewById returns null when the activity's layout has no commonhead view.
        if (mHead == null) {
            mHead = new HeadRelativieLayout(con);
            mHead.setLayoutParams(new LinearLayout.LayoutParams(MP,WC));
            mHead.setId(R.id.commonhead);
        }
    }

    /**
     * 左边有箭头的头
     * 
     * @param bg
     *            背景
     * @param bsrc
     *            左边箭头
     * @param content
     *            中间字体
     * @param fore
     *            字体颜色
     * @param lis
     *            实现方法
     * @return
     */
    public HeadRelativieLayout setHead(int bg ,int bsrc , String content ,int fore ,OnHeadBackListener lis){
        mHead.setHeadViewBg(bg);
        mHead.setBackSrc(bsrc);
        mHead.getContentView().setText(content);
        // fore is a color resource id, resolved through the view's resources, not a color value.
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadBackListener(lis);
       return  mHead;
    }

    /**
     * 有右边按钮的头
     *
     * @param bg
     *            背景
     * @param rsrc
     *            右边按钮图
     * @param content
     *            中间字体
     * @param fore
     *            字体颜色
     * @param lis
     *            实现方法
     * @return
     */
    public HeadRelativieLayout setHead(int bg ,int rsrc , String content ,int fore ,OnHeadRightListener lis){
        // This has the same argument shape as the back-arrow overload. Java picks this one only
        // when the listener is an OnHeadRightListener, so a null listener must be cast to choose.
        mHead.setHeadViewBg(bg);
        mHead.setRightSrc(rsrc);
        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadRightListener(lis);
        return mHead;
    }

    /**
     * 左边右边都有按钮的头
     * 
     * @param bg
     * @param bsrc
     * @param rsrc
     * @param content
     * @param fore
     * @param lis
     * @return
     */
    public HeadRelativieLayout setHead(int bg, int bsrc, int rsrc,
                                       String content, int fore, OnHeadRightListener lis) {
        mHead.setHeadViewBg(bg);
        mHead.setBackSrc(bsrc);
        mHead.setRightSrc(rsrc);
        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        // Only this overload calls setClickableOrNot(false) before adding the right listener; the
        // others leave that setting as it was.
        mHead.setClickableOrNot(false);
        mHead.setOnHeadRightListener(lis);

        return mHead;
    }

    /**
     * 左边右边都有按钮的头
     * 
     * @param bg
     * @param bsrc
     * @param rsrc
     * @param content
     * @param fore
     * @param lis
     * @return
     */
    public HeadRelativieLayout setHead(int bg, int bsrc, int rsrc,
                                       String content, int fore, OnHeadBackListener lis) {
        // This differs from the previous overload in taking a back listener and in not calling
        // setClickableOrNot.
        mHead.setHeadViewBg(bg);
        mHead.setBackSrc(bsrc);
        mHead.setRightSrc(rsrc);
        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadBackListener(lis);

        return mHead;
    }

    /**
     * 包含有左右按钮的复杂头
     * 
     * @param bg
     *            背景图
     * @param bsrc
     *            左边按钮图
     * @param rsrc
     *            右边按钮图
     * @param content
     *            内容
     * @param fore
     *            字体颜色
     * @param lis
     *            实现方法
     * @return
     */
    public HeadRelativieLayout setHead(int bg, int bsrc, int rsrc,
                                       String content, int fore, OnHeadEventListener lis) {
        mHead.setHeadViewBg(bg);
        mHead.setBackSrc(bsrc);
        mHead.setRightSrc(rsrc);
        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadEventListener(lis);

        return mHead;
    }

    // determine为true时设置左边按钮图，否则设置右边按钮图
    public HeadRelativieLayout setHead(int bg, boolean determine, int f,
                                       String content, int fore, OnHeadEventListener lis) {
        mHead.setHeadViewBg(bg);
        // The side not chosen keeps whatever icon an earlier call gave it.
        if(determine){
            mHead.setBackSrc(f);
        }else{
            mHead.setRightSrc(f);
        }

        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadEventListener(lis);

        return mHead;
    }

    /**
     * 不含有左右按钮的简单头
     *
     * @param bg
     * @param content
     * @param fore
     * @param lis
     * @return
     */
    public HeadRelativieLayout setHead(int bg, String content, int fore,
                                       OnHeadEventListener lis) {
        // No icons are set, so icons from an earlier call on the same head stay in place.
        mHead.setHeadViewBg(bg);
        mHead.getContentView().setText(content);
        mHead.getContentView().setTextColor(mHead.getResources().getColor(fore));
        mHead.setOnHeadEventListener(lis);

        return mHead;
    }

}

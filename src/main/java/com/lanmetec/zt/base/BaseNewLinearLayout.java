/*
 * Abstract LinearLayout base that reads the default display's width and height in every
 * constructor, then hands child setup to the subclass's initViews once inflation from XML
 * finishes. Its helper methods pass text, size, colour, style and background settings straight to
 * a given TextView. setTextViewAttr uses the stored screen width to split a row evenly among a
 * given number of TextViews. The base class calls initViews only from onFinishInflate, so a
 * subclass built purely in code must call it itself.
 */
package com.lanmetec.zt.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>
 * Package: com.lanmetec.zt.base
 * <p>
 * Description:对静态页面设置动态布局
 */
public abstract class BaseNewLinearLayout extends LinearLayout {
	/**
	 * 屏幕宽度 屏幕高度
	 * **/
	private int screenWidth, screenHeight;
	/**
	 * LinearLayout layout_width layout_height
	 * **/
	private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT,
			FP = LinearLayout.LayoutParams.FILL_PARENT;

	/**
	 *使用LinearLayout的布局方式
	 * */
	private LayoutParams params = new LayoutParams(WC, FP);

	public BaseNewLinearLayout(Context context) {
		super(context);
		screenSize(context);
	}

	public BaseNewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenSize(context);
	}

	public BaseNewLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		screenSize(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Runs after the XML children are inflated, so subclasses can look up their child views
		// inside initViews.
		this.initViews();
	}

	/**
	 * @Title: setTextContent
	 * @Description: 设置TextView 显示的文字内容
	 */
	public void setTextContent(TextView textView, String content) {
		textView.setText(content);
	}

	/**
	 * @Title: setTextSize
	 * @Description: 设置TextView 文字大小
	 */
	public void setTextSize(TextView textView, int size) {
		// The int is read as scaled pixels (sp), the TextView default unit.
		textView.setTextSize(size);
	}

	/**
	 * @Title: setTextColor
	 * @Description: 设置TextView 文字颜色
	 */
	public void setTextColor(TextView textView, int color) {
		textView.setTextColor(color);
	}

	/**
	 * @Title: setTypeface
	 * @Description: 设置TextView 文字类型
	 */
	public void setTypeface(TextView textView, int style) {
		// style is a Typeface style constant such as Typeface.BOLD.
		Typeface typeface = Typeface.defaultFromStyle(style);
		textView.setTypeface(typeface);
	}

	/**
	 * @Title: setBackground
	 * @Description: 设置TextView 的背景图片
	 */
	public void setBackground(TextView textView, int drawableId) {
		Drawable drawable = this.getResources().getDrawable(drawableId);
		textView.setBackgroundDrawable(drawable);
	}

	/**
	 * @Title: setTextViewAttr
	 * @Description: 设置TextView属性，所占的空间 大小，居中，文字间间距等
	 */
	protected void setTextViewAttr(TextView textView, int count) {
		// params is one shared LayoutParams object, so every TextView passed here gets the same
		// instance with weight 1, WRAP_CONTENT width and FILL_PARENT height.
		params.weight = 1;
		textView.setLayoutParams(params);
		// Integer division: a 1080 px wide screen with count 4 gives 270 px each; count 0 throws
		// ArithmeticException.
		textView.setWidth(screenWidth / count);
		textView.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not dp, so it looks smaller on dense screens.
		textView.setPadding(0, 10, 0, 10);
	}

	public abstract void initViews();

	/**
	 * @Title: screenSize
	 * @Description: 获取屏幕宽度 高度
	 */
	private void screenSize(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// widthPixels and heightPixels follow the orientation at construction time and are not
		// refreshed on rotation.
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}

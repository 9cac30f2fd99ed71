/*
 * Base fragment that builds its view through subclass hooks: onCreateView calls setContentView,
 * then stores the activity as context, then calls setupView, and onActivityCreated later calls
 * setModel with the saved state. It adds page-time analytics, small view helpers, and wrappers
 * that run fragment transactions on either the activity's manager or this fragment's child
 * manager, each finished with commit and no back-stack entry.
 */
package com.lanmetec.zt.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanmetec.zt.entity.BaseEntity;
import com.lanmetec.zt.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseNewFragment extends Fragment implements FragmentPageSetting {

	public View contentView;

	public Context context;
	
	protected static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	protected static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

	/**
	 * Arguments for getScreen: true asks for width, false for height.
	 */
	public static final boolean SCREEMWIDTH = true;
	public static final boolean SCREEMHEIGHT = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// context is assigned only after setContentView returns, so on first creation
		// setContentView sees it as null.
		contentView = setContentView(inflater, container, savedInstanceState);
		context = getActivity();
		setupView();
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setModel(savedInstanceState);

	}

	@Override
	public <T extends View> T getViewById(int id) {
		// Searches contentView, so it works only after onCreateView has set it; the result type is
		// inferred at the call site, and a wrong type fails with ClassCastException at the
		// assignment.
		return contentView.findViewById(id);
	}

	public void onResume() {
		super.onResume();
		// 统计时长
		MobclickAgent.onPageStart("MainScreen");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	protected boolean getRememberPwdStatus() {
		// Same preference key that BaseApplication reads at startup; the cast requires a stored
		// boolean.
		return (Boolean) SPUtils.get(context, "cookieRemember", false);
	}

	protected View getViewByFragment(String tag, int id) {
		// Needs a fragment with that tag whose view exists; otherwise the chained calls hit null.
		return getFragmentByTag(tag).getView().findViewById(id);
	}

	public boolean checkStrEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	protected boolean checkListEmpty(List<? extends BaseEntity> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * Disables clicks on the view for 5000 ms; the delayed runnable on the view's own queue turns
	 * them back on.
	 */
	protected void pauseView(final View v) {
		v.setClickable(false);
		v.postDelayed(new Runnable() {
			@Override
			public void run() {
				v.setClickable(true);
			}
		}, 5000);
	}

	protected int getScreen(boolean type) {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixels of the default display, read from the host activity.
		return type ? dm.widthPixels : dm.heightPixels;
	}

	protected void setLengthOfEditText(EditText edit, int length) {
		// Replaces any filters the field already had with this single length cap.
		InputFilter[] filters = { new InputFilter.LengthFilter(length) };
		edit.setFilters(filters);
	}

	// **************************************************Fragment相关操作**************************************************//

	/** 此方法主要用于替换根Fragment请确保根Fragment只有一个 */
	@SuppressWarnings("deprecation")
	protected void replaceFragment(int id, Fragment fragment) {
		// commit runs the transaction later, not immediately, and throws IllegalStateException if
		// the activity state is already saved; no transaction here is added to the back stack.
		getActivity().getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
	}

	/** 此方法主要用于替换子Fragment可以放在储存在栈缓存中请确保tag不重复 */
	@SuppressWarnings("deprecation")
	protected void replaceFragment(int id, Fragment fragment, String tag) {
		getActivity().getSupportFragmentManager().beginTransaction().replace(id, fragment, tag).commit();
	}

	@SuppressWarnings("deprecation")
	protected Fragment getFragmentByTag(String tag) {
		return getActivity().getSupportFragmentManager().findFragmentByTag(tag);
	}

	protected Fragment getFragmentByTag(int id) {
		// Despite the name this overload looks up by container id.
		return getActivity().getSupportFragmentManager().findFragmentById(id);
	}

	/** 此方法主要用于替换根Fragment里的子Fragment */
	protected void replaceChildFragment(int id, Fragment fragment) {
		getChildFragmentManager().beginTransaction().replace(id, fragment).commit();
	}

	/** 此方法主要用于替换根Fragment里面的子Fragment可以放在储存在栈缓存中请确保tag不重复 */
	protected void replaceChildFragment(int id, Fragment fragment, String tag) {
		getChildFragmentManager().beginTransaction().replace(id, fragment, tag).commit();
	}

	protected Fragment getChildFragmentByTag(String tag) {
		return getChildFragmentManager().findFragmentByTag(tag);
	}

	/** 此方法主要用于方法依附Fragment的Activity里面 */
	protected void addFragment(int id, Fragment fragment) {
		getActivity().getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
	}

	/** 此方法主要用于方法依附在Fragment里面 */
	protected void addChildFragment(int id, Fragment fragment) {
		getChildFragmentManager().beginTransaction().add(id, fragment).commit();
	}

	/** 此方法主要用于删除定义的fragment并没有销毁所在的实例 */
	protected void removeFragment(Fragment fragment) {
		getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
	}

	protected void removeChildFragment(Fragment fragment) {
		getChildFragmentManager().beginTransaction().remove(fragment).commit();
	}

	/** 此方法主要用于隐藏或显示Activity依附的fragment */
	protected void getFragmentHiddenOrShow(Fragment fragment) {
		// Toggles: a hidden fragment is shown, a visible one hidden.
		if (fragment.isHidden()) {
			getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commit();
		} else {
			getActivity().getSupportFragmentManager().beginTransaction().hide(fragment).commit();
		}
	}

	/** 此方法主要用于隐藏或显示Fragment依附的fragment */
	protected void getChildFragmentHiddenOrShow(Fragment fragment) {
		if (fragment.isHidden()) {
			getChildFragmentManager().beginTransaction().show(fragment).commit();
		} else {
			getChildFragmentManager().beginTransaction().hide(fragment).commit();
		}
	}

	/** 此方法主要用于回退Acyivity的缓存fragment界面，回退之后用getSupportFragmentManager.findFragmentByTag可以获得被删除的fragment */
	protected void backFragment() {
		// Pops only transactions added with addToBackStack, which none of the helpers in this
		// class do.
		getActivity().getSupportFragmentManager().popBackStack();
	}

	/** 此方法主要用于回退Fragment的缓存fragment界面，回退之后用getSupportFragmentManager.findFragmentByTag可以获得被删除的fragment */
	protected void backChildFragment() {
		getChildFragmentManager().popBackStack();
	}

}

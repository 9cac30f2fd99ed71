/*
 * Base for models: holds a Context that subclasses set, and offers input checks for organisation
 * names, personal names and addresses. It also provides a helper that finds a view inside a
 * fragment looked up by its tag.
 */
package com.lanmetec.zt.model;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import java.util.regex.Pattern;

/**
 * 模型基类: 子类在构造方法中设置context并转调对应的Service; 这里提供输入校验方法
 */
public abstract class Model {

	/**
	 * The constructor leaves this null; getViewByFragment needs it set to a FragmentActivity
	 * first.
	 */
	protected Context context;

	public Model() {
	}

	protected boolean checkStrEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/**
	 * 名称(公司/单位): 汉字、字母、数字及括号、点、横线
	 */
	protected boolean xMText(String str) {
		if (str == null) {
			return false;
		}
		// Allows Chinese characters, ASCII letters, digits and the listed brackets, dot and
		// hyphen; an empty string fails because + needs at least one character.
		String regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9（）()·.\\-]+$";
		return Pattern.compile(regex).matcher(str).matches();
	}

	/**
	 * 姓名: 两个及以上汉字，中间最多一个"·"
	 */
	protected boolean xMText2(String str) {
		if (str == null) {
			return false;
		}
		// Needs at least two Chinese characters, with an optional dot between them: two characters
		// pass, while a single character fails.
		String regex2 = "^[\\u4e00-\\u9fa5]+(\\·?)[\\u4e00-\\u9fa5]+$";
		return Pattern.compile(regex2).matcher(str).matches();
	}

	/**
	 * 地址: 汉字、字母、数字及常用符号(空格、横线、#、括号、逗号、句号等)
	 */
	protected boolean zJDIZText(String str) {
		if (str == null) {
			return false;
		}
		String regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\s\\-#＃（）()·.,，。、/_]+$";
		return Pattern.compile(regex).matcher(str).matches();
	}

	protected int getStrLeng(String str) {
		return str == null ? 0 : str.length();
	}

	protected View getViewByFragment(String tag, int id) {
		// Throws if the tag finds no fragment or the fragment has no view yet, since each step is
		// dereferenced directly.
		return ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(tag)
				.getView().findViewById(id);
	}

}

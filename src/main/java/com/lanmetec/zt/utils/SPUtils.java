/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed accessor from
 * the runtime type of the value being saved or of the default passed in when reading. Writes use
 * apply, which updates memory at once and writes the file in the background.
 */
package com.lanmetec.zt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanmetec.zt.constant.LanmeTecConstant;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences工具类: 按默认值(或保存值)的类型存取
 */
public class SPUtils {

	/** 保存在手机里面的文件名 */
	private static final String FILE_NAME = LanmeTecConstant.LANMETEC_SHARE_PATH;

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存数据，根据值的类型调用对应的put方法
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = getSp(context).edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object == null) {
			editor.remove(key);
		} else {
			// Any other type, such as Double, is stored as its toString text, so it reads back as
			// a String.
			editor.putString(key, object.toString());
		}
		editor.apply();
	}

	/**
	 * 读取数据，根据默认值的类型调用对应的get方法
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		// The default's type must match how the key was stored: an Integer default for a key
		// stored as a String makes SharedPreferences throw ClassCastException.
		SharedPreferences sp = getSp(context);
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		// A null or other-typed default reads the key as a String, with null as the fallback.
		return sp.getString(key, null);
	}

	public static void putStringSet(Context context, String key, Set<String> values) {
		getSp(context).edit().putStringSet(key, values).apply();
	}

	/**
	 * @return 保存的集合，没有时为空集合
	 */
	public static Set<String> getStringSet(Context context, String key) {
		return getSp(context).getStringSet(key, new HashSet<String>());
	}

	public static void remove(Context context, String key) {
		getSp(context).edit().remove(key).apply();
	}

	public static void clear(Context context) {
		getSp(context).edit().clear().apply();
	}
}

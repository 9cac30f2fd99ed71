/*
 * Collects one object's own field values into a list that keeps growing across calls, so several
 * objects' values pile up until clearSaveResult empties it.
 */
package com.lanmetec.zt.utils.maketable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过反射按声明顺序取出对象各字段的值，供TableUtils生成表格的一行
 */
public class ReflectUtils<T> {

	private List<Object> saveResult = new ArrayList<Object>();

	public ReflectUtils() {
	}

	/**
	 * 读取对象的字段值(不含静态字段)，空值保存为空串
	 */
	public void getObjectValue(T object) throws Exception {
		if (object == null) {
			return;
		}
		for (Field field : object.getClass().getDeclaredFields()) {
			// Synthetic fields, such as an inner class's hidden outer reference, are skipped along
			// with statics, and only the class's own fields are read, not inherited ones.
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			field.setAccessible(true);
			Object value = field.get(object);
			saveResult.add(value == null ? "" : value);
		}
	}

	public List<Object> getSaveResult() {
		return saveResult;
	}

	public void clearSaveResult() {
		saveResult.clear();
	}
}

/*
 * Wraps a list of trade rows on top of the BaseEntity fields, exposing it by getter and setter.
 */
package com.lanmetec.zt.entity.wtquerytradeinfolist;

import com.lanmetec.zt.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 返回参数 table
 * 
 */
public class WtQueryTradeInfoListEntity extends BaseEntity implements
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Package-private and null until setList is called; toString then prints null, and otherwise
	 * the toString of each row.
	 */
	List<WtQueryTradeInfoListTable> list;

	public List<WtQueryTradeInfoListTable> getList() {
		return list;
	}

	public void setList(List<WtQueryTradeInfoListTable> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "WtQueryTradeInfoListEntity [list=" + list + "]";
	}
}

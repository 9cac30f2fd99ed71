/*
 * Models one billed fee item at the top of a three-level tree: its detail list holds DetailGNMXHF
 * items, and each of those holds a list of Detail3 items. Amounts are kept as text and never
 * parsed or summed here, so nothing checks that discountFee relates to fee or to the child items.
 */
package com.lanmetec.zt.entity.querybillinformation2;

import com.lanmetec.zt.entity.BaseEntity;

import java.util.List;

/**
 * 账单信息查询接口-返回-出账数据元素 --国内漫游
 */
public class DetailGNMX extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The setter stores the caller's list reference, and the getter hands back that same list, so
	 * a change made through either side shows in this object.
	 */
	private List<DetailGNMXHF> detail;
	private String discountFee;//金额－分
	private String fee;//费用项金额－分
	private String item;//费用项名称
	private String itemCode;//费用项编码
	public List<DetailGNMXHF> getDetail() {
		return detail;
	}
	public void setDetail(List<DetailGNMXHF> detail) {
		this.detail = detail;
	}
	public String getDiscountFee() {
		return discountFee;
	}
	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	@Override
	public String toString() {
		return "Detail1 [detail=" + detail + ", discountFee=" + discountFee
				+ ", fee=" + fee + ", item=" + item + ", itemCode=" + itemCode
				+ "]";
	}
	
}

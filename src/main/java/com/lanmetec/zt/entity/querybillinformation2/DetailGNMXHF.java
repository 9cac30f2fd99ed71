/*
 * Models the middle level of the bill detail tree: instances sit in the detail list of DetailGNMX
 * and carry their own list of Detail3 items. The fee values are plain text that is never
 * converted, so a fee that the field comments give in fen, such as "1250" for 12.50 yuan, stays
 * the string "1250".
 */
package com.lanmetec.zt.entity.querybillinformation2;

import com.lanmetec.zt.entity.BaseEntity;

import java.util.List;

/**
 * 账单信息查询接口-返回-出账数据元素 --国内国际短信费
 */
public class DetailGNMXHF extends BaseEntity {

	
	private static final long serialVersionUID = 1L;
	private List<Detail3> detail;
	private String discountFee;//金额－分
	private String fee;//费用项金额－分
	private String item;//费用项名称
	private String itemCode;//费用项编码
	
	public List<Detail3> getDetail() {
		return detail;
	}
	public void setDetail(List<Detail3> detail) {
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
		return "Detail2 [detail=" + detail + ", discountFee=" + discountFee
				+ ", fee=" + fee + ", item=" + item + ", itemCode=" + itemCode
				+ "]";
	}
	
}

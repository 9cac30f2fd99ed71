/*
 * Describes one package offer: an id, a numeric price and text fields named name, remark, invoice,
 * donate, insms, outsms, inflow, outflow and outvoice, on top of whatever BaseEntity holds.
 */
package com.lanmetec.zt.entity.qryavailablepackage;

import com.lanmetec.zt.entity.BaseEntity;

/**
 * 说明: 资费内容详情
 */
public class PackageDetail extends BaseEntity {

	/**
	 * Fixed at 1L; changing it stops instances serialized under the old value from being read
	 * back, where the class is serialized through its supertype.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * The only non-string instance field; a double defaults to 0.0, so a package whose price was
	 * never set reads the same as one priced at zero.
	 */
	private double price;
	private String outsms;
	private String remark;
	private String invoice;
	private String name;
	private String outflow;
	private String insms;
	private String donate;
	private String outvoice;
	
	private String inflow;

	public String getInflow() {
		return inflow;
	}

	public void setInflow(String inflow) {
		this.inflow = inflow;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getOutsms() {
		return outsms;
	}

	public void setOutsms(String outsms) {
		this.outsms = outsms;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOutflow() {
		return outflow;
	}

	public void setOutflow(String outflow) {
		this.outflow = outflow;
	}

	public String getInsms() {
		return insms;
	}

	public void setInsms(String insms) {
		this.insms = insms;
	}

	public String getDonate() {
		return donate;
	}

	public void setDonate(String donate) {
		this.donate = donate;
	}

	public String getOutvoice() {
		return outvoice;
	}

	public void setOutvoice(String outvoice) {
		this.outvoice = outvoice;
	}

	/**
	 * Built by concatenation, so price prints in double form, e.g. setPrice(10) gives price=10.0,
	 * and null strings print as null.
	 */
	@Override
	public String toString() {
		return "PackageDetail [id=" + id + ", price=" + price + ", outsms=" + outsms + ", remark=" + remark + ", invoice=" + invoice + ", name=" + name + ", outflow=" + outflow + ", insms=" + insms + ", donate=" + donate + ", outvoice=" + outvoice + "]";
	}
}

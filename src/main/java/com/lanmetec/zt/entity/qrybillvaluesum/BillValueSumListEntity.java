/*
 * Top-level container of a bill value summary result, holding one list of BillValueSumEntity and
 * one list of TransferValueSumEntity. The two lists are independent, and either may be null if
 * never set.
 */
package com.lanmetec.zt.entity.qrybillvaluesum;

import java.io.Serializable;
import java.util.List;

public class BillValueSumListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<BillValueSumEntity> billValueSum;

	private List<TransferValueSumEntity> transferValueSum;

	public List<BillValueSumEntity> getBillValueSum() {
		return billValueSum;
	}

	/**
	 * Stores the given list reference directly, without copying or checking for null.
	 */
	public void setBillValueSum(List<BillValueSumEntity> billValueSum) {
		this.billValueSum = billValueSum;
	}

	public List<TransferValueSumEntity> getTransferValueSum() {
		return transferValueSum;
	}

	public void setTransferValueSum(List<TransferValueSumEntity> transferValueSum) {
		this.transferValueSum = transferValueSum;
	}

	@Override
	public String toString() {
		return "BillValueSumListEntity [billValueSum=" + billValueSum
				+ ", transferValueSum=" + transferValueSum + "]";
	}

}

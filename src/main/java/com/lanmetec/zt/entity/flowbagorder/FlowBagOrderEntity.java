/*
 * Serializable top-level order that holds a typed list of Discnts; the getter returns the stored
 * list itself, so callers share it, and toString prints each element through Discnts.toString.
 */
package com.lanmetec.zt.entity.flowbagorder;

import java.io.Serializable;
import java.util.List;

public class FlowBagOrderEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<Discnts> discnts;

	public List<Discnts> getDiscnts() {
		return discnts;
	}

	public void setDiscnts(List<Discnts> discnts) {
		this.discnts = discnts;
	}

	@Override
	public String toString() {
		return "FlowBagOrderEntity [discnts=" + discnts + "]";
	}

}

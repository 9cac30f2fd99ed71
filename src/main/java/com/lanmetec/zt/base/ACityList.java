/*
 * Abstract receiver for city data: subclasses must accept a list of names and may override two
 * empty hooks.
 */
package com.lanmetec.zt.base;

import java.util.List;
import java.util.Map;

public abstract class ACityList {

	public ACityList() {
		super();
	}

	public abstract void setCityModel(List<String> model);

	public void setMore() {

	}

	public void setCityNameWithCode(Map<String, String> modelMap) {

	}

}

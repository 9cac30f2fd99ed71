/*
 * A serializable type that declares no fields beyond its fixed version id.
 */
package com.lanmetec.zt.entity.querybillinformation;

import java.io.Serializable;

public class DetailSubsetsColections implements Serializable {

	private static final long serialVersionUID = 1L;

}

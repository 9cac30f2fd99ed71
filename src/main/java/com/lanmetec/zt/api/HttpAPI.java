/*
 * Contract for turning a JSON reply into a result object, or an error reply into an int.
 */
package com.lanmetec.zt.api;

import org.json.JSONException;
import org.json.JSONObject;

public interface HttpAPI {
	public int handlerError(JSONObject jsonError) throws JSONException,
			Exception;

	public Object handlerResult(JSONObject json) throws JSONException;

}

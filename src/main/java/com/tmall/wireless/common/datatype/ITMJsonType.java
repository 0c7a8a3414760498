/*
 * Contract for objects that convert themselves into an org.json JSONObject.
 */
package com.tmall.wireless.common.datatype;

import org.json.JSONObject;

public interface ITMJsonType {
	
	public JSONObject toJSONData();
}

/*
 * Pairs a success flag with an arbitrary payload; the shared constants carry no payload.
 */
package com.tmall.wireless.common.datatype;

import org.json.JSONObject;

public class TMCommonResult extends TMBaseType {

	/**
	 * These constants are single shared instances with public mutable fields, so assigning to
	 * their fields changes them for every holder.
	 */
	public static final TMCommonResult SUCCESS_RESULT = new TMCommonResult(true);
	public static final TMCommonResult FAIL_RESULT = new TMCommonResult(false);
	
	public TMCommonResult(boolean isSuccess) {
		super();
		this.success = isSuccess;
	}

	public TMCommonResult(boolean isSuccess, Object obj) {
		super();
		success = isSuccess;
		data = obj;
	}


	public boolean success;
	public Object data;
	
	
	@Override
	public JSONObject toJSONData() {
		return null;
	}

	
}

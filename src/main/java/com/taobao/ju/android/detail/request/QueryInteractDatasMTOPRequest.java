/*
 * Builds the MTOP request for rate interaction data, with setNeedEcode and setNeedSession both
 * false, carrying rate ids and a user id in its data parameters.
 */
package com.taobao.ju.android.detail.request;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.MtopRequest;

public class QueryInteractDatasMTOPRequest extends MtopRequest {

	private static final long serialVersionUID = -2847860447937939164L;

	public QueryInteractDatasMTOPRequest() {
		setApiName("mtop.taobao.rate.interactDatas");
		setVersion("1.0");
		setNeedEcode(false);
		setNeedSession(false);
		dataParams = new HashMap<String, String>();
	}

	public void setRateIds(List<String> rateIdList) {
		// The ids are stored as one JSON array string, so ids a and b become ["a","b"].
		dataParams.put("rateIds", JSONObject.toJSONString(rateIdList));
	}

	public void setCurrentUserId(String currentUserId) {
		if (StringUtils.isBlank(currentUserId)) {
			// A blank or null id is sent as 0.
			dataParams.put("userId", "0");
		} else {
			dataParams.put("userId", currentUserId);
		}
	}

}

/*
 * Event with id 20702 carrying reminder parameters, built either from a ready
 * RemindJhsWaitingParams or from a fastjson JSONObject.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.params.RemindJhsWaitingParams;
import com.taobao.android.trade.event.Event;

/**
 * 聚划算提醒开始
 */
public class RemindJhsWaitingEvent implements Event {
    public RemindJhsWaitingParams params;

    public RemindJhsWaitingEvent(RemindJhsWaitingParams params) {
        this.params = params;
    }

	/**
	 * Reads six keys from object, which must not be null; getLongValue turns a missing startTime
	 * or endTime into 0, while a missing string key gives null.
	 */
	public RemindJhsWaitingEvent(JSONObject object) {
		String itemId = object.getString("itemId");
		long startTime = object.getLongValue("startTime");
		long endTime = object.getLongValue("endTime");
		String itemUrl = object.getString("itemUrl");
		String title = object.getString("title");
		String salesSite = object.getString("salesSite");
		// Only the item id and the two times go through the params constructor; title, itemUrl and
		// salesSite are assigned to its public fields afterwards.
		params = new RemindJhsWaitingParams(itemId, startTime, endTime);
		params.title = title;
		params.itemUrl = itemUrl;
		params.salesSite = salesSite;
	}

    @Override
    public int getEventId() {
        return 20702;
    }

    @Override
    public Object getParam() {
        return params;
    }
}

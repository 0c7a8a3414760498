/*
 * Carries a locator request as a string map built from JSON, with the locatorId entry also kept in
 * its own field for direct access. getParam exposes the whole map under
 * EVENT_ID_CONTAINER_LOCATOR.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.trade.event.Event;

import java.util.HashMap;

public class DetailLocatorEvent implements Event{

    public HashMap<String, String> mParams;
    public String mLocatorId;

    public DetailLocatorEvent(JSONObject params){

        // For null or empty JSON both fields stay null, so handlers must accept a null map and a
        // null id.
        if (params != null && !params.isEmpty()){
            mParams = DetailModelUtils.convertJSONObject(params, new EntryConverter<String>() {
                @Override
                public String convert(Object entryValue) {
                    // Values are cast to String rather than converted, so they must already be
                    // strings in the JSON.
                    return (String) entryValue;
                }
            });
            mLocatorId = mParams.get("locatorId");
        }
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_CONTAINER_LOCATOR;
    }

    @Override
    public Object getParam() {
        return mParams;
    }

}

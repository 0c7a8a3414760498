/*
 * Reads purchase-limit lines from the open_purchase_limit array of a JSON object into a string
 * list. The title is fixed and getParam returns null, so handlers read content directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.ArrayList;

/**
 * 对应事件:{@link com.taobao.android.detail.sdk.event.EventDefs#EVENT_ID_OPEN_PURCHASE_LIMIT}
 */
public class OpenPurchaseEvent extends BaseOpenEntryEvent {

    public ArrayList<String> content = null;

    public OpenPurchaseEvent(JSONObject jo) {
        // content stays null when jo is null or lacks the key. containsKey is also true for a key
        // mapped to null, so purchaseJSONArray can still be null here.
        if (jo != null && jo.containsKey("open_purchase_limit")) {
            JSONArray purchaseJSONArray = jo.getJSONArray("open_purchase_limit");
            content = DetailModelUtils
                    .convertJSONArray(purchaseJSONArray, new EntryConverter<String>() {
                        @Override
                        public String convert(Object entryValue) {
                            // Elements are cast, not converted, so each array element must already
                            // be a string.
                            return (String) entryValue;
                        }
                    });
        }
    }

    public String getTitle() {
        return "商品限购";
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_PURCHASE_LIMIT;
    }

    @Override
    public Object getParam() {
        return null;
    }
}

/*
 * Purchase-limit popup event 29913 whose content is the string list under the
 * "open_purchase_limit" key, converted through PurchaseLimitConverter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.util.ArrayList;

/**
 * 限购弹层
 */
public class PurchaseLimitEvent extends BaseEvent {

    public ArrayList<String> content = null;

    public PurchaseLimitEvent(JSONObject params) {
        // With null params or no such key, content stays null; a key that is present but holds
        // null is still passed to convertJSONArray.
        if (params != null && params.containsKey("open_purchase_limit")) {
            content = DataUtils.convertJSONArray(params.getJSONArray("open_purchase_limit"), new PurchaseLimitConverter(this));
        }
    }

    @Override
    public int getEventId() {
        return 29913;
    }

    @Override
    public Object getParam() {
        return null;
    }

    /**
     * Returns a fixed title string that does not depend on content.
     */
    public String getTitle() {
        return "商品限购";
    }
}

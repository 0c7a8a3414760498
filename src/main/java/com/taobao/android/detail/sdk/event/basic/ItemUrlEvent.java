/*
 * Builds a navigation URL plus item, seller and shop ids from a JSON object, and appends any
 * url_params entries as query parameters; event id 20020.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

public class ItemUrlEvent implements Event {

    /**
     * The empty-string defaults and nullToEmpty keep these fields non-null, even when params is
     * null or a key is missing.
     */
    public String url = "";
    public String itemId = "";
    public String sellerId = "";
    public String shopId = "";

    public ItemUrlEvent(JSONObject params) {
        if (params == null) {
            return;
        }
        url = DataUtils.nullToEmpty(params.getString("url"));
        itemId = DataUtils.nullToEmpty(params.getString("itemId"));
        sellerId = DataUtils.nullToEmpty(params.getString("sellerId"));
        shopId = DataUtils.nullToEmpty(params.getString("shopId"));
        JSONObject urlParams = params.getJSONObject("url_params");
        if (null != urlParams) {
            Uri.Builder builder = Uri.parse(this.url).buildUpon();
            for (Map.Entry entrySet : urlParams.entrySet()) {
                builder.appendQueryParameter((String) entrySet.getKey(), entrySet.getValue().toString());
            }
            this.url = builder.toString();
        }
    }

    @Override
    public int getEventId() {
        return 20020;
    }

    @Override
    public Object getParam() {
        return null;
    }

    /**
     * Returns a fixed title string that does not depend on the event's data.
     */
    public String getTitle() {
        return "优惠券";
    }
}

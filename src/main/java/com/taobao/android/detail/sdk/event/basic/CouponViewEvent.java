/*
 * Turns a JSON payload into a coupon-view event: it copies url, itemId, sellerId and shopId from
 * the object, then appends every url_params entry to url as a query parameter. Handlers read these
 * public fields directly, since the event carries no payload object.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;
import java.util.Set;

/**
 * 打开优惠券事件
 */
public class CouponViewEvent implements Event {

    /**
     * All four fields start as "". With a null paramObj they keep that value.
     */
    public String url = "";

    public String itemId = "";
    public String sellerId = "";
    public String shopId = "";

    public CouponViewEvent(JSONObject paramObj) {
        JSONObject params = paramObj;
        if (params != null) {
            url = DataUtils.nullToEmpty(params.getString("url"));
            itemId = DataUtils.nullToEmpty(params.getString("itemId"));
            sellerId = DataUtils.nullToEmpty(params.getString("sellerId"));
            shopId = DataUtils.nullToEmpty(params.getString("shopId"));

            JSONObject urlParams = params.getJSONObject("url_params");
            if (urlParams != null) {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                Set<Map.Entry<String, Object>> entrySet = urlParams.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
                }
                url = builder.toString();
            }
        }
    }

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_OPEN_COUPON_VIEW;
    }

    @Override
    public Object getParam() {
        // Returns null, so consumers must read the public fields instead of the payload.
        return null;
    }

    public String getTitle() {
        return "优惠券";
    }

}

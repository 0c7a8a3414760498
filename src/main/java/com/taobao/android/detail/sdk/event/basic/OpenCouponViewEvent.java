/*
 * Builds a coupon page request from JSON. url, itemId, sellerId and shopId start as empty strings,
 * and any url_params entries are appended to url as query parameters. The title is fixed and
 * getParam returns null, so handlers read the public fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

public class OpenCouponViewEvent implements Event {

    /**
     * 要打开的优惠券的URL
     */
    public String url = "";

    public String itemId = "";

    public String sellerId = "";

    public String shopId = "";

    public OpenCouponViewEvent(JSONObject jsonObject){
        // With a null jsonObject all four fields keep their empty-string defaults.
        if(jsonObject != null){
            url =  DetailModelUtils.nullToEmpty(jsonObject.getString("url"));
            itemId =DetailModelUtils.nullToEmpty(jsonObject.getString("itemId"));
            sellerId = DetailModelUtils.nullToEmpty(jsonObject.getString("sellerId"));
            shopId = DetailModelUtils.nullToEmpty(jsonObject.getString("shopId"));
            JSONObject urlParamsJSON = jsonObject.getJSONObject("url_params");
            if(urlParamsJSON != null){
                // New parameters are appended after any already in the url, so a key present in
                // both appears twice: url "a?x=1" with url_params {"x":2} becomes "a?x=1&x=2".
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                for(Map.Entry<String, Object> entry : urlParamsJSON.entrySet()){
                    String key = entry.getKey();
                    Object val = entry.getValue();
                    // Each value becomes text through toString, and the builder percent-encodes
                    // both key and value.
                    builder.appendQueryParameter(key, val.toString());
                }
                url = builder.toString();
            }
        }
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_COUPON_VIEW;
    }

    @Override
    public Object getParam() {
        return null;
    }

    public String getTitle(){
        return "优惠券";
    }
}

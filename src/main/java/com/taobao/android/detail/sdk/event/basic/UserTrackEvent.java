/*
 * Event describing a tracking call by trackNamePre, trackName and a string map of parameters,
 * built either from a JSON object or from given values. getParam returns the event itself, so
 * handlers read the public fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

/**
 * 用户跟踪事件
 *
 */
public class UserTrackEvent implements Event {

    public UserTrackEvent(final JSONObject detailUrlJO, final JSONObject root) {
        // A null JSON object leaves all three fields null.
        if(detailUrlJO != null) {
            this.trackName = DetailModelUtils.nullToEmpty(detailUrlJO.getString("trackName"));
            this.trackNamePre = DetailModelUtils.nullToEmpty(detailUrlJO.getString("trackNamePre"));
            // Each raw entry of trackParams is evaluated as an expression against root and cast to
            // String, so a non-String result throws ClassCastException.
            this.trackParams = DetailModelUtils.convertJSONObject(detailUrlJO.getJSONObject("trackParams"), new EntryConverter<String>() {
                @Override
                public String convert(Object rawEntry) {
                    return (String)ExpressionUtils.parseExpressionObj(root,rawEntry);
                }
            });
        }
    }

    public UserTrackEvent(String trackNamePre, String trackName, Map<String, String> trackParams) {
        // The map is stored as passed, not copied.
        this.trackName = trackName;
        this.trackNamePre = trackNamePre;
        this.trackParams = trackParams;
    }

    @Override
    public int getEventId() {
        return 20019;
    }

    @Override
    public Object getParam() {
        return this;
    }

    public String trackNamePre;
    public String trackName;
    public Map<String, String> trackParams;
}

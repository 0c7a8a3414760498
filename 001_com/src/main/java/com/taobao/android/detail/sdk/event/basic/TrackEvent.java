/*
 * Carries a tracking name, a name prefix and a map of string parameters. It is built either from
 * values passed in directly or from JSON whose parameter values are evaluated as expressions
 * against a context object, and getParam returns the event itself.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;
import com.taobao.android.detail.sdk.utils.JsonUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

/**
 * 埋点事件
 */
public class TrackEvent implements Event {
    public String trackName;
    public String trackNamePre;
    public Map<String, String> trackParams;

    public TrackEvent(String trackNamePre, String trackName, Map<String, String> properties) {
        this.trackName = trackName;
        this.trackNamePre = trackNamePre;
        this.trackParams = properties;
    }

    /**
     * When json is null nothing is parsed, and trackName, trackNamePre and trackParams all stay
     * null.
     */
    public TrackEvent(JSONObject json, JSONObject expressionContext) {
        if (json != null) {
            trackName = JsonUtils.nullToEmpty(json.getString("trackName"));
            trackNamePre = JsonUtils.nullToEmpty(json.getString("trackNamePre"));
            //表达式解析转换埋点参数
            trackParams = JsonUtils.convertJSONObject(json.getJSONObject("trackParams"), new EntryConverter<String>() {
                @Override
                public String convert(Object value) {
                    return convertParam(value);
                }

                public String convertParam(Object value) {
                    // Each trackParams value is evaluated by ExpressionUtils against
                    // expressionContext and the result is cast to String, so a non-String result
                    // throws ClassCastException.
                    return (String) ExpressionUtils.parseExpressionObj(expressionContext, value);
                }
            });
        }
    }


    @Override
    public int getEventId() {
        return 20019;
    }

    @Override
    public Object getParam() {
        // Returns the event itself rather than a separate params object, so receivers read the
        // public fields directly.
        return this;
    }
}

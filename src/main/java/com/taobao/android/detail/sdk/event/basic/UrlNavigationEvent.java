/*
 * Navigation event 20001 whose payload is a target URL, and getParam returns only that URL. The
 * URL can be taken as given, built from a JSON object with urlParams appended as query parameters,
 * or built from a string map. The map form also parses a JSON string of native parameters into a
 * Bundle. It also keeps the map itself as the tracking parameters, together with that map's
 * "trackName" entry.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.constants.DetailStrings;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;
import java.util.Set;

public class UrlNavigationEvent implements Event {

    private static final String LOG_TAG = UrlNavigationEvent.class.getSimpleName();

    public String url;

    /**
     * Filled only by the map constructor.
     */
    public Bundle nativeParams;

    /**
     * Set only by the map constructor; trackParams is the same map object that was passed in.
     */
    public String trackName;
    public Map<String, String> trackParams;

    public UrlNavigationEvent(String url) {
        this.url = url;
    }

    public UrlNavigationEvent(JSONObject data) {
        if (data == null) {
            return;
        }
        // nullToEmpty keeps url non-null, so Uri.parse below always receives a string, even when
        // the key is missing.
        url = DataUtils.nullToEmpty(data.getString("url"));
        JSONObject urlParams = data.getJSONObject("urlParams");
        if (urlParams != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry entrySet : (Set<Map.Entry>) (Set) urlParams.entrySet()) {
                String key = (String) entrySet.getKey();
                Object value = entrySet.getValue();
                // Null values are skipped rather than appended; other values use toString, so
                // {"n":2} adds n=2 after any query already in url.
                if (value == null) {
                    continue;
                }
                String valueStr = value.toString();
                builder.appendQueryParameter(key, valueStr);
            }
            url = builder.toString();
        }
    }

    public UrlNavigationEvent(Map<String, String> params) {
        // The steps run in order and any throwable is logged. A failing step leaves its own field
        // and every later field unset. For example, null params gives a null url from buildUrl,
        // and then buildNativeParams throws, so nativeParams, trackParams and trackName stay null.
        try {
            this.url = buildUrl(params);
            this.nativeParams = buildNativeParams(params);
            this.trackParams = params;
            this.trackName = params.get("trackName");
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Extract event parameters error: ", t);
        }
    }

    @Override
    public int getEventId() {
        return 20001;
    }

    @Override
    public Object getParam() {
        return url;
    }

    /**
     * Returns an empty Bundle when the "nativeParams" string is missing or empty or parses to
     * null.
     */
    private Bundle buildNativeParams(Map<String, String> params) {
        Bundle nativeParams = new Bundle();
        String nativeParamString = params.get("nativeParams");
        if (!TextUtils.isEmpty(nativeParamString)) {
            JSONObject jn = JSON.parseObject(nativeParamString);
            if (jn != null) {
                for (Map.Entry entrySet : (Set<Map.Entry>) (Set) jn.entrySet()) {
                    String nativeParamValue = null;
                    Object tempNativeParam = entrySet.getValue();
                    String nativeParamKey = (String) entrySet.getKey();
                    // Only String values are copied, so {"a":"x","b":1} yields a Bundle that holds
                    // only a=x.
                    if (tempNativeParam instanceof String) {
                        nativeParamValue = (String) tempNativeParam;
                    }
                    if (nativeParamKey != null && nativeParamValue != null) {
                        nativeParams.putString(nativeParamKey, nativeParamValue);
                    }
                }
            }
        }
        return nativeParams;
    }

    /**
     * Returns null when params is null or empty or its url entry is empty. Otherwise it returns
     * the url, with the urlParams JSON string decoded into string pairs and appended as query
     * parameters.
     */
    private String buildUrl(Map<String, String> params) {
        String urlStr = null;
        if (params != null && !params.isEmpty()) {
            urlStr = params.get("url");
            if (TextUtils.isEmpty(urlStr)) {
                urlStr = null;
            } else {
                String paramsStr = params.get("urlParams");
                Map<String, String> finalParams = null;
                if (!TextUtils.isEmpty(paramsStr)) {
                    finalParams = DataUtils.convertJSONObject(JSON.parseObject(paramsStr), DetailStrings.STRING_ENTRY_CONVERTER);
                }
                // When urlParams is missing or decodes to an empty map, the url is returned
                // exactly as given; otherwise its pairs are appended after any query already
                // present.
                if (finalParams != null && !finalParams.isEmpty()) {
                    Uri.Builder builder = Uri.parse(urlStr).buildUpon();
                    for (Map.Entry<String, String> requestDataMap : finalParams.entrySet()) {
                        builder.appendQueryParameter(requestDataMap.getKey(), requestDataMap.getValue());
                    }
                    urlStr = builder.toString();
                }
            }
        }
        return urlStr;
    }
}

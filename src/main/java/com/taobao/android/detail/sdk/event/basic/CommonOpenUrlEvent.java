/*
 * Builds the event that asks for a page to be opened, and getParam exposes only the URL. Three
 * constructors take a ready URL, a flat string map or a fastjson object. The map form runs
 * buildUrl and then buildNativeParams, keeps the map itself as tracking data and reads trackName
 * from it. In the map and JSON forms, entries under urlParams become query parameters appended to
 * url through Uri.Builder.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.model.constants.DetailStrings;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;
import java.util.Set;

/**
 * 通用打开页面事件
 */
public class CommonOpenUrlEvent implements Event {
    private static final String TAG = CommonOpenUrlEvent.class.getSimpleName();

    public String url;
    public Bundle nativeParams;
    public Map<String, String> trackParams;
    public String trackName;

    public CommonOpenUrlEvent(String url) {
        this.url = url;
    }

    /**
     * The steps run in order inside one catch of Throwable, so a failure only logs and leaves
     * every later field null; a null map, for instance, makes buildUrl return null and then fails
     * in buildNativeParams, leaving nativeParams, trackParams and trackName unset.
     */
    public CommonOpenUrlEvent(Map<String, String> params) {
        try {
            this.url = buildUrl(params);
            this.nativeParams = buildNativeParams(params);
            // Keeps a reference to the caller's map, not a copy, so later changes to that map show
            // up here.
            this.trackParams = params;
            this.trackName = trackParams.get("trackName");
        } catch (Throwable t) {
            Log.e(TAG, "Extract event parameters error: ", t);
        }
    }

    public CommonOpenUrlEvent(JSONObject object) {
        // A null object leaves url null; otherwise url is read from the "url" key through
        // DataUtils.nullToEmpty before any parameters are added.
        if (object != null) {
            url = DataUtils.nullToEmpty(object.getString("url"));
            JSONObject urlParams = object.getJSONObject("urlParams");
            if (urlParams != null) {
                Uri uri = Uri.parse(this.url);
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
        return DetailEventIds.EVENT_ID_COMMON_OPENURL;
    }

    @Override
    public Object getParam() {
        return url;
    }

    /**
     * Returns null when the map is null or empty or has no url. urlParams is a JSON string that is
     * parsed and converted, and its pairs are appended only if the converted map has entries;
     * malformed JSON throws into the constructor's catch.
     */
    private String buildUrl(Map<String, String> bindingData) {
        String url = null;
        if (bindingData != null && !bindingData.isEmpty()) {
            String urlField = bindingData.get("url");
            // 没有url时不拼接参数
            if (!TextUtils.isEmpty(urlField)) {
                url = urlField;
                Map<String, String> map = null;
                String urlParamsField = bindingData.get("urlParams");
                if (!TextUtils.isEmpty(urlParamsField)) {
                    JSONObject urlParams = JSON.parseObject(urlParamsField);
                    map = DataUtils.convertJSONObject(urlParams, DetailStrings.STRING_ENTRY_CONVERTER);
                }
                if (map != null && !map.isEmpty()) {
                    Uri uri = Uri.parse(url);
                    Uri.Builder builder = uri.buildUpon();

                    Set<Map.Entry<String, String>> entrySet = map.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }

                    url = builder.toString();
                }
            }
        }
        return url;
    }

    /**
     * Only string values are kept: nativeParams {"a":"x","b":1} yields a Bundle holding just a. An
     * empty or missing nativeParams gives an empty Bundle rather than null.
     */
    private Bundle buildNativeParams(Map<String, String> bindingData) {
        Bundle nativeParams = new Bundle();

        String nativeParamsField = bindingData.get("nativeParams");
        if (!TextUtils.isEmpty(nativeParamsField)) {
            JSONObject nativeParamsJson = JSON.parseObject(nativeParamsField);
            if (nativeParamsJson != null) {
                Set<Map.Entry<String, Object>> rawEntrySet = nativeParamsJson.entrySet();
                for (Map.Entry<String, Object> entry : rawEntrySet) {
                    Object obj = entry.getValue();
                    String value = null;
                    String key = entry.getKey();
                    if (obj instanceof String) {
                        value = (String) obj;
                    }
                    if (key != null && value != null) {
                        nativeParams.putString(key, value);
                    }
                }
            }
        }
        return nativeParams;
    }
}

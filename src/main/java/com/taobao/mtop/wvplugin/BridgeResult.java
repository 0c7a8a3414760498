/*
 * Collects key/value pairs into a JSON object for one WindVane callback and renders it as text. If
 * rawResult has been set, that string is returned instead of the JSON.
 */
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BridgeResult {
    public WVCallBackContext callback = null;
    public boolean finished = false;
    private JSONObject data = new JSONObject();
    public String rawResult = null;

    public BridgeResult() {
    }

    public BridgeResult(WVCallBackContext callback) {
        this.callback = callback;
    }

    /**
     * A null argument is ignored, so data is never null and toString can always fall back to it.
     */
    public void setData(JSONObject data) {
        if (data != null) {
            this.data = data;
        }
    }

    /**
     * Pairs with a null key or value are dropped without notice, and a JSONException is only
     * printed.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            try {
                this.data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void put(String key, JSONArray value) {
        if (key != null && value != null) {
            try {
                this.data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public String toString() {
        return rawResult != null ? this.rawResult : this.data.toString();
    }
}

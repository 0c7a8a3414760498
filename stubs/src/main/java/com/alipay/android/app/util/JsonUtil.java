// Stand-in for the Alipay cashier's JSON helper (outside code that can't be had): merge puts the second object's
// entries into the first, replacing the same keys.
package com.alipay.android.app.util;

import com.alipay.android.app.json.JSONObject;

public class JsonUtil {

    public static JSONObject merge(JSONObject into, JSONObject from) {
        if (into == null) {
            into = new JSONObject();
        }
        if (from != null) {
            into.getFastJsonObject().putAll(from.getFastJsonObject());
        }
        return into;
    }
}

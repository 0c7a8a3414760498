// Stand-in for the cashier's scene parameter builder (a billing service's core, can't be had): each scene page with
// its code, as a JSON object.
package com.alipay.android.app.params;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BirdParamsBuilder {

    public static String getBirdParams(String[] scenePages, String[] sceneCodes, Context context) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < scenePages.length && i < sceneCodes.length; i++) {
                params.put(scenePages[i], sceneCodes[i]);
            }
        } catch (JSONException e) {
            return "";
        }
        return params.toString();
    }
}

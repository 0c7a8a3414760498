/*
 * Reads one shading hint stored as a JSON string under "share_hint_object" in the
 * "share_hint_pref" preferences and wraps it in a one-element immutable list. The method returns
 * null, not an empty list, when nothing is stored or the JSON fails to parse.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMShadingHint;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class TMInputShareHint {
    private static SharedPreferences sShare = null;

    public static List<TMShadingHint> getHintFromFrontpage() {
        List<TMShadingHint> hints = null;
        // The preferences handle is fetched once and then reused.
        if (sShare == null) {
            sShare = ApplicationHolder.getApplication().getSharedPreferences("share_hint_pref", Context.MODE_PRIVATE);
        }
        try {
            String str = sShare.getString("share_hint_object", null);
            if (!TextUtils.isEmpty(str)) {
                JSONObject jo = new JSONObject(str);
                hints = Collections.singletonList(new TMShadingHint(jo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hints;
    }
}

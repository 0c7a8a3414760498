/*
 * Reads one search hint saved as a JSON string in a private SharedPreferences file and turns it
 * into a one-element list. The preferences handle is looked up on the first call and kept in a
 * static field for later calls.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.xbase.beans.datatype.SearchHint;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FrontpageHintStore {
    private static SharedPreferences prefs;

    public static List<SearchHint> getHintFromFrontpage() {
        List<SearchHint> searchHintList = null;
        if (prefs == null) {
            prefs = ApplicationHolder.getApplication().getSharedPreferences("share_hint_pref", Context.MODE_PRIVATE);
        }
        try {
            String hintObjStr = prefs.getString("share_hint_object", null);
            if (!TextUtils.isEmpty(hintObjStr)) {
                JSONObject hintJsonObject = new JSONObject(hintObjStr);
                SearchHint searchHint = new SearchHint(hintJsonObject);
                searchHintList = Collections.singletonList(searchHint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, not an empty list, when nothing is stored or when parsing the JSON or building the
        // SearchHint throws. A found hint comes back as an immutable single-element list.
        return searchHintList;
    }
}

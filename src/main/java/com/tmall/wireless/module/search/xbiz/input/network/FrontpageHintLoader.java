/*
 * Reads one search hint saved as a JSON string in private shared preferences and returns it as a
 * one-element list. The preferences handle is looked up on the first call and kept in a static
 * field for later calls.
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

/**
 * 读取share中保存的首页hint
 */
public class FrontpageHintLoader {
    
    private static SharedPreferences hintPrefs = null;

    public static List<SearchHint> getHintFromFrontpage() {
        // Stays null when no string is stored or when parsing fails, so callers get null rather
        // than an empty list.
        List<SearchHint> hints = null;
        if (hintPrefs == null) {
            hintPrefs = ApplicationHolder.getApplication()
                    .getSharedPreferences("share_hint_pref", Context.MODE_PRIVATE);
        }
        try {
            String hintJSONString = hintPrefs.getString("share_hint_object", null);
            if (!TextUtils.isEmpty(hintJSONString)) {
                JSONObject hintJSON = new JSONObject(hintJSONString);
                //取分享数据
                SearchHint frontpageHint = new SearchHint(hintJSON);
                // The returned list is immutable and always holds exactly this one hint.
                hints = Collections.singletonList(frontpageHint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hints;
    }
}

/*
 * Parses search-box hints that each carry a query and a display text, from a JSONObject, a JSON
 * string or a JSONArray. All three paths run through init, which needs both strings non-empty. For
 * an array, one bad element makes the whole call throw, so nothing is returned for any element.
 */
package com.tmall.wireless.module.search.xbase.beans.datatype;

import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMShadingHint extends TMBaseType {
    public static int HINT_TM_YUN_YING=0; // 天猫运营提示词
    public static int HINT_LIU_LIANG_BAO=1; // 流量宝提示词
    public String query;
    public String text;
    public int type;
    /** 非平台期望提示词 */
    public boolean manual;

    public TMShadingHint() {
    }

    /**
     * A null object gives an empty hint without throwing. creatWithJsonArray still adds such a
     * hint for a non-object element, with query and text null.
     */
    public TMShadingHint(JSONObject jsonObject) throws Exception {
        if (null == jsonObject) {
            return;
        }
        init(jsonObject);
    }

    public void parseFromJsonString(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        init(jsonObject);
    }

    private void init(JSONObject jsonObject) throws Exception {
        // getString throws if a key is missing, even before the emptiness check runs.
        query = jsonObject.getString("query");
        text = jsonObject.getString("text");
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(text)) {
            throw new Exception("empty query or text.");
        }
        type = jsonObject.optInt("type");
        // manual is true unless the xiaoer key is present and false.
        manual = jsonObject.optBoolean("xiaoer", true);
    }

    /**
     * A null or empty array returns an empty list, never null.
     */
    public static ArrayList<TMShadingHint> creatWithJsonArray(JSONArray jsonArray) throws Exception {
        ArrayList<TMShadingHint> result = new ArrayList<TMShadingHint>();
        JSONObject jsonObject;
        TMShadingHint shadingHint;
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.optJSONObject(i);
                shadingHint = new TMShadingHint(jsonObject);
                result.add(shadingHint);
            }
        }
        return result;
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }
}

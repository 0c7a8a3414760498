/*
 * Turns search hint JSON into objects. Both the JSON constructor and parseFromJsonString go
 * through fillFromJson, which throws unless "query" and "text" are present and non-empty.
 * creatWithJsonArray builds one hint per array element, so a single bad element makes the whole
 * list call throw. toJSONData returns null.
 */
package com.tmall.wireless.module.search.xbase.beans.datatype;

import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * searchHint提示词
 */
public class SearchHint extends TMBaseType {

    public static int HINT_TM_YUN_YING = 0;
    public static int HINT_LIU_LIANG_BAO = 1;

    public SearchHint() {
    }

    /**
     * A null argument skips parsing and leaves query and text null, type 0 and manual false,
     * instead of throwing.
     */
    public SearchHint(JSONObject searchHintData) throws Exception {
        if (null != searchHintData) {
            fillFromJson(searchHintData);
        }
    }

    public void parseFromJsonString(String jsonString) throws Exception {
        fillFromJson(new JSONObject(jsonString));
    }

    private void fillFromJson(JSONObject searchHintData) throws Exception {
        // getString throws when the key is missing, so an absent query or text fails here, before
        // the emptiness check.
        query = searchHintData.getString("query");
        text = searchHintData.getString("text");

        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(text)) {
            //过滤query或text为空的错误数据
            throw new Exception("empty query or text.");
        }

        // type is lenient: a missing or non-numeric value gives 0.
        type = searchHintData.optInt("type");
        manual = searchHintData.optBoolean("xiaoer", true); //是否是手工提示词，默认true
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }

    /**
     * Returns an empty list, never null, when the array is null or empty.
     */
    public static ArrayList<SearchHint> creatWithJsonArray(JSONArray searchHintListData) throws Exception {
        ArrayList<SearchHint> searchHintList = new ArrayList<SearchHint>();

        if (null != searchHintListData && searchHintListData.length() > 0) {
            for (int i = 0; i < searchHintListData.length(); ++i) {
                // optJSONObject gives null for a non-object element, and the constructor then
                // returns a hint with null query and text rather than throwing.
                searchHintList.add(new SearchHint(searchHintListData.optJSONObject(i)));
            }
        }

        return searchHintList;
    }

    public String query;   //查询词
    public String text;    //展示文案
    public int type;       //提示词类型
    public boolean manual; //是否是手工提示词
}

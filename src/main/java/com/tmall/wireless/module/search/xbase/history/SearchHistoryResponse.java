/*
 * Parses the search history mtop reply into suggestion strings and an optional input module with
 * its name, content, height and data. Fields the reply does not set stay null, or 0 for the
 * height, and the getters return them as they are.
 */
package com.tmall.wireless.module.search.xbase.history;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.network.mtop.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Search history response.
 */
public class SearchHistoryResponse extends ApiResponse {

    private ArrayList<String> suggestList;
    private JSONObject recentItemList;
    private String moduleName;
    private String moduleContent;
    private int moduleHeight;

    public SearchHistoryResponse(byte[] result) {
        super(result);
    }

    @Override
    protected void parseData(org.json.JSONObject data) throws Exception {

        JSONArray sugList = data.optJSONArray("suggestList");
        // The list is created only for a non-empty array, so getSuggestList returns null rather
        // than an empty list when there are no suggestions.
        if (sugList != null && sugList.length() > 0) {
            suggestList = new ArrayList<String>();
            for (int i = 0; i < sugList.length(); i++) {
                suggestList.add(sugList.getString(i));
            }
        }

        if (data.optJSONObject("inputActModuleV5") != null) {
            org.json.JSONObject alsIPWO = data.optJSONObject("inputActModuleV5");
            if (alsIPWO.optJSONObject("data") != null) {
                // The org.json object is converted to fastjson by a round trip through its JSON
                // text.
                recentItemList = JSON.parseObject(alsIPWO.optJSONObject("data").toString());
            }
            // optString gives an empty string and optInt gives 0 when a field is missing.
            moduleName = alsIPWO.optString("moduleName");
            moduleContent = alsIPWO.optString("moduleContent");
            moduleHeight = alsIPWO.optInt("height");
        }


    }

    /**
     * Get search suggest list data.
     * @return ArrayList<String>
     */
    public ArrayList<String> getSuggestList() {
        return suggestList;
    }

    /**
     * Get recent item list
     * @return JSONObject
     */
    public JSONObject getRecentItemList() {
        return recentItemList;
    }


    /**
     * Get module name
     * @return String
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * Get module content
     * @return String
     */
    public String getModuleContent() {
        return moduleContent;
    }


    /**
     * Get module height
     * @return int
     */
    public int getModuleHeight() {
        return moduleHeight;
    }
}

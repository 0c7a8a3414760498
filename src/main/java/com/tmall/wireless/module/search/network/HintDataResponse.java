/*
 * Turns a search hint API response into a list of SearchHint: the raw bytes go to the ApiResponse
 * base, and the parseData override reads the "result" array of the data object.
 */
package com.tmall.wireless.module.search.network;

import java.util.List;

import org.json.JSONObject;

import com.tmall.wireless.common.network.mtop.ApiResponse;
import com.tmall.wireless.module.search.xbase.beans.datatype.SearchHint;

public class HintDataResponse extends ApiResponse {

    /**
     * Stays null when data is null or parsing throws, so readers must check for null.
     */
    public List<SearchHint> hintData;

    public HintDataResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseData(JSONObject data) throws Exception {
        if (data != null) {
            // optJSONArray returns null rather than throwing when "result" is missing; any
            // exception from building the list is swallowed, so it does not propagate out of
            // parseData.
            try {
                hintData = SearchHint.creatWithJsonArray(data.optJSONArray("result"));
            } catch (Exception e) {
                // discard error
            }
        }
    }
}

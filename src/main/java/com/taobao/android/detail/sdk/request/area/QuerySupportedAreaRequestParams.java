/*
 * Carries an item id and an area id and turns them into a parameter map for a request.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class QuerySupportedAreaRequestParams implements MtopRequestParams {

    private String mAreaId;
    private String mItemId;

    public QuerySupportedAreaRequestParams(String itemId, String areaId) {
        mItemId = itemId;
        mAreaId = areaId;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Null ids are left out rather than stored, so passing only an item id gives a one-entry
        // map.
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        if (mItemId != null) {
            parameterMap.put("itemId", mItemId);
        }
        if (mAreaId != null) {
            parameterMap.put("areaId", mAreaId);
        }
        return parameterMap;
    }
}

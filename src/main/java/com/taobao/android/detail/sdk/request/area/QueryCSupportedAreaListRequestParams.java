/*
 * Area-list params for the c API client; all fields and toMap come from the base.
 */
package com.taobao.android.detail.sdk.request.area;

public class QueryCSupportedAreaListRequestParams extends BasicQuerySupportedAreaListRequestParams {
    public QueryCSupportedAreaListRequestParams(String itemId, String areaId) {
        super(itemId, areaId);
    }

}

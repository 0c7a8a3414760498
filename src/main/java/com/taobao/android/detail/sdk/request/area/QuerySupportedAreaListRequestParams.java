/*
 * Area-list params for the plain API client; fields and toMap are inherited.
 */
package com.taobao.android.detail.sdk.request.area;

public class QuerySupportedAreaListRequestParams extends BasicQuerySupportedAreaListRequestParams {
    public QuerySupportedAreaListRequestParams(String itemId, String areaId) {
        super(itemId, areaId);
    }

}

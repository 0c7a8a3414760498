/*
 * Wraps the caller's map as the URL query params, adding a fixed detail_v entry.
 */
package com.taobao.android.detail.sdk.request.isv;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class QueryIsvUrlRequestParams implements MtopRequestParams {

    private HashMap map;

    public QueryIsvUrlRequestParams(Map map) {
        // Only a HashMap or null may be passed; any other Map makes this cast throw.
        this.map = (HashMap) map;
    }

    @Override
    public HashMap<String, String> toMap() {
        if (map != null) {
            map.put("detail_v", "3.1.1");
        }
        return map;
    }

}

// Stand-in for the detail SDK's MainRequestParams (outside code that nobody holds): the main detail request's parameters: the item id and the extra parameters.
package com.taobao.android.detail.sdk.request.main;

import com.taobao.android.detail.sdk.request.MtopRequestParams;
import java.util.HashMap;
import java.util.Map;

public class MainRequestParams implements MtopRequestParams {
    public String itemId;
    public Map<String, String> exParams;

    public MainRequestParams(String itemId, Map<String, String> exParams) {
        this.itemId = itemId;
        this.exParams = exParams;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        if (exParams != null) {
            map.putAll(exParams);
        }
        map.put("itemNumId", itemId);
        return map;
    }
}

// Stand-in for the detail SDK's DescRequestParam (outside code that nobody holds): which item's description to fetch.
package com.taobao.android.detail.sdk.request.desc;

import java.util.Map;

public class DescRequestParam {
    public String itemId;
    public String sellerId;
    public String moduleDescUrl;
    public Map<String, String> moduleDescParams;

    public DescRequestParam(String itemId, String sellerId, String moduleDescUrl) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.moduleDescUrl = moduleDescUrl;
    }
}

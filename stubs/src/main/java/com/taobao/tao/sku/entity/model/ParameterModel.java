// Stand-in for the SKU SDK's ParameterModel (outside code that nobody holds): what the SKU page is started with, read from
// its intent's data uri query (item_id, sku_id, request_id; every other query parameter is an option).
package com.taobao.tao.sku.entity.model;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ParameterModel {
    private String itemId;
    private String skuId;
    private String requestId;
    private final Map<String, String> options = new HashMap<String, String>();

    public static ParameterModel newInstance(Intent intent) {
        ParameterModel model = new ParameterModel();
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                model.options.put(name, uri.getQueryParameter(name));
            }
        }
        model.itemId = model.options.remove("item_id");
        model.skuId = model.options.remove("sku_id");
        model.requestId = model.options.remove("request_id");
        return model;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getRequestId() {
        return requestId;
    }

    public Map<String, String> getOptions() {
        return options;
    }
}

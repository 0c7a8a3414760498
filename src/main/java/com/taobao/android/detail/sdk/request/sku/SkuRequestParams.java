/*
 * Parameters for the SKU request. The class adds nothing and passes the API name and feature map
 * straight to MainRequestParams.
 */
package com.taobao.android.detail.sdk.request.sku;

import com.taobao.android.detail.sdk.request.main.MainRequestParams;

import java.util.HashMap;

public class SkuRequestParams extends MainRequestParams {

    public SkuRequestParams(String apiName, HashMap<String, String> feature) {
        super(apiName, feature);
    }
}

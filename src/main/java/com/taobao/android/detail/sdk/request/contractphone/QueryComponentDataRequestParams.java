/*
 * Collects item, sku, category and version identifiers for the fetchComponentData request and
 * turns them into the request's string key-value map.
 */
package com.taobao.android.detail.sdk.request.contractphone;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class QueryComponentDataRequestParams implements MtopRequestParams {

    public static final String K_CATEGORY_ID = "categoryId";

    public static final String K_SKUID_ID = "skuId";

    public static final String K_VERSIONCODE_ID = "versionCode";

    public static final String K_ITEMID_ID = "itemId";

    private String categoryId;

    private String skuId;

    private String versionCode;

    private String itemId;

    /**
     * The arguments come in the order itemId, skuId, categoryId, versionCode, which differs from
     * the field order, so callers must pass them positionally in exactly that order.
     */
    public QueryComponentDataRequestParams(String itemId, String skuId, String categoryId,
                                           String versionCode) {
        this.categoryId = categoryId;
        this.skuId = skuId;
        this.versionCode = versionCode;
        this.itemId = itemId;
    }

    @Override
    public HashMap<String, String> toMap() {

        // Null or empty values are left out rather than sent as empty strings; for example, with
        // itemId "1", skuId "" and the rest null, the map is {itemId=1}. The put order does not
        // matter because HashMap keeps no order.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(categoryId)) {
            dataMap.put(K_CATEGORY_ID, categoryId);
        }
        if (!TextUtils.isEmpty(skuId)) {
            dataMap.put(K_SKUID_ID, skuId);
        }
        if (!TextUtils.isEmpty(versionCode)) {
            dataMap.put(K_VERSIONCODE_ID, versionCode);
        }
        if (!TextUtils.isEmpty(itemId)) {
            dataMap.put(K_ITEMID_ID, itemId);
        }
        return dataMap;
    }

}

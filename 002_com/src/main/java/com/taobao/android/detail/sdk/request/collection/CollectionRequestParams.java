/*
 * Serializable parameters for a collection request: the item id passed to the constructor, a
 * favType field, and K_ITEM_ID as the item id key name.
 */
package com.taobao.android.detail.sdk.request.collection;

import java.io.Serializable;

public class CollectionRequestParams implements Serializable {
    public static final String K_ITEM_ID = "itemId";

    public String itemId;
    /**
     * 默认值为"1"
     */
    public String favType = "1";

    public CollectionRequestParams(String itemId) {
        this.itemId = itemId;
    }
}

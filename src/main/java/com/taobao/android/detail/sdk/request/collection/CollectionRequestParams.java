/*
 * Holds the item id for a collection request on top of the inherited request parameters. favType
 * defaults to 1, and the constructor sets only itemId.
 */
package com.taobao.android.detail.sdk.request.collection;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

/**
 * 收藏请求参数
 */
public class CollectionRequestParams extends BaseRequestParams implements Serializable {

    /*********************************
     * required parameters
     *********************************/
    /** 商品 id */
    public String itemId;

    /** 收藏类型 */
    public String favType = "1";

    /**
     * Key name for the item id, spelled the same as the field.
     */
    public static final String K_ITEM_ID = "itemId";

    public CollectionRequestParams(String itemId) {
        this.itemId = itemId;
    }
}

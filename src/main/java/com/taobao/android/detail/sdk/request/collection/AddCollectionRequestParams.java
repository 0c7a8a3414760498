/*
 * Passes the item id for an add-to-collection request to its superclass.
 */
package com.taobao.android.detail.sdk.request.collection;

/**
 * 加入收藏的参数.
 */
public class AddCollectionRequestParams extends CollectionRequestParams {

    public AddCollectionRequestParams(String itemId) {
        super(itemId);
    }
}

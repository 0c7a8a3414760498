/*
 * Passes the item id for a remove-from-collection request to its superclass.
 */
package com.taobao.android.detail.sdk.request.collection;

/**
 * 取消收藏的参数.
 */
public class RemoveCollectionRequestParams extends CollectionRequestParams {

    public RemoveCollectionRequestParams(String itemId) {
        super(itemId);
    }
}

/*
 * Response for the item search call; getData returns the ItemSearchResult page.
 */
package com.taobao.ju.android.common.model.ju.item.search;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse{

    public ItemSearchResult data;

    @Override
    public Object getData() {
        return data;
    }
}

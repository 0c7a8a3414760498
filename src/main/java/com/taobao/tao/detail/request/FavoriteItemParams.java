/*
 * Builds the request map for favoriting an item: the item id, plus a favorite type fixed at "1".
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class FavoriteItemParams implements MtopRequestParams {


    public static final String K_ITEM_ID = "itemId";//宝贝Id
    public static final String K_FAV_TYPE = "favType";//收藏类型
    public static final String V_FAV_TYPE = "1";

    protected String itemId;




    public FavoriteItemParams(String itemId) {
        this.itemId = itemId;
    }


    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<String, String>();
        // itemId is put even when it is null, so the key is always present in the map.
        params.put(K_ITEM_ID, itemId);
        params.put(K_FAV_TYPE, V_FAV_TYPE);
        return params;
    }
}

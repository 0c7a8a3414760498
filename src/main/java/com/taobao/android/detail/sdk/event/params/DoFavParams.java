/*
 * Holds the seller, item and add-or-remove flag for a favourite action, plus a show-category flag
 * and x, y coordinates.
 */
package com.taobao.android.detail.sdk.event.params;

public class DoFavParams {

    public String sellerId;
    public String itemId;
    public boolean isAdd;
    public boolean isShowCategory;
    public int x;
    public int y;

    /**
     * Defaults isShowCategory to true; no constructor sets x or y, so they stay 0 unless assigned.
     */
    public DoFavParams(String sellerId, String itemId, boolean isAdd){
        this(sellerId, itemId, isAdd, true);
    }

    public DoFavParams(String sellerId, String itemId, boolean isAdd, boolean isShowCategory){
        this.sellerId = sellerId;
        this.itemId = itemId;
        this.isAdd = isAdd;
        this.isShowCategory = isShowCategory;
    }
}

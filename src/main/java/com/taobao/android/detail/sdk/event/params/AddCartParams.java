/*
 * Holds the seller, item and add flag for an add-to-cart request, plus whether the cart page
 * should be shown; x and y are public and stay zero because neither constructor sets them.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 加入购物车请求参数
 */
public class AddCartParams {
    public String sellerId;
    public String itemId;
    public boolean isAdd;
    public boolean isShowCategory; //是否显示购物车页面

    public int x;
    public int y;

    /**
     * Delegates to the four-argument constructor with isShowCategory set to true, so the cart page
     * is shown unless a caller opts out.
     */
    public AddCartParams(String sellerId, String itemId, boolean isAdd) {
        this(sellerId,itemId,isAdd,true);
    }

    /**
     * @param isShowCategory  是否显示购物车页面
     */
    public AddCartParams(String sellerId, String itemId, boolean isAdd,boolean isShowCategory) {
        this.sellerId = sellerId;
        this.itemId = itemId;
        this.isAdd = isAdd;
        this.isShowCategory = isShowCategory;
    }
}

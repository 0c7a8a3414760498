// Stand-in for the cart kit's action bar model (com.alibaba.android.cart.kit.component.ActionBarComponent): the page's
// title, its line count and whether it is editing.
package com.alibaba.android.cart.kit.component;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class ActionBarComponent {

    private final CartFrom cartFrom;
    private int goodsNum;
    private String title;
    private boolean editing;

    public ActionBarComponent(CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    public CartFrom getCartFrom() { return cartFrom; }
    public int getGoodsNum() { return goodsNum; }
    public void setGoodsNum(int goodsNum) { this.goodsNum = goodsNum; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isEditing() { return editing; }
    public void setEditing(boolean editing) { this.editing = editing; }
}

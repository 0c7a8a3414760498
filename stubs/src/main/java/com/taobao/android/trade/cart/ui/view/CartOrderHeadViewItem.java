// Stand-in for the cart kit's order promotion heading row (com.taobao.android.trade.cart.ui.view.CartOrderHeadViewItem): one line of text.
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CartOrderHeadViewItem extends AbsCartListViewItem {

    private Component data;

    public CartOrderHeadViewItem(Context c, SafeHandler handler) {
        super(c, handler);
    }

    @Override
    public Component getData() {
        return data;
    }

    @Override
    public String getRealPicUrl() {
        return null;
    }

    @Override
    protected View init() {
        return new TextView(mContext);
    }

    @Override
    public void setData(Component component, int i, View view) {
        data = component;
        com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent promotion = ((com.taobao.android.trade.cart.ui.CartOrderHeadComponent) component).getPromotionComponent();
        ((TextView) mView).setText(promotion == null ? "" : android.text.TextUtils.join(" ", promotion.getTitles()));
    }
}

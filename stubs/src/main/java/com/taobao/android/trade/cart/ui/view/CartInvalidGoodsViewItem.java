// Stand-in for the cart kit's invalid line row (com.taobao.android.trade.cart.ui.view.CartInvalidGoodsViewItem): one line of text.
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CartInvalidGoodsViewItem extends AbsCartListViewItem {

    private Component data;

    public CartInvalidGoodsViewItem(Context c, SafeHandler handler) {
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
        com.taobao.wireless.trade.mcart.sdk.co.biz.ItemInfoComponent info = ((com.taobao.android.trade.cart.ui.CartGoodsComponent) component).getItemInfoComponent();
        ((TextView) mView).setText(info == null ? "" : info.getTitle());
    }
}

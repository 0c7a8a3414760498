// Stand-in for the cart kit's end-of-list row (com.taobao.android.trade.cart.ui.view.CartPageEndItem): one line of text.
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CartPageEndItem extends AbsCartListViewItem {

    private Component data;

    public CartPageEndItem(Context c, SafeHandler handler) {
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
        ((TextView) mView).setText("\u5230\u5e95\u4e86");
    }
}

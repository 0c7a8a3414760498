/*
 * Base for cart list row items. A subclass inflates its row in init(), and getView() stores that
 * view in mView. getView() must therefore run before setData(), which writes through mView.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public abstract class AbsCartListViewItem {
    public Context mContext;
    public SafeHandler mHandler;
    public View mView;
    protected boolean mIsEditStatus = false;

    public AbsCartListViewItem(Context c, SafeHandler handler) {
        this.mContext = c;
        this.mHandler = handler;
    }

    public abstract Component getData();

    public abstract String getRealPicUrl();

    protected abstract View init();

    public abstract void setData(Component component, int i, View view);

    /**
     * Inflates a fresh view on every call and replaces mView with it.
     */
    public View getView() {
        this.mView = init();
        return this.mView;
    }

    public void setIsEditStatus(boolean isEditStatus) {
        this.mIsEditStatus = isEditStatus;
    }
}

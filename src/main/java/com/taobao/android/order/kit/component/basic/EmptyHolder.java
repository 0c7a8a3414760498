/*
 * Holder for cells that draw nothing: it makes a bare View, and binding always reports the cell as
 * not shown.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.order.cell.OrderCell;

public class EmptyHolder extends AbsHolder<OrderCell> {

    public EmptyHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = new View(mContext);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Returns false for every cell, so bindData returns false; a subclass may override it.
     */
    protected boolean shouldShow(OrderCell data) {
        return false;
    }
}

/*
 * Supplies a placeholder row: the view is an empty TextView created from the holder's context, and
 * binding ignores the cell and returns false every time.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;

public class EmptyViewHolder extends AbsHolder<OrderCell> {

    public EmptyViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return new TextView(mContext);
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        return false;
    }
}

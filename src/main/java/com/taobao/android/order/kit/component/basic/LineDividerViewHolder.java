/*
 * Renders line divider cells: makeViewInternal inflates and colors the divider view, and
 * bindDataInternal reads nothing from the cell. The nested Factory creates a holder for each
 * Context passed to it.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;

/**
 * Line divider whose color is set after inflation, so it replaces any layout background. Binding
 * has no data and always reports success.
 */
public class LineDividerViewHolder extends AbsHolder<OrderCell> {

    public LineDividerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply while attaching the view is
        // left to the caller.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_line_divider, parent, false);
        view.setBackgroundResource(R.color.order_line_divider_color);
        return view;
    }

    @Override
    protected boolean bindDataInternal(OrderCell cell) {
        // The cell is never read, so any cell passed in binds as a success.
        return true;
    }

    public static class Factory implements ICellHolderFactory<LineDividerViewHolder> {

        @Override
        public LineDividerViewHolder create(Context context) {
            // A new holder is built per call, and none is reused.
            return new LineDividerViewHolder(context);
        }
    }
}

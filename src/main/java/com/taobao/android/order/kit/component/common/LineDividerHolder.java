/*
 * Renders the thin line divider that the split rule places after most content rows.
 * makeViewInternal inflates order_line_divider and colors it with order_line_divider_color.
 * Binding does not touch the view and returns the result of shouldBind, which is true here. The
 * nested factory creates one holder per context.
 */
package com.taobao.android.order.kit.component.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;

public class LineDividerHolder extends AbsHolder {

    @Override
    protected boolean bindDataInternal(Object data) {
        return shouldBind((OrderCell) data);
    }

    public LineDividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_line_divider, viewGroup, false);
        // The color is applied after inflation and overrides any background from the layout.
        view.setBackgroundResource(R.color.order_line_divider_color);
        return view;
    }

    /**
     * Override hook; the base version accepts any cell, including null.
     */
    protected boolean shouldBind(OrderCell data) {
        return true;
    }

    public static class LineDividerFactory implements ICellHolderFactory<LineDividerHolder> {

        @Override
        public LineDividerHolder create(Context context) {
            return new LineDividerHolder(context);
        }
    }
}

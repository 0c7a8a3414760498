/*
 * Holder for a thin line divider: it inflates order_line_divider, paints it with the divider color
 * and reports every cell as shown.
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

public class LineDividerHolder extends AbsHolder<OrderCell> {

    public LineDividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_line_divider, root, false);
        // Set in code, so this background replaces any background the layout declares.
        contentView.setBackgroundResource(R.color.order_line_divider_color);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Always true; a subclass can override it to hide the line for chosen cells, since
     * bindDataInternal returns this value.
     */
    protected boolean shouldShow(OrderCell data) {
        return true;
    }

    /**
     * Factory that creates this holder for a given context.
     */
    public static class Factory implements ICellHolderFactory<LineDividerHolder> {
        @Override
        public LineDividerHolder create(Context context) {
            return new LineDividerHolder(context);
        }
    }
}

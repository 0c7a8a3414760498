/*
 * Holder for a rainbow divider: it inflates order_item_divider_bg, sets the order_rainbow drawable
 * as background and reports every cell as shown.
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

public class RainbowDividerHolder extends AbsHolder<OrderCell> {

    public RainbowDividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider_bg, root, false);
        // Set in code, so this drawable replaces any background the inflated layout declares.
        contentView.setBackgroundResource(R.drawable.order_rainbow);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Always true; a subclass can override it to hide the divider, since bindDataInternal returns
     * this value.
     */
    protected boolean shouldShow(OrderCell data) {
        return true;
    }

    /**
     * Factory that creates this holder for a given context.
     */
    public static class Factory implements ICellHolderFactory<RainbowDividerHolder> {
        @Override
        public RainbowDividerHolder create(Context context) {
            return new RainbowDividerHolder(context);
        }
    }

}

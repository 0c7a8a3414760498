/*
 * Renders a divider row whose background is the rainbow drawable. It carries no data, so binding
 * always succeeds, and the nested Factory builds a new holder on each create call for whichever
 * registry uses it.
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

public class ItemDividerViewBgHolder extends AbsHolder<OrderCell> {

    public ItemDividerViewBgHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the layout's params be resolved against
        // it without adding the view to the parent here.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider_bg, parent, false);
        // Setting the background in code replaces any background declared in the inflated layout.
        view.setBackgroundResource(R.drawable.order_rainbow);
        return view;
    }

    @Override
    protected boolean bindDataInternal(OrderCell cell) {
        // The divider shows no cell data, so binding does no work and always reports true.
        return true;
    }

    public static class Factory implements ICellHolderFactory<ItemDividerViewBgHolder> {

        @Override
        public ItemDividerViewBgHolder create(Context context) {
            return new ItemDividerViewBgHolder(context);
        }
    }
}

/*
 * Renders a plain divider row between items, with its background set to the white colour resource.
 * It carries no data, so binding always succeeds, and the nested Factory builds a new holder on
 * each create call.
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

public class ItemDividerViewHolder extends AbsHolder<OrderCell> {

    public ItemDividerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false resolves the layout params without
        // attaching the view yet.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider, parent, false);
        // Setting the background in code replaces any background declared in the layout file.
        view.setBackgroundResource(R.color.order_c_white);
        return view;
    }

    @Override
    protected boolean bindDataInternal(OrderCell cell) {
        // Nothing from the cell is shown, so binding always reports true.
        return true;
    }

    public static class Factory implements ICellHolderFactory<ItemDividerViewHolder> {

        @Override
        public ItemDividerViewHolder create(Context context) {
            return new ItemDividerViewHolder(context);
        }
    }
}

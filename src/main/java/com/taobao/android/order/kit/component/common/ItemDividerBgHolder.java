/*
 * Renders the divider that the split rule adds after a status cell whose rainbow bar is on.
 * makeViewInternal inflates order_item_divider_bg and gives it the order_rainbow drawable as
 * background. Binding changes nothing and only returns the result of shouldBind, which is true
 * here.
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

public class ItemDividerBgHolder extends AbsHolder {

    @Override
    protected boolean bindDataInternal(Object data) {
        return shouldBind((OrderCell) data);
    }

    public ItemDividerBgHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider_bg, viewGroup, false);
        // The background is set in code after inflation, so it replaces any background declared in
        // the layout.
        view.setBackgroundResource(R.drawable.order_rainbow);
        return view;
    }

    /**
     * Override hook; the base version accepts any cell, including null.
     */
    protected boolean shouldBind(OrderCell data) {
        return true;
    }

    public static class ItemDividerBgFactory implements ICellHolderFactory<ItemDividerBgHolder> {

        @Override
        public ItemDividerBgHolder create(Context context) {
            return new ItemDividerBgHolder(context);
        }
    }
}

/*
 * Holder for a white spacer between sections: it inflates order_item_divider, paints it white and
 * reports every cell as shown.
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
 * Desc: 分隔区
 */
public class WhiteDividerHolder extends AbsHolder<OrderCell> {

    public WhiteDividerHolder(Context context) {
        super(context);
    }

    /**
     * Factory that creates this holder for a given context.
     */
    public static class Factory implements ICellHolderFactory<WhiteDividerHolder> {
        @Override
        public WhiteDividerHolder create(Context context) {
            return new WhiteDividerHolder(context);
        }
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider, root, false);
        // Set in code, so the white background replaces any background the layout declares.
        contentView.setBackgroundResource(R.color.order_c_white);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Always true; a subclass can override it to hide the spacer for chosen cells, since
     * bindDataInternal returns this value.
     */
    protected boolean shouldShow(OrderCell data) {
        return true;
    }

}

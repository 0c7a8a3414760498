/*
 * Holder for a bundle divider cell: it inflates the order_bundle_divider layout, binds no data and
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

public class BundleDividerHolder extends AbsHolder<OrderCell> {

    public BundleDividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_bundle_divider, root, false);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Always true here; a subclass can override it to hide the divider for some cells, because
     * bindDataInternal returns its result.
     */
    protected boolean shouldShow(OrderCell data) {
        return true;
    }

    /**
     * Factory that creates this holder for a given context.
     */
    public static class Factory implements ICellHolderFactory<BundleDividerHolder> {
        @Override
        public BundleDividerHolder create(Context context) {
            return new BundleDividerHolder(context);
        }
    }

}

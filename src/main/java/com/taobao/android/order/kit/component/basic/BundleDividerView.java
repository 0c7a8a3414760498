/*
 * Renders the gap between bundles as a layout inflated once per holder, with nothing bound from
 * the cell. The nested Factory gives rendering code an ICellHolderFactory that builds a holder
 * from a Context.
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
 * description：行间分隔区
 */
public class BundleDividerView extends AbsHolder<OrderCell> {

    /**
     * Static gap between bundles. The cell carries no data, so binding only reports success.
     */
    public BundleDividerView(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but attaching the view is
        // left to the caller.
        return LayoutInflater.from(getContext()).inflate(R.layout.order_bundle_divider, parent, false);
    }

    @Override
    protected boolean bindDataInternal(OrderCell cell) {
        return true;
    }

    public static class Factory implements ICellHolderFactory<BundleDividerView> {

        @Override
        public BundleDividerView create(Context context) {
            // Each call returns a new holder, and nothing is cached or shared between calls.
            return new BundleDividerView(context);
        }
    }
}

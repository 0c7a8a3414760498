/*
 * Renders the bundle divider rows that the split rule emits around head, seller, payment, step and
 * order-info cells. makeViewInternal inflates the order_bundle_divider layout, and binding only
 * returns the result of shouldBind, which here is true for any data. The nested factory creates
 * one holder per given context.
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

public class BundleDividerHolder extends AbsHolder {

    @Override
    protected boolean bindDataInternal(Object data) {
        return shouldBind((OrderCell) data);
    }

    public BundleDividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_bundle_divider, viewGroup, false);
    }

    /**
     * Subclasses can override this hook. The base version ignores the data, so a null cell is
     * accepted, but bindDataInternal's cast still requires an OrderCell or null.
     */
    protected boolean shouldBind(OrderCell data) {
        return true;
    }

    public static class BundleDividerFactory implements ICellHolderFactory<BundleDividerHolder> {

        @Override
        public BundleDividerHolder create(Context context) {
            return new BundleDividerHolder(context);
        }
    }
}

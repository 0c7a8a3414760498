/*
 * Builds the order timeout view and fills it from an order cell. makeViewInternal inflates the
 * layout and stores the title and icon views in fields. bindTimeout, reached through
 * bindDataInternal, then writes into those fields, so the view must be made before any data is
 * bound. The nested Factory supplies a new holder for each context.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.biz.TitleIconComponent;

/**
 * Shows the order timeout block: a title, and an icon loaded from a URL.
 */
public class TimeoutComponent extends AbsHolder {


    private AliImageView iconImageView;
    private TextView titleTextView;

    @Override
    protected boolean bindDataInternal(Object object) {

        // The cast assumes the bound object is an OrderCell; any other type throws
        // ClassCastException here.
        return bindTimeout((OrderCell) object);

    }

    public TimeoutComponent(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout params resolve against it
        // without adding the view to it.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_timeout,
                parent, false);
        titleTextView = (TextView) footView.findViewById(R.id.timeout_title);
        iconImageView = (AliImageView) footView.findViewById(R.id.timeout_icon);
        return footView;
    }

    protected boolean bindTimeout(OrderCell cell) {
        // Only a null cell is rejected. The cell is expected to carry a BIZ ORDER_TIMEOUT
        // component, whose title and icon are read directly.
        if (cell == null) {
            return false;
        }

        TitleIconComponent total = (TitleIconComponent) cell.getComponent(
                com.taobao.order.component.ComponentType.BIZ, ComponentTag.ORDER_TIMEOUT);
        titleTextView.setText(total.getTitle());
        OrderImageLoader.getInstance().loadImageUrl(total.getIcon(), iconImageView, true);

        return true;
    }

    public static class Factory implements ICellHolderFactory<TimeoutComponent> {
        public Factory() {

        }

        /**
         * Each call returns a fresh holder; nothing is cached or shared between calls.
         */
        public TimeoutComponent create(Context context) {
            return new TimeoutComponent(context);
        }
    }

}

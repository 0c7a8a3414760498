package com.taobao.ju.android.order.common;

import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.order.OrderResources;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.order.common.c;

/**
 * ErrorViewHolder
 * 
 */
public class ErrorViewHolder extends c {

    public ErrorViewHolder(AbsActivity activity) {
        super(activity);
    }

    /**
     * With attachToRoot true, inflate returns the root passed in, not the root of the inflated
     * layout.
     */
    @Override
    protected View a() {
        return LayoutInflater.from(b).inflate(OrderResources.layout.order_error_view, a, true);
    }

    /**
     * Registered by OrderDetailActivity.replaceHolderFactory when the error-view switch is on.
     */
    public static class ErrorViewHolderFactory implements IFrameHolderFactory<ErrorViewHolder> {

        @Override
        public ErrorViewHolder create(AbsActivity activity) {
            return new ErrorViewHolder(activity);
        }
    }

}

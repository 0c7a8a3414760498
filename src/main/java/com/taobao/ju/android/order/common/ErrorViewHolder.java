/*
 * Supplies the frame holder that shows the order error layout, plus the factory that the detail
 * activity adds to its frame holder index for the error-view slot.
 */
package com.taobao.ju.android.order.common;

import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.order.common.FrameHolder;

/**
 * ErrorViewHolder
 * 
 */
public class ErrorViewHolder extends FrameHolder {

    public ErrorViewHolder(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // With attachToRoot true, the layout is added to parentContainer, and inflate returns that
        // container rather than the inflated layout.
        return LayoutInflater.from(activity).inflate(R.layout.order_error_view, parentContainer, true);
    }

    public static class ErrorViewHolderFactory implements IFrameHolderFactory<ErrorViewHolder> {

        @Override
        public ErrorViewHolder create(AbsActivity activity) {
            return new ErrorViewHolder(activity);
        }
    }

}

/*
 * A progress indicator inflated into the base class's container. show and dismiss switch that
 * container between VISIBLE and GONE.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.verify.Verifier;

public class ProgressViewHolder extends ContainerComponent {

    public ProgressViewHolder(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected View createContentView() {
        // Because the container is passed as root, the layout is attached to it, and the call
        // returns the container rather than the inflated child.
        return View.inflate(context, PurchaseResources.Layouts.purchase_progress_layout, container);
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }
    
    public void dismiss() {
        // GONE also gives up the container's layout space, which INVISIBLE would keep.
        container.setVisibility(View.GONE);
    }
}

/*
 * Base for the purchase page sections: the constructor casts the context to PurchaseCoreActivity,
 * setParentContainer finds the host container in that activity, and makeView inflates the subclass
 * content into it. setParentContainer must run before makeView, which relies on parent being set.
 */
package com.taobao.tao.purchase.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.PurchaseCoreActivity;

/**
 * 基础视图
 */
public abstract class BaseContentView extends PurchaseViewHolder {

    public PurchaseCoreActivity activity;

    public ViewGroup parent;

    public BaseContentView(Context context) {
        super(context);
        activity = (PurchaseCoreActivity) context;
    }

    public void setParentContainer(int idContainer) {
        this.parent = (ViewGroup) activity.findViewById(idContainer);
    }

    public abstract View inflateContentView();

    @Override
    protected View makeView() {
        View view = inflateContentView();
        // If inflating attached the layout, the returned view is the container and nothing is
        // added; otherwise the separate view is added to fill the container.
        if (parent != view) {
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(view, param);
        }

        // The container, not the inflated content, becomes the holder's view.
        return parent;
    }

    @Override
    public void bindData() {
    	// do nothing
    }
}

/*
 * Base class for the purchase page's fixed views: it ties each holder to a PurchaseCoreActivity
 * and to one container found by id. Subclasses inflate their content in updateVisibility, and
 * makeView attaches that content and returns the container.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.PurchaseCoreActivity;

public abstract class BaseView extends PurchaseViewHolder {
    protected ViewGroup parentContainer;
    public PurchaseCoreActivity activity;

    public BaseView(Context context) {
        super(context);
        // The context is cast to PurchaseCoreActivity, so these views can only be built inside
        // that activity.
        this.activity = (PurchaseCoreActivity) context;
    }

    /**
     * Must be called before makeView, since updateVisibility inflates into this container.
     */
    public void setParentContainer(int id) {
        parentContainer = (ViewGroup) this.activity.findViewById(id);
    }

    @Override
    protected View makeView() {
        View view = updateVisibility();
        // View.inflate with a non-null root returns the root itself, so this branch only runs when
        // a subclass returns a view that is not yet attached.
        if (parentContainer != view) {
            ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parentContainer.addView(view, para);
        }
        // The container, not the inflated content, is the holder's view; subclasses toggle its
        // visibility to show or hide the whole block.
        return parentContainer;
    }

    @Override
    protected void bindData() {
    }

    protected abstract View updateVisibility();
}

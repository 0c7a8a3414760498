/*
 * Registers the fallback holder with the recycler framework. The ViewType constructor takes a view
 * type id, a kind and an item layout. getViewHolder wraps the already inflated view in a new
 * UnknowViewHolder and does not use the parent.
 */
package com.taobao.ju.android.category.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

final class UnknowViewHolderType extends ViewType<UnknowViewHolder, Object> {

    UnknowViewHolderType(int viewType, int kind, int itemLayoutId) {
        super(viewType, kind, itemLayoutId);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return createViewHolder(context, parent, view);
    }

    public UnknowViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        return new UnknowViewHolder(context, view);
    }
}

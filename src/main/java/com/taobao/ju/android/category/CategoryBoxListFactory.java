/*
 * Turns each inflated item view into a BoxViewHolder, with getViewHolder delegating to
 * newBoxViewHolder so that a subclass overriding the latter changes the holder for every item.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.category.model.BlockModel;
import com.taobao.ju.android.category.viewholder.BoxViewHolder;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * Creates BoxViewHolder items for BlockModel data, the same holder CategoryBoxFactory creates. The
 * span count and spacings go to ViewType.
 */
class CategoryBoxListFactory extends ViewType<BoxViewHolder , BlockModel> {

    final CategoryListAdaper adapter;

    /**
     * The span count and spacings are handed to ViewType unchanged before the adapter reference is
     * kept.
     */
    CategoryBoxListFactory(CategoryListAdaper adapter, int spanCount, int horizontalSpacing, int verticalSpacing){
        super(spanCount,horizontalSpacing,verticalSpacing);
        this.adapter=adapter;

    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        // The parent group stops here; the holder is built from just the context and the already
        // inflated view.
        return newBoxViewHolder(context, parent, view);
    }

    public BoxViewHolder newBoxViewHolder(Context context, ViewGroup parent, View view) {
        return new BoxViewHolder(context,view);
    }
}

/*
 * View-type delegate that creates GoodsViewHolder instances for JuItemSummary entries, which are
 * the goods rows that CategoryDataManager puts into the item-list section.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;

/**
 * Goods item delegate.
 */
class GoodsDelegate extends ViewType<GoodsViewHolder, JuItemSummary> {

    final CategoryListAdaper adapter;

    /**
     * The type id, layout id and span count go unchanged to ViewType.
     */
    GoodsDelegate(CategoryListAdaper adapter, int type, int layoutId, int spanCount) {
        super(type, layoutId, spanCount);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        // Returns the typed holder from createViewHolder through the base return type.
        return createViewHolder(context, parent, view);
    }

    public GoodsViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        return new GoodsViewHolder(context, view);
    }

}

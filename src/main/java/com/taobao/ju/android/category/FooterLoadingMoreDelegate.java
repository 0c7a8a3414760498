/*
 * View-type delegate that creates the loading-more footer holder for the PlaceholderModel row that
 * CategoryDataManager.addLoadingMore inserts and removeLoadingMore takes away.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.category.model.PlaceholderModel;
import com.taobao.ju.android.category.viewholder.FooterLoadingMoreViewHolder;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * Delegate of FooterLoadingMore viewholder.
 */
class FooterLoadingMoreDelegate extends ViewType<FooterLoadingMoreViewHolder, PlaceholderModel> {

    final CategoryListAdaper adapter;

    /**
     * The type id, layout id and span count pass straight to ViewType, and the adapter reference
     * is kept alongside.
     */
    FooterLoadingMoreDelegate(CategoryListAdaper adapter,int type, int layoutId, int spanCount) {
        super(type, layoutId, spanCount);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        // Forwards to the typed factory below.
        return createViewHolder(context, parent, view);
    }

    public FooterLoadingMoreViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        return new FooterLoadingMoreViewHolder(context, view);
    }
}

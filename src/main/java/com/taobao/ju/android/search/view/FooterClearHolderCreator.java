/*
 * Registers the clear-history footer as a view type of the history list's recycler adapter and
 * builds its holder on demand. getViewHolder delegates to newFooterClearViewHolder, which creates
 * an inner FooterClearViewHolder bound to the adapter's owning fragment.
 */
package com.taobao.ju.android.search.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * Recycler Adapter 子项创建委托
 */
class FooterClearHolderCreator extends ViewType {
    final com.taobao.ju.android.search.view.SearchHistoryListFragment.SearchListAdapter adapter;

    FooterClearHolderCreator(com.taobao.ju.android.search.view.SearchHistoryListFragment.SearchListAdapter adapter, int viewType, int layoutId, int reusable) {
        // The superclass takes reusable before layoutId, the reverse of this constructor's
        // parameter order.
        super(viewType, reusable, layoutId);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return newFooterClearViewHolder(context, parent, view);
    }

    public com.taobao.ju.android.search.view.SearchHistoryListFragment.FooterClearViewHolder newFooterClearViewHolder(Context context, ViewGroup parent, View view) {
        // Creating the inner class through the fragment instance ties the holder to that fragment;
        // parent is not used.
        return adapter.fragment.new FooterClearViewHolder(context, view);
    }
}

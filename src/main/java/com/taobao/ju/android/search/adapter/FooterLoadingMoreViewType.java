/*
 * Supplies the recycler view type for the footer row shown while more results load. It builds the
 * base ViewType from a type id, span and layout resource, and turns each inflated layout into a
 * FooterLoadingMoreViewHolder.
 */
package com.taobao.ju.android.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.search.view.FooterLoadingMoreViewHolder;

class FooterLoadingMoreViewType extends ViewType {
    final SearchOptionListAdaper adapter;

    FooterLoadingMoreViewType(SearchOptionListAdaper adapter, int type, int spane, int layoutId) {
        super(type, spane, layoutId);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View layout) {
        // Creation is delegated to a public method, so a subclass can change the holder by
        // overriding that one method.
        return createFooterLoadingMoreViewHolder(context, parent, layout);
    }

    public FooterLoadingMoreViewHolder createFooterLoadingMoreViewHolder(Context context, ViewGroup parent, View layout) {
        return new FooterLoadingMoreViewHolder(context, layout);
    }
}

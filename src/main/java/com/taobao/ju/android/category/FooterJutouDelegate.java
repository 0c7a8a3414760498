/*
 * View-type delegate that creates the footer holder for the FilterOption row that
 * CategoryDataManager.addFooterJutou adds. The type id, layout and span come from the caller.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.category.model.FilterOption;
import com.taobao.ju.android.category.viewholder.FooterJutouViewHolder;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;

class FooterJutouDelegate extends ViewType<FooterJutouViewHolder, FilterOption> {

    final CategoryListAdaper adapter;

    FooterJutouDelegate(CategoryListAdaper adapter, int type, int layoutId, int span) {
        super(type, layoutId, span);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return createViewHolder(context, parent, view);
    }

    /**
     * getViewHolder forwards here, so callers that need the concrete holder type get it without a
     * cast.
     */
    public FooterJutouViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        return new FooterJutouViewHolder(context, view);
    }
}

/*
 * Brand horizontal list holder built on BrandHorizontalNViewHolder. The constructor passes the
 * context, root view and the caller's RecycledViewPool to the superclass, then records the owning
 * BrandHorizontalViewType.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalNViewHolder;

class BrandHorizontalViewTypeViewHolder extends BrandHorizontalNViewHolder {

    /**
     * Owning view type, fixed at construction and never reassigned.
     */
    final BrandHorizontalViewType owner;

    BrandHorizontalViewTypeViewHolder(BrandHorizontalViewType owner, Context context, View root, RecyclerView.RecycledViewPool viewPool) {
        super(context, root, viewPool);
        this.owner = owner;
    }

    public void onClick(View v) {
    }

    @Override
    public void bind(JuBrandSummary item, int position) {
    }

}

/*
 * Goods card holder built on GoodsViewHolder that records the GoodsViewType it belongs to. The
 * context and root view go to the superclass constructor before the owner is stored.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;

class GoodsViewTypeViewHolder extends GoodsViewHolder {

    final GoodsViewType owner;

    GoodsViewTypeViewHolder(GoodsViewType owner, Context context, View root) {
        super(context, root);
        this.owner = owner;
    }

    public void onClick(View v) {
    }

    @Override
    public void bind(JuItemSummary item, int position) {
    }

    public void onViewIdel(boolean idel) {
    }
}

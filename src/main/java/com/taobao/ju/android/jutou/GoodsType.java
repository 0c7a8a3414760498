package com.taobao.ju.android.jutou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.jutou.viewholder.JuTouGoodsViewHolder;

/**
 * Supplies the holder for an item row of a jutou category list, with the list's like helper.
 */
class GoodsType extends ViewType {
    final JutouListAdaper adapter;

    GoodsType(JutouListAdaper adapter, int type, int spane, int layoutId) {
        super(type, spane, layoutId);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View layout) {
        return new JuTouGoodsViewHolder(context, layout, adapter.getLikeHelper());
    }
}

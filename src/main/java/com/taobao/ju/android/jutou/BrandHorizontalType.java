package com.taobao.ju.android.jutou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalViewHolder;

/**
 * Supplies the holder for a brand row of a jutou category list.
 */
class BrandHorizontalType extends ViewType {
    final JutouListAdaper adapter;

    BrandHorizontalType(JutouListAdaper adapter, int type, int spane, int layoutId) {
        super(type, spane, layoutId);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View layout) {
        return new BrandHorizontalViewHolder(context, layout);
    }
}

package com.taobao.ju.android.jutou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.jutou.viewholder.FooterLoadingMoreViewHolder;

/**
 * Supplies the holder for the loading-more footer row of a jutou category list.
 */
class FooterLoadingMoreType extends ViewType {
    final JutouListAdaper adapter;

    FooterLoadingMoreType(JutouListAdaper adapter, int type, int spane, int layoutId) {
        super(type, spane, layoutId);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View layout) {
        return new FooterLoadingMoreViewHolder(context, layout);
    }
}

/*
 * Holds the footer row of a result list that shows more items are loading; bind does nothing, so
 * the row shows only what its item view already contains.
 */
package com.taobao.ju.android.search.view;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.search.model.FooterLoadingMoreItem;

public class FooterLoadingMoreViewHolder extends BaseViewHolder<FooterLoadingMoreItem> {

    @Override
    public void bind(FooterLoadingMoreItem object, int position) {

    }

    public FooterLoadingMoreViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

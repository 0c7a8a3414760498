/*
 * Holds the footer row shown while more data exists; bind does nothing, so the row shows whatever
 * its layout already holds, and item and position are ignored.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.model.FooterLoadingMoreItem;

/**
 * 还有更多时出现的FooterViewHolder
 */
public class FooterLoadingMoreViewHolder extends BaseViewHolder<FooterLoadingMoreItem> {

    /**
     * 客户端初始化
     */
    public FooterLoadingMoreViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bind(FooterLoadingMoreItem item, int position) {
    }
}

/*
 * Supplies the grid goods cell: getViewHolder returns a plain GoodsViewHolder with no overrides,
 * unlike GoodsViewType, so pictures, item mapping and clicks keep GoodsViewHolder's own behaviour.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;

final class GoodsGridViewType extends ItemViewType {


    GoodsGridViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new GoodsViewHolder(context, view);
    }
}

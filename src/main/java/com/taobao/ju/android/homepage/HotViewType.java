/*
 * Supplies the hot card row: it passes the view type, span size and layout id to ItemViewType and
 * wraps each inflated view in a HotViewHolder; RecyclerViewTypes.get returns it for code 21.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.viewholder.card.HotViewHolder;

final class HotViewType extends ItemViewType {

    HotViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);

    }

    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new HotViewHolder(context, view);
    }
}

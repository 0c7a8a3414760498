/*
 * Binds the best-price card to the recycler: the view type, span size and layout id go to
 * ItemViewType, and getViewHolder wraps each inflated view in a BestPriceViewHolder without using
 * the parent.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.viewholder.card.BestPriceViewHolder;

final class BestPriceViewType extends ItemViewType {

    BestPriceViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);

    }

    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new BestPriceViewHolder(context, view);
    }
}

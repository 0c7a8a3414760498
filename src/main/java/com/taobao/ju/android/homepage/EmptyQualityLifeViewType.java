/*
 * Supplies the placeholder card for the quality-life slot by wrapping the inflated default card
 * view in EmptyCardViewHolder.QualityLife; RecyclerViewTypes.getEmpty returns it for code 22.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.viewholder.EmptyCardViewHolder;

final class EmptyQualityLifeViewType extends ItemViewType {

    EmptyQualityLifeViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);
    }

    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new EmptyCardViewHolder.QualityLife(context, view);
    }
}

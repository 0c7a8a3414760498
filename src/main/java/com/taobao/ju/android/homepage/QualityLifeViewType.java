/*
 * Supplies the quality-life card row by wrapping each inflated view in a QualityLifeViewHolder;
 * RecyclerViewTypes.get returns it when the code is 22.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.viewholder.card.QualityLifeViewHolder;

final class QualityLifeViewType extends ItemViewType {

    QualityLifeViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);
    }

    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new QualityLifeViewHolder(context, view);
    }
}

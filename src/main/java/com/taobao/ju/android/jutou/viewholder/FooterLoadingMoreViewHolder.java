package com.taobao.ju.android.jutou.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.jutou.model.FooterLoadingMoreItem;

public class FooterLoadingMoreViewHolder extends BaseViewHolder<FooterLoadingMoreItem>{

    public FooterLoadingMoreViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * FooterLoadingMoreItem carries no data, so there is nothing to bind. The footer view stays as
     * inflated.
     */
    @Override
    public void bind(FooterLoadingMoreItem data, int position) {
    }
}

/*
 * Placeholder holder for the loading-more footer. Only its inflated layout is shown, and bind
 * ignores the PlaceholderModel because there is nothing to fill in.
 */
package com.taobao.ju.android.category.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.category.model.PlaceholderModel;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;

public class FooterLoadingMoreViewHolder extends BaseViewHolder<PlaceholderModel> {


    public FooterLoadingMoreViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(PlaceholderModel item, int position) {

    }
}

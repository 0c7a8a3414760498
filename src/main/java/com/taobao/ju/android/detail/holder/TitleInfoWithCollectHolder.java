/*
 * Renders an item header view model into a title layout. createRootView inflates and stores the
 * layout, and bindView later hands each model to it, so bindView depends on createRootView having
 * run first.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.vmodel.ItemHeaderViewModel;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

/**
 * Same layout and rendering as TitleInfoHolder, but the collect view group is hidden right after
 * inflation.
 */
public class TitleInfoWithCollectHolder extends DetailViewHolder<ItemHeaderViewModel> {

    private TitleInfoLayout titleInfoLayout;

    public TitleInfoWithCollectHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        titleInfoLayout = (TitleInfoLayout) View.inflate(this.context, R.layout.jhs_detail_titleinfo_layout, null);
        titleInfoLayout.hideCollectViewGroup();
        return titleInfoLayout;
    }

    @Override
    protected void bindView(ItemHeaderViewModel data) {
        // The model is passed through without a null check, so a null model reaches the layout
        // unchanged.
        titleInfoLayout.renderJuItemInfo(data);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base holder; no cleanup of its own.
        super.onDestroy();
    }
}

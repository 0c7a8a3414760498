/*
 * Thin holder that inflates a TitleInfoLayout as its root view and hands each bound
 * ItemInfoViewModel2 straight to renderJuItemInfo, leaving all title rendering to that layout.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.vmodel.ItemInfoViewModel2;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

public class TitleInfoHolder extends DetailViewHolder<ItemInfoViewModel2> {

    private TitleInfoLayout titleInfoLayout;

    public TitleInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        titleInfoLayout = (TitleInfoLayout) View.inflate(this.context, R.layout.jhs_detail_titleinfo_layout, null);
        return titleInfoLayout;
    }

    @Override
    protected void bindView(ItemInfoViewModel2 data) {
        // The model is passed without a null check, so TitleInfoLayout decides how a null model is
        // shown.
        titleInfoLayout.renderJuItemInfo(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

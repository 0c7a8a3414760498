/*
 * Inflates the shared title-info layout with its collect controls hidden and hands each
 * NotJhsTitleModel to TitleInfoLayout.renderJuItemInfo for rendering.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.DetailResources.LayoutResource;
import com.taobao.ju.android.detail.vmodel.NotJhsTitleModel;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

/**
 * 非聚划算标题，价格，营销holder
 */
public class TitleInfoHolder extends BaseViewHolder2<NotJhsTitleModel> {
    private TitleInfoLayout titleInfoView;

    public TitleInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        titleInfoView = (TitleInfoLayout) View.inflate(this.context,
                LayoutResource.jhs_detail_titleinfo_layout, null);
        // Hidden once at creation; ItemInfoHolder inflates the same layout but keeps this group.
        titleInfoView.hideCollectViewGroup();
        return titleInfoView;
    }

    @Override
    protected void bindData(NotJhsTitleModel data) {
    	// The model is passed on unchecked, null included.
    	titleInfoView.renderJuItemInfo(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

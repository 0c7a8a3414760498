/*
 * Shows the title block of a detail page. getView inflates a TitleInfoLayout once and stores it,
 * and fillData passes each TitleViewModel to its renderJuItemInfo. getView must run before
 * fillData, which uses the stored layout.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

public class TitleViewHolder extends DetailViewHolder<TitleViewModel> {

    private TitleInfoLayout mJhsTitleInfoLayout;

    public TitleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mJhsTitleInfoLayout = (TitleInfoLayout) View.inflate(mContext, R.layout.jhs_detail_titleinfo_layout, null);
        return mJhsTitleInfoLayout;
    }

    @Override
    protected void fillData(TitleViewModel viewModel) {
        mJhsTitleInfoLayout.renderJuItemInfo(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

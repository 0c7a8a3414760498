/*
 * View holder for the item title section. createView inflates a layout whose root is cast to
 * TitleInfoLayout and keeps it. bindData passes each TitleInfoModel to its renderJuItemInfo, so
 * createView has to run first.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.vmodel.TitleInfoModel;
import com.taobao.ju.android.detail.widget.TitleInfoLayout;

public class TitleInfoHolder extends BaseViewHolder2<TitleInfoModel> {

    private TitleInfoLayout titleInfoLayout;

    public TitleInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        titleInfoLayout = (TitleInfoLayout) View.inflate(mContext, R.layout.jhs_detail_titleinfo_layout, null);

        return titleInfoLayout;
    }

    @Override
    protected void bindData(TitleInfoModel titleInfoModel) {
        titleInfoLayout.renderJuItemInfo(titleInfoModel);
    }

    /**
     * This override only delegates to the base class; no extra resources are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

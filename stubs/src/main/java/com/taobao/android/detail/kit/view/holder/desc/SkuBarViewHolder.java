// Stand-in for the detail kit's SkuBarViewHolder: a description block this build has no renderer for; it shows nothing.
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;

public class SkuBarViewHolder extends DescViewHolder<DescViewModel> {

    public SkuBarViewHolder(Activity context) {
        super(context);
    }

    @Override
    protected View getView(DescViewModel viewModel) {
        return new View(mContext);
    }

    @Override
    protected void fillData(DescViewModel viewModel) {
    }

    @Override
    protected boolean isInValid(DescViewModel viewModel) {
        return true;
    }
}

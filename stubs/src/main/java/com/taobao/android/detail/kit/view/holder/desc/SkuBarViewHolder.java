// Stand-in for the detail kit's SkuBarViewHolder: a description block this build has no renderer for; it shows nothing.
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SkuBarViewModel;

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

    /** The bound sku bar's x position, as a fraction of the picture's width (0 when none is bound). */
    public float getxPos() {
        return mViewModel instanceof SkuBarViewModel ? ((SkuBarViewModel) mViewModel).xPos : 0;
    }

    /** The bound sku bar's y position, as a fraction of the picture's height (0 when none is bound). */
    public float getyPos() {
        return mViewModel instanceof SkuBarViewModel ? ((SkuBarViewModel) mViewModel).yPos : 0;
    }
}

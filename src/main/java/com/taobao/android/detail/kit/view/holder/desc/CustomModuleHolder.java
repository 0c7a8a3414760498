/*
 * Shows a single clickable image loaded from the model's bgUrl and opens the model's jumpUrl on
 * tap. The image view is created once in the constructor and returned for every getView call, so
 * rebinding only reloads the image.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.vmodel.desc.CustomModuleModel;
import com.taobao.android.trade.event.EventCenter;

public class CustomModuleHolder extends DescViewHolder<CustomModuleModel> implements View.OnClickListener {

    private AliImageView mImageView;

    public CustomModuleHolder(Activity context) {
        super(context);
        mImageView = new AliImageView(mContext);
        mImageView.setOnClickListener(this);
    }

    @Override
    protected View getView(CustomModuleModel viewModel) {
        return mImageView;
    }

    @Override
    protected void fillData(CustomModuleModel viewModel) {
        ImageLoaderCenter.getLoader(mContext).loadImage(mImageView, viewModel.bgUrl);
    }

    @Override
    protected boolean isInValid(CustomModuleModel viewModel) {
        // An empty bgUrl makes bindData hide the view and skip fillData, so no image load is
        // attempted.
        return TextUtils.isEmpty(viewModel.bgUrl);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when jumpUrl is empty; otherwise an OpenUrlEvent is posted and the
        // click is tracked with the model id.
        if (!TextUtils.isEmpty(mViewModel.jumpUrl)) {
            EventCenter.post(mContext, new OpenUrlEvent(mViewModel.jumpUrl));
            PathTracker.trackClickCustomModule(mContext, mViewModel.ID);
        }
    }
}

/*
 * Builds description-section holders and recognises only type 35024, for which it creates a new
 * VideoViewHolder on the given context.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IDescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.ju.android.detail.holder.VideoViewHolder;

/**
 * 描述相关布局处理
 */
public class JhsDescViewHolderFactory implements IDescViewHolderFactory{

    @Override
    public DescViewHolder<? extends DescViewModel> makeViewHolder(
            Activity context, BaseDesc viewModel) {
        DescViewHolder<? extends DescViewModel> viewHolder = null;
        // viewModel is read without a null check, so callers must pass a non-null model. Other
        // types match no case and return null.
        switch(viewModel.getViewModelType()){
            case 35024:
                viewHolder = new VideoViewHolder(context);
                break;
        }
        return viewHolder;
    }
}

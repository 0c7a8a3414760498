/*
 * Picks the holder for a description view model by its type code: 35024 yields a VideoDescHolder
 * and every other code yields null.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IDescViewHolderFactory;
import com.taobao.ju.android.detail.holder.VideoDescHolder;

public class DescViewHolderFactory implements IDescViewHolderFactory {
    @Override
    public com.taobao.android.detail.kit.view.holder.desc.d<? extends com.taobao.android.detail.sdk.vmodel.desc.d> makeViewHolder(Activity activity,
            com.taobao.android.detail.sdk.vmodel.desc.d viewModel) {
        // The type is read without a null check, so viewModel must not be null here.
        int type = viewModel.getViewModelType();
        VideoDescHolder descHolder = null;
        switch (type) {
            case 35024:
                descHolder = new VideoDescHolder(activity);
                break;
            default:
                break;
        }
        return descHolder;
    }
}

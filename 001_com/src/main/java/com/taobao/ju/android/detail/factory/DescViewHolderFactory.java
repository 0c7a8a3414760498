/*
 * Turns a description view model into its view holder by switching on the model's type code. Only
 * code 35024 is handled, creating a VideoDescHolder bound to the given activity; any other code
 * returns null.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IDescViewHolderFactory;
import com.taobao.ju.android.detail.holder.VideoDescHolder;

/**
 * Desc 视图 View Holder 的工厂类。
 */
public class DescViewHolderFactory implements IDescViewHolderFactory {
    @Override
    public com.taobao.android.detail.kit.view.holder.desc.d<? extends com.taobao.android.detail.sdk.vmodel.desc.d> makeViewHolder(Activity activity,
            com.taobao.android.detail.sdk.vmodel.desc.d viewModel) {
        VideoDescHolder holder = null;

        int type = viewModel.getViewModelType();
        switch (type) {

            case 35024:
                holder = new VideoDescHolder(activity);
                break;

        }
        return holder;
    }
}

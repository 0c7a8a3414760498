/*
 * Turns a component view model into the detail page's bottom-bar view holder: makeViewHolder reads
 * the model's type code and, whatever the value, returns a new BottomBarViewHolder built on the
 * given activity.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IBottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarViewHolder;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;

/**
 * 底栏工厂实现
 *
 */
public class BottomBarViewHolderFactory implements IBottomBarViewHolderFactory {

    @Override
    public DetailViewHolder<? extends BottomBarBaseViewModel> makeViewHolder(Activity context, BaseComponentViewModel data) {
        BottomBarViewHolder priceViewHolder = null;
        // All three listed codes and the default build the same holder class, so unknown codes
        // still get a holder; a null data throws a NullPointerException at this call.
        switch (data.getViewModelType()) {
            case 20003:
                priceViewHolder = new BottomBarViewHolder(context);
                break;
            case 20014:
                priceViewHolder = new BottomBarViewHolder(context);
                break;
            case 20016:
            default:
                priceViewHolder = new BottomBarViewHolder(context);
                break;
        }
        return priceViewHolder;
    }
}

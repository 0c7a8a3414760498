/*
 * Creates button view holders for widget view models by type code. The five codes match the ones
 * WidgetViewModelFactory builds. For example, 40506 gives a CartButtonModel there and an
 * AddCartHolder here.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.kit.view.holder.c;
import com.taobao.ju.android.detail.holder.AddCartHolder;
import com.taobao.ju.android.detail.holder.NotJhsAddCartHolder;
import com.taobao.ju.android.detail.holder.ButtonBuyHolder;
import com.taobao.ju.android.detail.holder.NotJhsButtonBuyHolder;
import com.taobao.ju.android.detail.holder.PintuanBuyHolder;

/**
 * 加载按钮类型的 ViewHolder 工厂。
 *
 */
public class WidgetViewHolderFactory implements IWidgetViewHolderFactory {

    @Override
    public b<? extends com.taobao.android.detail.sdk.vmodel.f.a> makeViewHolder(Activity activity,
            com.taobao.android.detail.sdk.vmodel.f.a viewModel) {
        // A null activity or model returns null before the code is read, and an unmatched code
        // also leaves holder null.
        if (activity == null || viewModel == null) return null;
        c holder = null;
        int type = viewModel.getViewModelType();
        switch (type) {
            case 40505:
                holder = new ButtonBuyHolder(activity);
                break;
            case 40506:
                holder = new AddCartHolder(activity);
                break;
            case 40508:
                holder = new PintuanBuyHolder(activity);
                break;
            case 40513:
                holder = new NotJhsButtonBuyHolder(activity);
                break;
            case 40514:
                holder = new NotJhsAddCartHolder(activity);
                break;
        }
        return holder;
    }


}

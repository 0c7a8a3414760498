/*
 * Chooses the Ju holder for a widget view model by its type code. The five codes are the ones
 * WidgetViewModelFactory uses to build the buy, cart and pintuan button models; any other code, or
 * a null activity or view model, returns null.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.kit.view.holder.d;
import com.taobao.android.detail.sdk.vmodel.f.a;
import com.taobao.ju.android.detail.holder.AddCartHolder;
import com.taobao.ju.android.detail.holder.AddCartHolder2;
import com.taobao.ju.android.detail.holder.ButtonBuyHolder;
import com.taobao.ju.android.detail.holder.NotJhsBuyHolder;
import com.taobao.ju.android.detail.holder.PintuanBuyHolder;

public class JuWidgetViewHolderFactory implements IWidgetViewHolderFactory {
    @Override
    public b<? extends a> makeViewHolder(Activity activity, a viewModel) {
        // Typed as the kit's d, so every holder assigned below must be a d, and a new case needs a
        // holder of that type.
        d detailViewHolder = null;
        if (activity != null && viewModel != null) {
            int type = viewModel.getViewModelType();
            switch (type) {
                case 40505:
                    detailViewHolder = new ButtonBuyHolder(activity);
                    break;
                case 40506:
                    detailViewHolder = new AddCartHolder(activity);
                    break;
                case 40508:
                    detailViewHolder = new PintuanBuyHolder(activity);
                    break;
                case 40513:
                    detailViewHolder = new NotJhsBuyHolder(activity);
                    break;
                case 40514:
                    // 40514 takes AddCartHolder2, while 40506 takes AddCartHolder.
                    detailViewHolder = new AddCartHolder2(activity);
                    break;
                default:
                    break;
            }
        }
        return detailViewHolder;
    }
}

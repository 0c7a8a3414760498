/*
 * Chooses holders for five shared main-area codes between 30001 and 34002, returning null for a
 * null activity, a null view model or an unmatched code. Unlike JuMainViewHolderFactory it has no
 * noju check, so these holders are made whatever that flag holds.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.sdk.vmodel.main.q;
import com.taobao.ju.android.detail.holder.BannerHolder;
import com.taobao.ju.android.detail.holder.CommentsHolder;
import com.taobao.ju.android.detail.holder.ShopHeaderHolder;
import com.taobao.ju.android.detail.holder.TipHolder;
import com.taobao.ju.android.detail.holder.WebHolder;

public class MainViewHolderFactory implements IMainViewHolderFactory {
    @Override
    public b<? extends q> makeViewHolder(Activity activity,
                                         q viewModel) {
        b detailViewHolder = null;
        if (activity != null && viewModel != null) {
            int type = viewModel.getViewModelType();
            switch (type) {
                case 30001:
                    detailViewHolder = new BannerHolder(activity);
                    break;
                case 30005:
                    detailViewHolder = new TipHolder(activity);
                    break;
                case 30015:
                    detailViewHolder = new CommentsHolder(activity);
                    break;
                case 30017:
                    detailViewHolder = new ShopHeaderHolder(activity);
                    break;
                case 34002:
                    // No break follows, so 34002 falls into the default case, which only breaks;
                    // anything later put in default would also run for 34002.
                    detailViewHolder = new WebHolder(activity);
                default:
                    break;
            }
        }
        return detailViewHolder;
    }
}

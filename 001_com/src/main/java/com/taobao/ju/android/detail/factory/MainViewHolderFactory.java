/*
 * Creates view holders for five main-area type codes (30001, 30005, 30015, 30017, 34002), such as
 * a GalleryHolder for 30001, each built with the given activity. Unlike JuMainViewHolderFactory,
 * it has no EnvConfig.noju check, so these holders are still built while that flag is set.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.holder.GalleryHolder;
import com.taobao.ju.android.detail.holder.RateCommentsViewHolder;
import com.taobao.ju.android.detail.holder.ShopHeaderHolder;
import com.taobao.ju.android.detail.holder.TipHolder;
import com.taobao.ju.android.detail.holder.WebViewHolder;

/**
 * Main 视图 View Holder 的工厂类。
 */
public class MainViewHolderFactory implements IMainViewHolderFactory {

    @Override
    public b<? extends n> makeViewHolder(Activity activity, n viewModel) {
        // A null activity or model returns null before the type is read.
        if (activity == null || viewModel == null) return null;
        b holder = null;
        int type = viewModel.getViewModelType();
        switch (type) {
            case 30001:
                holder = new GalleryHolder(activity);
                break;
            case 30005:
                holder = new TipHolder(activity);
                break;
            case 30015:
                holder = new WebViewHolder(activity);
                break;
            case 30017:
                holder = new RateCommentsViewHolder(activity);
                break;
            case 34002:
                holder = new ShopHeaderHolder(activity);
                break;

        }
        // Any code outside the five cases returns null.
        return holder;
    }

}

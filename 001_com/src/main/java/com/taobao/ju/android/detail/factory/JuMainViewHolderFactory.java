/*
 * Maps main-area view models to this module's view holders by their integer type code. The twelve
 * codes are the same ones MainViewModelFactory switches on when it builds models, so each model
 * kind made there has a holder here. For example, code 40500 makes a TitleModel there and an
 * ItemInfoHolder here, and 40515 makes a NotJhsTitleModel there and a TitleInfoHolder here. A null
 * activity or model, a set EnvConfig.noju flag, or an unknown code gives null.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.holder.ExtraInfoHolder;
import com.taobao.ju.android.detail.holder.ItemInfoHolder;
import com.taobao.ju.android.detail.holder.JljRuleHolder;
import com.taobao.ju.android.detail.holder.MarketingHolder;
import com.taobao.ju.android.detail.holder.PintuanInfoHolder;
import com.taobao.ju.android.detail.holder.PintuanRuleHolder;
import com.taobao.ju.android.detail.holder.PintuanSquareViewHolder;
import com.taobao.ju.android.detail.holder.PriceInfoViewHolder;
import com.taobao.ju.android.detail.holder.ShopInfoHolder;
import com.taobao.ju.android.detail.holder.TitleInfoHolder;
import com.taobao.ju.android.detail.holder.VerticalBizHolder;
import com.taobao.ju.android.detail.holder.ZhongrenViewHolder;

/**
 * Main 视图 View Holder 的工厂类。
 */
public class JuMainViewHolderFactory implements IMainViewHolderFactory {

    @Override
    public b<? extends n> makeViewHolder(Activity activity, n viewModel) {
        // Guarding before the switch means getViewModelType is never called on a null model. While
        // EnvConfig.noju is set, no model of any type gets a holder from this factory.
        if (activity == null || viewModel == null || EnvConfig.noju) return null;
        b holder = null;
        int type = viewModel.getViewModelType();
        switch (type) {
            case 40500:
                holder = new ItemInfoHolder(activity);
                break;
            case 40501:
                holder = new PriceInfoViewHolder(activity);
                break;
            case 40502:
                holder = new VerticalBizHolder(activity);
                break;
            case 40503:
                holder = new MarketingHolder(activity);
                break;
            case 40504:
                holder = new ShopInfoHolder(activity);
                break;
            case 40507:
                holder = new ZhongrenViewHolder(activity);
                break;
            case 40509:
                holder = new PintuanInfoHolder(activity);
                break;
            case 40510:
                holder = new PintuanSquareViewHolder(activity);
                break;
            case 40511:
                holder = new PintuanRuleHolder(activity);
                break;
            case 40512:
                holder = new JljRuleHolder(activity);
                break;
            case 40515:
                holder = new TitleInfoHolder(activity);
                break;
            case 44002:
                holder = new ExtraInfoHolder(activity);
                break;
        }
        // Null when the code is none of the twelve cases. For example, 40505 returns null here;
        // WidgetViewHolderFactory handles that code instead.
        return holder;
    }

}

/*
 * Chooses the Ju holder for a main-area view model from its integer type code, returning null
 * whenever no Ju holder applies. The eleven codes handled here are the same eleven that
 * MainViewModelFactory switches on when it builds view models from component keys, so a code added
 * there needs a matching case here to get a holder. Each call builds a new holder from the given
 * activity.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.sdk.vmodel.main.q;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.holder.ItemHeaderHolder;
import com.taobao.ju.android.detail.holder.JljInfoHolder;
import com.taobao.ju.android.detail.holder.MarketingHolder;
import com.taobao.ju.android.detail.holder.PintuanInfoHolder;
import com.taobao.ju.android.detail.holder.PintuanRuleHolder;
import com.taobao.ju.android.detail.holder.PintuanSquareHolder;
import com.taobao.ju.android.detail.holder.PriceInfoHolder;
import com.taobao.ju.android.detail.holder.ServiceTagHolder;
import com.taobao.ju.android.detail.holder.ShopDsrHolder;
import com.taobao.ju.android.detail.holder.TitleInfoHolder;
import com.taobao.ju.android.detail.holder.ZhongrenHolder;

/**
 * 聚划算组件的viewholder工厂
 */
public class JuMainViewHolderFactory implements IMainViewHolderFactory {
    @Override
    public b<? extends q> makeViewHolder(Activity activity,
                                         q viewModel) {
        // Stays null, and is returned as null, when the activity or view model is null, when the
        // noju flag is set, or when the code has no case.
        b detailViewHolder = null;
        // no Ju holders are made when EnvConfig.noju is set
        if (activity != null && viewModel != null && !EnvConfig.noju) {
            int type = viewModel.getViewModelType();
            // Codes 40505, 40506, 40508, 40513 and 40514 have no case here;
            // JuWidgetViewHolderFactory is the one that switches on them.
            switch (type) {
                case 40500:
                    detailViewHolder = new ItemHeaderHolder(activity);
                    break;
                case 40501:
                    detailViewHolder = new TitleInfoHolder(activity);
                    break;
                case 40502:
                    detailViewHolder = new PriceInfoHolder(activity);
                    break;
                case 40503:
                    detailViewHolder = new MarketingHolder(activity);
                    break;
                case 40504:
                    detailViewHolder = new ShopDsrHolder(activity);
                    break;
                // 40512 sits before 40507, but case order has no effect because each case ends
                // with a break.
                case 40512:
                    detailViewHolder = new JljInfoHolder(activity);
                    break;
                case 40507:
                    detailViewHolder = new ZhongrenHolder(activity);
                    break;
                case 40509:
                    detailViewHolder = new PintuanInfoHolder(activity);
                    break;
                case 40510:
                    detailViewHolder = new PintuanSquareHolder(activity);
                    break;
                case 40511:
                    detailViewHolder = new PintuanRuleHolder(activity);
                    break;
                // MainViewModelFactory builds a VerticalBizViewModel for 40515, while this factory
                // pairs that code with a ServiceTagHolder.
                case 40515:
                    detailViewHolder = new ServiceTagHolder(activity);
                    break;
                default:
                    break;
            }
        }
        return detailViewHolder;
    }
}

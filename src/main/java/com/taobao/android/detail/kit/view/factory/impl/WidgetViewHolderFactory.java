/*
 * Builds view holders for widget view models. makeViewHolder returns null for a null activity or
 * model. Otherwise it switches on the model's type code and creates a new holder bound to the
 * activity. Unmatched codes also return null.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarFavViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarGradientViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarHotSpotViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarIconViewHolder;
import com.taobao.ju.android.detail.holder.BottomBarPresaleViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarReminderViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSMCartViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarWaitForStartViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopInfoItemViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SysButtonViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 公共组件工厂实现
 *
 */
public class WidgetViewHolderFactory implements IWidgetViewHolderFactory {

    @Override
    public DetailViewHolder<? extends WidgetViewModel> makeViewHolder(Activity context,
                                                                      WidgetViewModel data) {
        // A null argument yields null rather than an exception, the same result as for an unknown
        // code.
        if (context == null || data == null) {
            return null;
        }
        DetailViewHolder<? extends WidgetViewModel> systemButtonViewHolder = null;
        switch (data.getViewModelType()) {
            case 10001:
                systemButtonViewHolder = new SysButtonViewHolder(context);
                break;
            // 20003 also appears in BottomBarViewHolderFactory, which returns a plain
            // BottomBarViewHolder for every code; here it yields BottomBarSeckillViewHolder, so
            // the same code builds a different holder depending on the factory used.
            case 20003:
                systemButtonViewHolder = new BottomBarSeckillViewHolder(context);
                break;
            case 20013:
                systemButtonViewHolder = new BottomBarSMCartViewHolder(context);
                break;
            case 20008:
                systemButtonViewHolder = new BottomBarFavViewHolder(context);
                break;
            case 20017:
                systemButtonViewHolder = new BottomBarIconViewHolder(context);
                break;
            case 20020:
                // 渐变底栏
                systemButtonViewHolder = new BottomBarGradientViewHolder(context);
                break;
            // 20014 and 20016 likewise overlap BottomBarViewHolderFactory's codes but map here to
            // their own specific holders.
            case 20014:
                systemButtonViewHolder = new BottomBarHotSpotViewHolder(context);
                break;
            // BottomBarPresaleViewHolder is imported from the com.taobao.ju.android.detail.holder
            // package, not the kit's bottombar package.
            case 20015:
                // 预售底栏
                systemButtonViewHolder = new BottomBarPresaleViewHolder(context);
                break;
            case 20016:
                systemButtonViewHolder = new BottomBarWaitForStartViewHolder(context);
                break;
            case 20018:
                systemButtonViewHolder = new BottomBarReminderViewHolder(context);
                break;
            // 48001 is the only code outside the 10xxx and 20xxx ranges and yields
            // ShopInfoItemViewHolder.
            case 48001:
                systemButtonViewHolder = new ShopInfoItemViewHolder(context);
                break;
            // Codes that no case lists, such as 20019, leave the holder null.
            default:
                break;
        }
        return systemButtonViewHolder;
    }
}

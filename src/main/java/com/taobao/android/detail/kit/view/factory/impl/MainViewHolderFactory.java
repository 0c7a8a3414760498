/*
 * Chooses the view holder for each main-section view model on the detail page. makeViewHolder
 * first returns null for a null activity or model. Otherwise it switches on the model's integer
 * type code and constructs a new holder bound to the activity. Most handled codes fall in the
 * 30xxx range, with further cases in the 40xxx, 41xxx, 46xxx, 47xxx and 80xxx ranges and one 35xxx
 * code. Unmatched codes return null.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.main.AvatarGroupsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ComboViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.main.CouponInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.main.CtPackTradeViewHolder;
import com.taobao.android.detail.kit.view.holder.main.DetailAskViewHolder;
import com.taobao.android.detail.kit.view.holder.main.DivisionViewHolder;
import com.taobao.android.detail.kit.view.holder.main.EntranceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ImageBarViewHolder;
import com.taobao.android.detail.kit.view.holder.main.MainWeexViewHolder;
import com.taobao.android.detail.kit.view.holder.main.MultiStageViewHolder;
import com.taobao.android.detail.kit.view.holder.main.NewTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.main.O2OViewHolder;
import com.taobao.android.detail.kit.view.holder.main.PriceTagsViewHolder;
import com.taobao.ju.android.detail.holder.PriceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateContentsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateHeaderViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateTagsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RightsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopHeaderViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopPromotion2ViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopPromotionViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SkuViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SubInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.main.TipViewHolder;
import com.taobao.android.detail.kit.view.holder.main.TitleViewHolder;
import com.taobao.android.detail.kit.view.holder.main.XSkuViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ZhongRenTuanViewHolder;
import com.taobao.android.detail.kit.view.holder.main.dinamic.DinamicCommonViewHolder;
import com.taobao.android.detail.kit.view.holder.main.dinamic.DinamicO2OViewHolder;
import com.taobao.android.detail.kit.view.holder.main.jhs.JhsPriceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketFlashActivityViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketHotActivityViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketRecommendViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 主视图工厂实现
 *
 */
public class MainViewHolderFactory implements IMainViewHolderFactory {

    @Override
    public DetailViewHolder<? extends MainViewModel> makeViewHolder(Activity context,
                                                                    MainViewModel data) {
        // Either argument being null yields null instead of an exception, so callers see the same
        // result as for an unknown type code.
        if(context == null || data == null) {
            return null;
        }
        DetailViewHolder<? extends MainViewModel> imageTitleViewHolder = null;
        switch (data.getViewModelType()) {
            // 47001 is the only 47xxx code and yields a ContainerViewHolder; each branch ends in
            // break, so listing order does not change the outcome.
            case 47001:
                imageTitleViewHolder = new ContainerViewHolder(context);
                break;

            // 30002 and 30031 produce two different title holders; the model's type code alone
            // decides which, with no fallback from one to the other.
            case 30002:
                imageTitleViewHolder = new TitleViewHolder(context);
                break;
            case 30031:
                imageTitleViewHolder = new NewTitleViewHolder(context);
                break;
            // PriceViewHolder comes from the com.taobao.ju.android.detail.holder package rather
            // than the kit's main holder package, yet it is returned through the same
            // DetailViewHolder type.
            case 30003:
                imageTitleViewHolder = new PriceViewHolder(context);
                break;
            case 30004:
                imageTitleViewHolder = new PriceTagsViewHolder(context);
                break;
            case 30005:
                imageTitleViewHolder = new TipViewHolder(context);
                break;
            case 30007:
                imageTitleViewHolder = new SubInfoViewHolder(context);
                break;
            case 30008:
                imageTitleViewHolder = new RightsViewHolder(context);
                break;
            // 30035 sits between 30008 and 30011 in the listing and maps to CouponInfoViewHolder;
            // the numbering is not contiguous, so codes such as 30006, 30009 and 30010 return
            // null.
            case 30035:
                imageTitleViewHolder = new CouponInfoViewHolder(context);
                break;
            case 30011:
                imageTitleViewHolder = new ShopPromotionViewHolder(context);
                break;
            case 30034:
                imageTitleViewHolder = new ShopPromotion2ViewHolder(context);
                break;
            case 30012:
                imageTitleViewHolder = new SkuViewHolder(context);
                break;
            // 30047 maps to XSkuViewHolder, a different class from the 30012 SkuViewHolder, so the
            // two codes are not interchangeable.
            case 30047:
                imageTitleViewHolder = new XSkuViewHolder(context);
                break;
            case 30013:
                imageTitleViewHolder = new RateHeaderViewHolder(context);
                break;
            case 30015:
                imageTitleViewHolder = new RateContentsViewHolder(context);
                break;
            // 30014 follows 30015 in the listing, yet a model with code 30014 still gets a
            // RateTagsViewHolder and one with 30015 a RateContentsViewHolder.
            case 30014:
                imageTitleViewHolder = new RateTagsViewHolder(context);
                break;
            case 30017:
                imageTitleViewHolder = new ShopHeaderViewHolder(context);
                break;
            case 30018:
                imageTitleViewHolder = new ShopInfoViewHolder(context);
                break;
            case 30020:
                imageTitleViewHolder = new DivisionViewHolder(context);
                break;
            case 30027:
                imageTitleViewHolder = new ImageBarViewHolder(context);
                break;
            case 30029:
                    imageTitleViewHolder = new O2OViewHolder(context);
                break;
            case 30030:
                imageTitleViewHolder = new ComboViewHolder(context);
                break;
            case 30037:
                imageTitleViewHolder = new ZhongRenTuanViewHolder(context);
                break;
            // 40002 yields JhsPriceViewHolder, a separate class from the 30003 price holder above.
            case 40002:
                imageTitleViewHolder = new JhsPriceViewHolder(context);
                break;
            // 41001 to 41003 cover the three market holders: recommend, hot activity and flash
            // activity.
            case 41001:
                imageTitleViewHolder = new MarketRecommendViewHolder(context);
                break;
            case 41002:
                imageTitleViewHolder = new MarketHotActivityViewHolder(context);
                break;
            case 41003:
                imageTitleViewHolder = new MarketFlashActivityViewHolder(context);
                break;
            case 30038:
                imageTitleViewHolder = new DetailAskViewHolder(context);
                break;
            // 30045 and 30046 select the two holders from the dinamic package.
            case 30045:
                imageTitleViewHolder = new DinamicCommonViewHolder(context);
                break;
            case 30046:
                imageTitleViewHolder = new DinamicO2OViewHolder(context);
                break;
            // 46002 is listed before 46001; 46003 completes this range with
            // AvatarGroupsViewHolder.
            case 46002:
                imageTitleViewHolder = new MultiStageViewHolder(context);
                break;
            case 46001:
                imageTitleViewHolder = new EntranceViewHolder(context);
                break;
            case 46003:
                imageTitleViewHolder = new AvatarGroupsViewHolder(context);
                break;
            // 80001 is the only 80xxx code handled.
            case 80001:
                imageTitleViewHolder = new CtPackTradeViewHolder(context);
                break;
            // 35034 also appears in DescViewHolderFactory, where it yields a WeexViewHolder; here
            // it yields MainWeexViewHolder, so the holder depends on which factory receives the
            // model.
            case 35034:
                imageTitleViewHolder = new MainWeexViewHolder(context);
                break;
            // Any other code, including the 20xxx codes that WidgetViewHolderFactory handles,
            // leaves the holder null.
            default:
                break;
        }
        // Callers must check for null before binding the returned holder.
        return imageTitleViewHolder;
    }
}

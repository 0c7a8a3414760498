/*
 * Builds the main-area view model for one component. ViewTypes turns the component's key into a
 * numeric view type, and a switch picks which ComponentViewModel subclass to construct from the
 * ComponentModel and NodeBundle. ViewModelFactoryManager registers it at normal priority together
 * with a validator and tries it alongside any other main factories. A null result means this
 * factory does not handle the key, so the manager falls through to the next factory. Apart from
 * the key, the only input that changes the outcome is the DetailFeatures.useNewGallery flag, which
 * is read on each call for the gallery type.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.android.detail.sdk.vmodel.ViewTypes;
import com.taobao.android.detail.sdk.vmodel.banner.BannerViewModel;
import com.taobao.android.detail.sdk.vmodel.o2o.BaseO2OViewModel;
import com.taobao.android.detail.sdk.vmodel.o2o.O2OViewModel;
import com.taobao.android.detail.sdk.vmodel.main.CouponInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.main.BuyerModel;
import com.taobao.android.detail.sdk.vmodel.main.ButtonModel;
import com.taobao.android.detail.sdk.vmodel.main.ChildrenViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ContainerModel;
import com.taobao.android.detail.sdk.vmodel.main.CouponModel;
import com.taobao.android.detail.sdk.vmodel.main.DeliveryModel;
import com.taobao.android.detail.sdk.vmodel.main.EntranceModel;
import com.taobao.android.detail.sdk.vmodel.main.ExtendedSubModel;
import com.taobao.android.detail.sdk.vmodel.main.ExtraInfoModel;
import com.taobao.android.detail.sdk.vmodel.main.ExtraModel;
import com.taobao.android.detail.sdk.vmodel.main.GalleryViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ImageBarModel;
import com.taobao.android.detail.sdk.vmodel.main.InfoHolder;
import com.taobao.android.detail.sdk.vmodel.main.InfoListModel;
import com.taobao.android.detail.sdk.vmodel.main.LegacyGalleryModel;
import com.taobao.android.detail.sdk.vmodel.main.PageDataModel;
import com.taobao.android.detail.sdk.vmodel.main.PoiVModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceCountdownModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceVModel;
import com.taobao.android.detail.sdk.vmodel.main.PromotionModel;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderVModel;
import com.taobao.android.detail.sdk.vmodel.main.RateVModel;
import com.taobao.android.detail.sdk.vmodel.main.ServiceModel;
import com.taobao.android.detail.sdk.vmodel.main.ServiceTagListModel;
import com.taobao.android.detail.sdk.vmodel.main.ServiceTagModel;
import com.taobao.android.detail.sdk.vmodel.main.MarketRecommendViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopEntranceViewModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SkuViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SubscribeModel;
import com.taobao.android.detail.sdk.vmodel.main.TitleModel;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.android.detail.sdk.vmodel.main.TmallFeatureModel;
import com.taobao.android.detail.sdk.vmodel.main.ZhongRenTuanViewModel;

/**
 * Has no fields, so each result depends only on the arguments and the gallery feature flag.
 */
public class MainViewModelFactory implements IMainViewModelFactory {
    /**
     * Returns a fresh view model for a recognised key. It returns null when the model is null,
     * when its key is empty, or when the key's view type has no case below. The NodeBundle goes
     * straight to the chosen constructor without a null check here.
     */
    @Override
    public ComponentViewModel make(ComponentModel componentModel, NodeBundle nodeBundle) {
        // Stays null unless a case matches; the switch has no default, so an unmatched type
        // returns this null.
        ComponentViewModel componentViewModel = null;
        if (componentModel == null) {
            return null;
        }
        String key = componentModel.key;
        // TextUtils.isEmpty rejects both a null key and a zero-length one, so such components are
        // skipped before any type lookup.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The mapping from key to number lives entirely in ViewTypes. A component kind is only
        // built here if ViewTypes gives it a type and this switch has a case for that type;
        // otherwise the key ends in null.
        int vType = ViewTypes.getViewTypeByKey(key);
        // Case order is not numeric and does not matter, since each case builds one model and
        // breaks. For example, a key that ViewTypes resolves to 30007 produces a PriceVModel,
        // while one resolving to 30006 matches no case and returns null.
        switch (vType) {
            case 30003:
                componentViewModel = new ContainerModel(componentModel, nodeBundle);
                break;
            case 30004:
                componentViewModel = new PageDataModel(componentModel, nodeBundle);
                break;
            case 30005:
                componentViewModel = new TmallFeatureModel(componentModel, nodeBundle);
                break;
            case 30002:
                // TitleViewModel is taken from the com.taobao.ju package, not from the sdk's
                // vmodel.main package that supplies TitleModel for another type.
                componentViewModel = new TitleViewModel(componentModel, nodeBundle);
                break;
            case 30007:
                componentViewModel = new PriceVModel(componentModel, nodeBundle);
                break;
            case 20001:
                componentViewModel = new BannerViewModel(componentModel, nodeBundle);
                break;
            case 30001:

                // The gallery type is the one case decided by a runtime flag: a GalleryViewModel
                // when DetailFeatures.useNewGallery is true, otherwise a LegacyGalleryModel.
                // Because the flag is read on every call, changing it affects only components
                // built afterwards.
                if (DetailFeatures.useNewGallery) {
                    componentViewModel = new GalleryViewModel(componentModel, nodeBundle);
                } else {
                    componentViewModel = new LegacyGalleryModel(componentModel, nodeBundle);
                }
                break;
            case 30008:
                componentViewModel = new RightsViewModel(componentModel, nodeBundle);
                break;
            case 30011:
                componentViewModel = new PromotionModel(componentModel, nodeBundle);
                break;
            case 30012:
                componentViewModel = new PriceCountdownModel(componentModel, nodeBundle);
                break;
            case 30013:
                componentViewModel = new ExtendedSubModel(componentModel, nodeBundle);
                break;
            case 30014:
                componentViewModel = new CouponModel(componentModel, nodeBundle);
                break;
            case 30015:
                componentViewModel = new DeliveryModel(componentModel, nodeBundle);
                break;
            case 30017:
                componentViewModel = new ServiceModel(componentModel, nodeBundle);
                break;
            case 30018:
                componentViewModel = new SkuViewModel(componentModel, nodeBundle);
                break;
            case 30020:
                componentViewModel = new BuyerModel(componentModel, nodeBundle);
                break;
            case 30027:
                componentViewModel = new TitleModel(componentModel, nodeBundle);
                break;
            case 30029:
                // ShopInfoViewModel also comes from the com.taobao.ju package rather than the
                // sdk's own vmodel.main.
                componentViewModel = new ShopInfoViewModel(componentModel, nodeBundle);
                break;
            case 30030:
                componentViewModel = new ShopPromotionViewModel(componentModel, nodeBundle);
                break;
            case 30031:
                componentViewModel = new ShopEntranceViewModel(componentModel, nodeBundle);
                break;
            case 30034:
                componentViewModel = new RateHeaderVModel(componentModel, nodeBundle);
                break;
            case 30035:
                componentViewModel = new CouponInfoViewModel(componentModel, nodeBundle);
                break;
            case 30038:
                componentViewModel = new InfoListModel(componentModel, nodeBundle);
                break;
            case 30044:
                componentViewModel = new PoiVModel(componentModel, nodeBundle);
                break;
            case 30047:
                componentViewModel = new RateVModel(componentModel, nodeBundle);
                break;
            case 34002:
                componentViewModel = new ButtonModel(componentModel, nodeBundle);
                break;
            case 35034:
                componentViewModel = new ImageBarModel(componentModel, nodeBundle);
                break;
            case 30037:
                componentViewModel = new ZhongRenTuanViewModel(componentModel, nodeBundle);
                break;
            case 40002:
                componentViewModel = new ExtraModel(componentModel, nodeBundle);
                break;
            case 30045:
                componentViewModel = new BaseO2OViewModel(componentModel, nodeBundle);
                break;
            case 30046:
                componentViewModel = new O2OViewModel(componentModel, nodeBundle);
                break;
            case 41001:
                componentViewModel = new MarketRecommendViewModel(componentModel, nodeBundle);
                break;
            case 41002:
                componentViewModel = new ServiceTagListModel(componentModel, nodeBundle);
                break;
            case 41003:
                componentViewModel = new ServiceTagModel(componentModel, nodeBundle);
                break;
            case 46001:
                componentViewModel = new EntranceModel(componentModel, nodeBundle);
                break;
            case 46002:
                componentViewModel = new SubscribeModel(componentModel, nodeBundle);
                break;
            case 46003:
                componentViewModel = new InfoHolder(componentModel, nodeBundle);
                break;
            case 47001:
                componentViewModel = new ChildrenViewModel(componentModel, nodeBundle);
                break;
            case 80001:
                componentViewModel = new ExtraInfoModel(componentModel, nodeBundle);
                break;
        }

        // Returned as it is, possibly null; ViewModelFactoryManager treats null as a decline and
        // asks the next main factory in its list.
        return componentViewModel;
    }
}

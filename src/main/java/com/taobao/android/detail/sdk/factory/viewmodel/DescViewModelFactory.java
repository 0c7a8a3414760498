/*
 * Turns a component's key string into a view model for the description area. ViewTypeKeys maps the
 * key to an integer view type, and a switch on that integer picks one view model class, each built
 * from the component alone. The node bundle parameter is accepted to satisfy the interface but is
 * never read. A null component, a null or empty key, or an unmapped view type all yield null.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.detail.sdk.factory.base.IDescViewModelFactory;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewTypeKeys;
import com.taobao.android.detail.sdk.vmodel.desc.BundleItemViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.BundleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.CarouselTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.CloudVideoViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.CouponViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescBlockViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescCardViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescEntryViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescExtraViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescPanelViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescSectionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DiscountViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.FullDiscountViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.FullShippingViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.FullToGiftViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.GeneralTemplateViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.LuckyPrizeViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PathViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PriceViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PromotionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ProvinceFreeMailViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.QualityViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.RedPacketViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ReductionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SelectViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ShopViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SkuViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.StoreViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SubTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.TitleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.VesselViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.group.DescGroupViewModel;
import com.taobao.android.detail.sdk.vmodel.main.DivContainerViewModel;

public class DescViewModelFactory implements IDescViewModelFactory {

    @Override
    public DescViewModel make(ComponentModel model, DetailNodeBundle nodeBundle) {
        DescViewModel viewModel = null;
        // A null key returns here at once. An empty key passes this check and is caught by the
        // isEmpty test below, which also gives null.
        if (model == null || model.key == null) {
            return viewModel;
        }

        if (!TextUtils.isEmpty(model.key)) {
            // This switch uses model.key, unlike ContainerViewModelFactory, which switches on
            // model.type. Each case value must match what ViewTypeKeys returns for that key.
            switch (ViewTypeKeys.getViewTypeByKey(model.key)) {
                // Example: a key that ViewTypeKeys maps to 35001 yields a PromotionViewModel; a
                // key mapped to an unlisted value falls to default and the method returns null.
                case 35001:
                    viewModel = new PromotionViewModel(model);
                    break;
                case 35002:
                    viewModel = new SkuViewModel(model);
                    break;
                case 35003:
                    viewModel = new TitleViewModel(model);
                    break;
                case 35004:
                    viewModel = new PriceViewModel(model);
                    break;
                case 35007:
                    viewModel = new ItemInfoViewModel(model);
                    break;
                // 35026 sits between 35007 and 35008, and 35027 and 35024 appear out of order
                // further down. Order is irrelevant because every case ends in break, so a new
                // case can go anywhere as long as its value is unique within this switch; Java
                // rejects duplicate case labels at compile time.
                case 35026:
                    viewModel = new QualityViewModel(model);
                    break;
                case 35008:
                    viewModel = new StoreViewModel(model);
                    break;
                case 35009:
                    viewModel = new SubTitleViewModel(model);
                    break;
                case 35010:
                    viewModel = new PathViewModel(model);
                    break;
                case 35011:
                    viewModel = new DescExtraViewModel(model);
                    break;
                case 35012:
                    viewModel = new ShopViewModel(model);
                    break;
                case 35013:
                    viewModel = new ProvinceFreeMailViewModel(model);
                    break;
                case 35014:
                    viewModel = new RedPacketViewModel(model);
                    break;
                case 35015:
                    viewModel = new LuckyPrizeViewModel(model);
                    break;
                case 35016:
                    viewModel = new FullToGiftViewModel(model);
                    break;
                case 35017:
                    viewModel = new DiscountViewModel(model);
                    break;
                case 35018:
                    viewModel = new FullDiscountViewModel(model);
                    break;
                case 35019:
                    viewModel = new CouponViewModel(model);
                    break;
                case 35020:
                    viewModel = new GeneralTemplateViewModel(model);
                    break;
                case 35021:
                    viewModel = new ReductionViewModel(model);
                    break;
                case 35022:
                    viewModel = new BundleViewModel(model);
                    break;
                case 35023:
                    viewModel = new DescSectionViewModel(model);
                    break;
                case 35027:
                    viewModel = new BundleItemViewModel(model);
                    break;
                case 35024:
                    viewModel = new FullShippingViewModel(model);
                    break;
                case 35028:
                    viewModel = new DescBlockViewModel(model);
                    break;
                case 35029:
                    // DescGroupViewModel comes from the group subpackage but is built the same
                    // way, from the component only.
                    viewModel = new DescGroupViewModel(model);
                    break;
                case 35031:
                    viewModel = new DescCardViewModel(model);
                    break;
                case 35032:
                    viewModel = new DescPanelViewModel(model);
                    break;
                case 35033:
                    viewModel = new DescEntryViewModel(model);
                    break;
                // 35034 builds a SelectViewModel here but a TopBarContainerViewModel in
                // ContainerViewModelFactory; which class a component gets depends on which factory
                // receives it.
                case 35034:
                    viewModel = new SelectViewModel(model);
                    break;
                case 35035:
                    // Writes a verbose-level log under the tag MyLog each time a Vessel view model
                    // is created. This is the only case with an effect beyond construction.
                    Log.v("MyLog","DescViewModelFactory--创建Vessel");
                    viewModel = new VesselViewModel(model);
                    break;
                case 35040:
                    viewModel = new CloudVideoViewModel(model);
                    break;
                case 35041:
                    viewModel = new CarouselTitleViewModel(model);
                    break;
                // 90001 is the only value outside the 35xxx range. It builds a class from the main
                // package, yet it is assigned to a DescViewModel, so the language requires
                // DivContainerViewModel to be a DescViewModel subtype.
                case 90001:
                    viewModel = new DivContainerViewModel(model);
                    break;
                // Unmapped view types leave viewModel null.
                default:
                    break;
            }
        }
        // Callers get null for every unmatched key and must check the result before using it.
        return viewModel;
    }
}

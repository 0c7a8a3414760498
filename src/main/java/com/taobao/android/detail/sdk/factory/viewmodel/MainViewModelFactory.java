/*
 * Maps a component's key, converted to a numeric view type by ViewTypeKeys, to a newly built
 * main-area view model that receives both the component and the node. It is the built-in main
 * factory in ViewModelFactoryManager, registered at normal priority together with
 * DataPresenceValidator. For the six types that validator lists, it runs only when their data is
 * present. A null component, an empty key or a type with no case yields null, which lets the
 * manager fall back to lower-priority main factories or return null.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.structure.StructureBuilder;
import com.taobao.android.detail.sdk.vmodel.ViewTypeKeys;
import com.taobao.android.detail.sdk.vmodel.common.Type20001ViewModel;
import com.taobao.android.detail.sdk.vmodel.extension.Type30045ViewModel;
import com.taobao.android.detail.sdk.vmodel.extension.Type30046ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;
import com.taobao.android.detail.sdk.vmodel.main.GalleryViewModel2;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceViewModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceViewModel2;
import com.taobao.android.detail.sdk.vmodel.main.RateKeywordsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RateListViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionVModel;
import com.taobao.android.detail.sdk.vmodel.main.SkuTextViewModel;
import com.taobao.android.detail.sdk.vmodel.main.TitleViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30005ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30007ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30013ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30017ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30018ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30020ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30027ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30029ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30030ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30031ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30034ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30035ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30038ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30044ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type30047ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type34002ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type35034ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type40002ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type41001ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type41002ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type41003ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type46001ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type46002ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type46003ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type47001ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.Type80001ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ZhongRenTuanViewModel;

public class MainViewModelFactory implements IMainViewModelFactory {

    @Override
    public ComponentModel2 make(ComponentModel component, DetailNodeBundle node) {
        // Stays null unless a case below matches; the switch has no default branch.
        ComponentModel2 viewModel = null;

        if (component != null) {
            String componentKey = component.key;

            if (!TextUtils.isEmpty(componentKey)) {
                // Each matching case constructs a new model on every call. A new type needs a case
                // here, and if it also needs a data check, DataPresenceValidator must list it too.
                switch (ViewTypeKeys.getViewTypeByKey(componentKey)) {
                    // 主图
                    case 30001:
                        // The static flag StructureBuilder.useNewGallery is read on every call, so
                        // changing it affects the next build of this type.
                        if (StructureBuilder.useNewGallery) {
                            viewModel = new MainViewModel(component, node);
                        } else {
                            viewModel = new GalleryViewModel2(component, node);
                        }
                        break;
                    // 标题及业务标签节点（含秒杀、钻石展位、预售等）
                    case 30002:
                        viewModel = new TitleViewModel(component, node);
                        break;
                    // Unlike 30004, this type is not listed in DataPresenceValidator, so it is
                    // built whatever the price tags hold.
                    case 30003:
                        viewModel = new PriceViewModel(component, node);
                        break;
                    // DataPresenceValidator has already required non-empty price tags on the price
                    // node before this runs.
                    case 30004:
                        viewModel = new PriceViewModel2(component, node);
                        break;
                    // 核心价格节点及发货地 SKU等
                    case 30013:
                        viewModel = new Type30013ViewModel(component, node);
                        break;
                    case 30007:
                        viewModel = new Type30007ViewModel(component, node);
                        break;
                    case 30017:
                        viewModel = new Type30017ViewModel(component, node);
                        break;
                    // 优惠信息（优惠券、描点）
                    case 30008:
                        viewModel = new RightsViewModel(component, node);
                        break;
                    // 品牌团
                    case 30020:
                        viewModel = new Type30020ViewModel(component, node);
                        break;
                    //喵街
                    case 47001:
                        viewModel = new Type47001ViewModel(component, node);
                        break;
                    //优品
                    case 46003:
                        viewModel = new Type46003ViewModel(component, node);
                        break;
                    // 评论关键词节点
                    case 30014:
                        viewModel = new RateKeywordsViewModel(component, node);
                        break;
                    // 评论列表节点
                    case 30015:
                        viewModel = new RateListViewModel(component, node);
                        break;
                    case 30035:
                        viewModel = new Type30035ViewModel(component, node);
                        break;
                    case 30038:
                        viewModel = new Type30038ViewModel(component, node);
                        break;
                    case 30027:
                        viewModel = new Type30027ViewModel(component, node);
                        break;
                    case 30018:
                        viewModel = new Type30018ViewModel(component, node);
                        break;
                    case 30034:
                        viewModel = new Type30034ViewModel(component, node);
                        break;
                    // The validator passes this type if either shop promotion list is non-empty or
                    // the item point is positive.
                    case 30011:
                        viewModel = new ShopPromotionVModel(component, node);
                        break;
                    // 金刚位
                    case 30044:
                        viewModel = new Type30044ViewModel(component, node);
                        break;
                    // 短信购
                    case 30045:
                        viewModel = new Type30045ViewModel(component, node);
                        break;
                    // 手淘种草
                    case 30046:
                        viewModel = new Type30046ViewModel(component, node);
                        break;
                    case 30047:
                        viewModel = new Type30047ViewModel(component, node);
                        break;
                    // 首焦单行
                    case 46001:
                        viewModel = new Type46001ViewModel(component, node);
                        break;
                    case 30037:
                        viewModel = new ZhongRenTuanViewModel(component, node);
                        break;
                    //frienditem
                    case 30031:
                        viewModel = new Type30031ViewModel(component, node);
                        break;
                    case 40002:
                        viewModel = new Type40002ViewModel(component, node);
                        break;
                    case 35034:
                        viewModel = new Type35034ViewModel(component, node);
                        break;
                    case 41003:
                        viewModel = new Type41003ViewModel(component, node);
                        break;
                    case 41002:
                        viewModel = new Type41002ViewModel(component, node);
                        break;
                    case 46002:
                        viewModel = new Type46002ViewModel(component, node);
                        break;
                    // The validator has already required non-empty SKU text on the item node.
                    case 30012:
                        viewModel = new SkuTextViewModel(component, node);
                     break;
                    case 30030:
                        viewModel = new Type30030ViewModel(component, node);
                        break;
                    case 41001:
                        viewModel = new Type41001ViewModel(component, node);
                        break;

                    case 34002:
                        viewModel = new Type34002ViewModel(component, node);
                        break;

                    case 20001:
                        viewModel = new Type20001ViewModel(component, node);
                        break;
                    case 30005:
                        viewModel = new Type30005ViewModel(component, node);
                        break;
                    case 30029:
                        viewModel = new Type30029ViewModel(component, node);
                        break;
                    case 80001:
                        viewModel = new Type80001ViewModel(component, node);
                        break;

                }
            }
        }

        return viewModel;
    }
}

/*
 * Builds the main detail-page view model for one component together with its node bundle.
 * makeViewModel checks the component's type first, giving a WeAppViewModel for "weapp" and an
 * H5ViewModel for "h5" whatever the key says; otherwise it maps the key through ViewTypeRegistry
 * and switches over thirty-odd view types. makePresetViewModel follows the same key path but takes
 * a DetailModel instead of a bundle and covers only the gallery, title and price types. Both
 * return null for a null component, an empty key or a view type with no case, so callers must
 * handle null.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.DetailModel;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.NodeViewModel;
import com.taobao.tao.detail.vmodel.component.MarketRecommendRequest;
import com.taobao.tao.detail.vmodel.component.DataPathsViewModel;
import com.taobao.tao.detail.vmodel.component.MediaViewModel;
import com.taobao.tao.detail.vmodel.component.PriceViewModel;
import com.taobao.tao.detail.vmodel.component.PriceViewModel2;
import com.taobao.tao.detail.vmodel.component.RateListViewModel;
import com.taobao.tao.detail.vmodel.component.RateFooterViewModel;
import com.taobao.tao.detail.vmodel.component.RateHeaderViewModel;
import com.taobao.tao.detail.vmodel.component.RateKeywordViewModel;
import com.taobao.tao.detail.vmodel.component.RightsSummaryViewModel;
import com.taobao.tao.detail.vmodel.component.RightsViewModel;
import com.taobao.tao.detail.vmodel.component.PromotionViewModel;
import com.taobao.tao.detail.vmodel.component.OutlineViewModel;
import com.taobao.tao.detail.vmodel.component.ShopHeaderViewModel;
import com.taobao.tao.detail.vmodel.component.ShopInfoViewModel;
import com.taobao.tao.detail.vmodel.component.ShopPromotionViewModel;
import com.taobao.tao.detail.vmodel.component.SkuPromptViewModel;
import com.taobao.tao.detail.vmodel.component.ShippingInfoViewModel;
import com.taobao.tao.detail.vmodel.component.TipTextViewModel;
import com.taobao.tao.detail.vmodel.component.StyledTextViewModel;
import com.taobao.tao.detail.vmodel.component.TitleViewModel;
import com.taobao.tao.detail.vmodel.component.WeAppViewModel;
import com.taobao.tao.detail.vmodel.component.ShopPicViewModel;
import com.taobao.tao.detail.vmodel.component.DivisionViewModel;
import com.taobao.tao.detail.vmodel.component.PropsViewModel;
import com.taobao.tao.detail.vmodel.component.DataEntryViewModel;
import com.taobao.tao.detail.vmodel.component.CouponViewModel;
import com.taobao.tao.detail.vmodel.component.H5ViewModel;
import com.taobao.tao.detail.vmodel.component.NationalIconViewModel;
import com.taobao.tao.detail.vmodel.component.BackgroundViewModel;
import com.taobao.tao.detail.vmodel.component.JhsPriceViewModel;
import com.taobao.tao.detail.vmodel.component.MagicPairViewModel;
import com.taobao.tao.detail.vmodel.component.MarketTimeLimitViewModel;
import com.taobao.tao.detail.vmodel.component.HotActivityHost;
import com.taobao.tao.detail.vmodel.component.RightsChannelViewModel;
import com.taobao.tao.detail.vmodel.component.ChinaQualityViewModel;
import com.taobao.verify.Verifier;

/**
 * 详情ViewModel创建工厂
 * 
 */
public class MainViewModelFactory implements MainViewModelMaker<NodeViewModel>{

	public MainViewModelFactory() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public NodeViewModel makeViewModel(ComponentVO component,NodeBundle nodeBundle) {
		// Stays null unless a case assigns it, which is the result for unhandled keys.
		NodeViewModel vModel = null;
		if(component != null){
			// The type test comes before any key lookup, so a "weapp" or "h5" component never
			// reaches the switch; "weapp".equals also treats a null type as no match instead of
			// throwing.
			if("weapp".equals(component.type)){
				return new WeAppViewModel(component, nodeBundle);
			}else if("h5".equals(component.type)){
				return new H5ViewModel(component, nodeBundle);
			}
			String key = component.key;
			if(!TextUtils.isEmpty(key)){
				// An unregistered key yields T_UNKNOWN (0), which has no case and so returns null.
				int t = ViewTypeRegistry.getViewTypeByKey(key);
				switch (t) {
				case ViewTypeRegistry.T_PIC_GALLERY:
					vModel = new MediaViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_TITLE:
					vModel = new TitleViewModel(component, nodeBundle);
					break;
				// "price" (30003) builds PriceViewModel2 while "price_tags" (30004) builds
				// PriceViewModel; the class names do not follow the key names.
				case ViewTypeRegistry.T_PRICE:
					vModel = new PriceViewModel2(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_PRICE_TAGS:
					vModel = new PriceViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_JHS_PRICE:
					vModel = new JhsPriceViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_TIP:
					vModel = new StyledTextViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_SUBINFO:
					vModel = new ShippingInfoViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_BRAND_INFO:
					vModel = new RightsChannelViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RIGHTS:
					vModel = new RightsViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RIGHTS_VERTICAL:
					vModel = new RightsSummaryViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_SALE_PROMOTION:
					vModel = new PromotionViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_SHOP_PROMOTION:
					vModel = new ShopPromotionViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_SKU:
					vModel = new SkuPromptViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RATE_HEADER:
					vModel = new RateHeaderViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RATE_KEYWORDS:
					vModel = new RateKeywordViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RATE_CONTENTS:
					vModel = new RateListViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_RATE_FOOTER:
					vModel = new RateFooterViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_SHOP_HEADER:
					vModel = new ShopHeaderViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_SHOP_INFO:
					vModel = new ShopInfoViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_SHOP_FOOTER:
					vModel = new OutlineViewModel(component,nodeBundle);
					break;
				// "division" builds a DivisionViewModel here; the description factory maps the
				// same type to a different class.
				case ViewTypeRegistry.T_DIVISION:
					vModel = new DivisionViewModel(component,nodeBundle);
					break;
				// This CouponViewModel comes from the vmodel.component package, not the
				// desc.component class the description factory uses for "detail_coupon".
				case ViewTypeRegistry.T_FETCH_COUPON:
					vModel = new CouponViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_TIP2:
					vModel = new TipTextViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_PAIRS:
					vModel = new DataPathsViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_ENTRY:
					vModel = new PropsViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_MAGIC_PAIRS:
					vModel = new MagicPairViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_COMMON_PICTURE_JUMPER:
					vModel = new ShopPicViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_ENTRY_WITH_ICON:
					vModel = new DataEntryViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_IMAGE_BAR:
					vModel = new BackgroundViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_HK_TIP:
					vModel = new NationalIconViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_CHINA_QUALITY_PRICE:
					vModel = new ChinaQualityViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_MARKET_TIME_LIMIT:
					vModel = new MarketTimeLimitViewModel(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_MARKET_HOT_ACTIVITY:
					vModel = new HotActivityHost(component,nodeBundle);
					break;
				case ViewTypeRegistry.T_MARKET_RECOMMEND:
					vModel = new MarketRecommendRequest(component,nodeBundle);
					break;
				// Bottom-bar and description-container keys, for example "bottom_bar" or
				// "detail_container_style1", are registered but unhandled here, so they end here
				// and return null.
				default:
					break;
				}
			}
		}
		return vModel;
	}

	/**
	 * 创建默认viewModel
	 * @param component
	 * @param nodeBundle
	 * @return
	 */
	public NodeViewModel makePresetViewModel(ComponentVO component,
			DetailModel nodeBundle) {
		// Builds a view model straight from the DetailModel rather than a node bundle, for the
		// same three view types that makeViewModel maps to gallery, title and price; the "weapp"
		// and "h5" type check is not applied.
		NodeViewModel vModel = null;
		if(component != null){
			String key = component.key;
			if(!TextUtils.isEmpty(key)){
				int t = ViewTypeRegistry.getViewTypeByKey(key);
				switch (t) {
				case ViewTypeRegistry.T_PIC_GALLERY:
					vModel = new MediaViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_TITLE:
					vModel = new TitleViewModel(component, nodeBundle);
					break;
				case ViewTypeRegistry.T_PRICE:
					vModel = new PriceViewModel2(component, nodeBundle);
					break;
				// Any other key, including "price_tags", returns null from this method.
				default:
					break;
				}
			}
		}
		return vModel;
	}
}

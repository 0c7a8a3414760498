/*
 * Turns a component's string key into a description-section view model, using only the component
 * and no node bundle. makeViewModel looks up the key's integer view type in ViewTypeRegistry and
 * switches on it to choose one of twenty concrete classes, each built from the same component. A
 * null component, an empty or null key, a key missing from the registry, or a registered key with
 * no case here all give null, so callers must check the result.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.ComponentViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.EmptyDescViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.PicListViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.LoopDescViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.SplitDescViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.DividerDescViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.SpacerDescViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.TripleSplitViewModel;
import com.taobao.tao.detail.vmodel.desc.viewmodel.PicViewModel;
import com.taobao.tao.detail.vmodel.desc.component.CouponViewModel;
import com.taobao.tao.detail.vmodel.desc.component.TitleStyleViewModel;
import com.taobao.tao.detail.vmodel.desc.component.ItemListViewModel;
import com.taobao.tao.detail.vmodel.desc.component.HotAreaViewModel;
import com.taobao.tao.detail.vmodel.desc.component.ProductViewModel;
import com.taobao.tao.detail.vmodel.desc.component.TaggedProductViewModel;
import com.taobao.tao.detail.vmodel.desc.component.WearListViewModel;
import com.taobao.tao.detail.vmodel.desc.component.PackingListViewModel;
import com.taobao.tao.detail.vmodel.desc.component.ImageTitleViewModel;
import com.taobao.tao.detail.vmodel.desc.component.ActivityViewModel;
import com.taobao.tao.detail.vmodel.desc.component.ProductInfoViewModel;
import com.taobao.tao.detail.vmodel.desc.component.SizeChartViewModel;
import com.taobao.tao.detail.vmodel.desc.component.PositionViewModel;
import com.taobao.verify.Verifier;

public class DescViewModelFactory implements DescViewModelMaker{

	public DescViewModelFactory() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public ComponentViewModel makeViewModel(ComponentVO component) {
		// Stays null unless a case below assigns it; this null is what callers get for every input
		// the switch does not handle.
		ComponentViewModel vModel = null;
		if(component != null){
			String key = component.key;
			if(!TextUtils.isEmpty(key)){
				// A key absent from the registry comes back as T_UNKNOWN (0), which has no case
				// here and so falls to default; for example "detail_hotarea" gives 35019 and a
				// HotAreaViewModel.
				int t = ViewTypeRegistry.getViewTypeByKey(key);
				switch (t) {
				case ViewTypeRegistry.T_CONTAINER_STYLE_1:
					vModel = new PicListViewModel(component);
					break;
				case ViewTypeRegistry.T_CONTAINER_STYLE_2:
					vModel = new LoopDescViewModel(component);
					break;
				case ViewTypeRegistry.T_CONTAINER_STYLE_3:
					vModel = new SplitDescViewModel(component);
					break;
				case ViewTypeRegistry.T_CONTAINER_STYLE_4:
					vModel = new DividerDescViewModel(component);
					break;
				case ViewTypeRegistry.T_CONTAINER_STYLE_5:
					vModel = new SpacerDescViewModel(component);
					break;
				case ViewTypeRegistry.T_CONTAINER_STYLE_6:
					vModel = new TripleSplitViewModel(component);
					break;
				// T_CONTAINER_STYLE_7 is 35017, not 35007; 35007 is T_ITEM_INFO, so
				// "detail_container_style7" gives a PicViewModel while "detail_iteminfo" gives a
				// TaggedProductViewModel.
				case ViewTypeRegistry.T_CONTAINER_STYLE_7:
					vModel = new PicViewModel(component);
					break;
				case ViewTypeRegistry.T_ITEM_INFO:
					vModel = new TaggedProductViewModel(component);
					break;
				case ViewTypeRegistry.T_ITEM_INFO_2:
					vModel = new ProductViewModel(component);
					break;
				case ViewTypeRegistry.T_COUPON:
					vModel = new CouponViewModel(component);
					break;
				case ViewTypeRegistry.T_DIVISION_TITLE:
					vModel = new TitleStyleViewModel(component);
					break;
				case ViewTypeRegistry.T_SKU_BAR:
					vModel = new PositionViewModel(component);
					break;
				case ViewTypeRegistry.T_PICTURE_JUMPER:
					vModel = new ActivityViewModel(component);
					break;
				case ViewTypeRegistry.T_GOODS_MATCHING:
					vModel = new ItemListViewModel(component);
					break;
				case ViewTypeRegistry.T_SIZE_CHART:
					vModel = new SizeChartViewModel(component);
					break;
				case ViewTypeRegistry.T_PRODUCT_INFO:
					vModel = new ProductInfoViewModel(component);
					break;
				case ViewTypeRegistry.T_PIC_WITH_TITLE:
					vModel = new ImageTitleViewModel(component);
					break;
				// The "division" key (30020) gives an EmptyDescViewModel here, whereas
				// MainViewModelFactory builds a DivisionViewModel for the same type.
				case ViewTypeRegistry.T_DIVISION:
					vModel = new EmptyDescViewModel(component);
					break;
				case ViewTypeRegistry.T_PACKING_LIST:
					vModel = new PackingListViewModel(component);
					break;
				case ViewTypeRegistry.T_HOT_AREA:
					vModel = new HotAreaViewModel(component);
					break;
				case ViewTypeRegistry.T_MODEL_WEAR:
					vModel = new WearListViewModel(component);
					break;
				// Keys the registry knows but this section does not, such as "price" (30003) or
				// "bottom_bar" (20002), end here and return null.
				default:
					break;
				}
			}
		}
		return vModel;
	}

}

/*
 * Picks the bottom-bar view model for a page, first from flags in the node bundle and only then
 * from the component's registry key. Three bundle checks run in a fixed order: a seckill feature,
 * then a hot node under the vertical node, then a trade node waiting to start; the first one that
 * holds wins and the key is ignored. Otherwise the key's view type selects one of five classes,
 * and every other case yields a HintBannerViewModel, so this method never returns null.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.component.PresaleViewModel;
import com.taobao.tao.detail.vmodel.component.HintBannerTimedViewModel;
import com.taobao.tao.detail.vmodel.component.BottomBarViewModel;
import com.taobao.tao.detail.vmodel.component.WaitForStartBottomBarViewModel;
import com.taobao.tao.detail.vmodel.component.HotActivityViewModel;
import com.taobao.tao.detail.vmodel.component.EmptyViewModel;
import com.taobao.tao.detail.vmodel.component.JhsViewModel;
import com.taobao.tao.detail.vmodel.component.MarketBagViewModel;
import com.taobao.tao.detail.vmodel.component.PresaleViewModel2;
import com.taobao.tao.detail.vmodel.component.HintBannerViewModel;
import com.taobao.verify.Verifier;

public class DetailViewModelMaker implements MainViewModelMaker<BottomBarViewModel>{

	public DetailViewModelMaker() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public BottomBarViewModel makeViewModel(ComponentVO component, NodeBundle nodeBundle){
		// Each check tests nodeBundle for null itself, so a null bundle skips all three; when a
		// bundle has both secKill set and a hot node, the seckill view model is chosen because it
		// is tested first.
		if(nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.secKill){
			return new HintBannerTimedViewModel(component, nodeBundle);
		}else if(nodeBundle != null && nodeBundle.verticalNode != null && nodeBundle.verticalNode.hotNode != null){
			return new HotActivityViewModel(component, nodeBundle);
		}else if(nodeBundle != null && nodeBundle.tradeNode != null && nodeBundle.tradeNode.isWaitForStart){
			return new WaitForStartBottomBarViewModel(component,nodeBundle);
		}
		// Reached only when none of the three bundle flags applied; the key decides from here.
		if (component != null && !TextUtils.isEmpty(component.key)) {
			int t = ViewTypeRegistry.getViewTypeByKey(component.key);
			switch (t) {
			case ViewTypeRegistry.T_JHS_BOTTOM_BAR:
				return new EmptyViewModel(component,nodeBundle);
			case ViewTypeRegistry.T_JHS_WAITING_BOTTOM_BAR:
				return new JhsViewModel(component, nodeBundle);
			case ViewTypeRegistry.T_MARKET_BOTTOM_BAR:
				return new MarketBagViewModel(component,nodeBundle);
			case ViewTypeRegistry.T_PRESALE_BOTTOM_BAR:
				return new PresaleViewModel(component, nodeBundle);
			case ViewTypeRegistry.T_MARKET_PRESALE_BOTTOM_BAR:
				return new PresaleViewModel2(component,nodeBundle);
			// Keys with no case here, such as "bottom_bar" (20002), "bottom_bar_group_seckill"
			// (20003) or "bottom_bar_hot" (43002), and unknown keys (T_UNKNOWN) all get the plain
			// hint banner.
			default:
				return new HintBannerViewModel(component, nodeBundle);
			}
		} else {
			// A null component or empty key still yields a banner, but it is built with a null
			// component, so it has only the bundle to work from.
			return new HintBannerViewModel(null, nodeBundle);
		}
	}

}

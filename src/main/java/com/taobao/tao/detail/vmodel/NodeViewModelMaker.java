/*
 * Always builds a SalePromotionViewModel from the bundle and component, whatever the component's
 * key or type, passing null inputs through unchanged.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.component.SalePromotionViewModel;
import com.taobao.verify.Verifier;

public class NodeViewModelMaker implements MainViewModelMaker<SalePromotionViewModel>{
	public NodeViewModelMaker() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public SalePromotionViewModel makeViewModel(ComponentVO component, NodeBundle nodeBundle) {
		// The constructor takes the bundle first and the component second, the reverse of this
		// method's own parameter order.
		return new SalePromotionViewModel(nodeBundle, component);
	}
}

/*
 * Groups the node view models of a detail page with the NodeBundle they came from, wrapped in a
 * NodeBundleHelper, and holds the action-bar and bottom-bar view models beside the list.
 */
package com.taobao.tao.detail.structure;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.NodeBundleHelper;
import com.taobao.tao.detail.vmodel.base.NodeViewModel;
import com.taobao.tao.detail.vmodel.component.BottomBarViewModel;
import com.taobao.tao.detail.vmodel.component.SalePromotionViewModel;
import com.taobao.verify.Verifier;

import java.util.List;

public class DetailStructure extends ContentList<NodeViewModel> {
	
    public NodeBundleHelper nodeBundleWrapper;

    public BottomBarViewModel bottomBarViewModel;
    public SalePromotionViewModel actionBarViewModel;


	public DetailStructure(NodeBundle bundle, List<NodeViewModel> sources, SalePromotionViewModel actionBarViewModel, BottomBarViewModel bottomBarViewModel) {
        super(sources);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
		// A new helper is made around the bundle here, so callers pass the raw NodeBundle.
		this.nodeBundleWrapper = new NodeBundleHelper(bundle);
        this.actionBarViewModel = actionBarViewModel;
        this.bottomBarViewModel = bottomBarViewModel;
	}

}

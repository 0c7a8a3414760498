/*
 * Holds the assembled detail page. The list of body view models goes to the ListStructure base,
 * and the action bar and bottom bar models are kept in their own fields. The source node is kept
 * as a NodeBundleInfo.
 */
package com.taobao.android.detail.sdk.structure;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.node.NodeBundleInfo;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarViewModel;
import com.taobao.android.detail.sdk.vmodel.hot.BottomBarViewModel;
import com.taobao.android.detail.sdk.vmodel.main.BaseViewModel;

import java.util.List;

public class DetailStructure extends ListStructure<BaseViewModel> {
    public NodeBundleInfo nodeBundleWrapper;
    public ActionBarViewModel actionBarViewModel;
    public BottomBarViewModel bottomBarViewModel;

    public DetailStructure(ComponentNode componentNode, List<BaseViewModel> baseViewModels, ActionBarViewModel actionBarViewModel,
                           BottomBarViewModel bottomBarViewModel) {
        super(baseViewModels);
        // Each construction wraps the given node in a new NodeBundleInfo.
        nodeBundleWrapper = new NodeBundleInfo(componentNode);
        this.actionBarViewModel = actionBarViewModel;
        this.bottomBarViewModel = bottomBarViewModel;
    }
}

/*
 * Keeps its component view models in the inherited contents list, next to the bar view models and
 * a wrapper around the raw node bundle.
 */
package com.taobao.android.detail.sdk.structure;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;

import java.util.List;

/**
 * 主结构：组件列表，以及操作栏和底部栏的视图模型。
 */
public class MainStructure extends BaseStructure<ComponentViewModel> {

    public NodeBundleWrapper nodeBundleWrapper;

    public ActionBarViewModel actionBarViewModel;
    public BaseComponentViewModel bottomBarViewModel;

    public MainStructure(NodeBundle nodeBundleRaw, List<ComponentViewModel> components, ActionBarViewModel actionBarViewModel, BaseComponentViewModel bottomBarViewModel) {
        super(components);
        // The raw bundle is wrapped once per structure. DetailPageContext reads this field, so the
        // page context and the structure share the same wrapper instance.
        this.nodeBundleWrapper = new NodeBundleWrapper(nodeBundleRaw);
        this.actionBarViewModel = actionBarViewModel;
        this.bottomBarViewModel = bottomBarViewModel;
    }
}

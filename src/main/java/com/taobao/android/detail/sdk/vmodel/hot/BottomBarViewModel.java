/*
 * Builds the bottom bar from a component template and a node bundle. Each child component is
 * turned into a widget through the factory manager, and the widgets are kept in child order. After
 * that, the seckill flag, hint banner and start time are copied from the bundle when it is
 * present.
 */
package com.taobao.android.detail.sdk.vmodel.hot;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 底栏组件
 */
public class BottomBarViewModel extends BottomBarBaseViewModel {
    /** The bar's widgets, built from the component's children; the trailing system buttons are counted in buttonCount. */
    public List<WidgetViewModel> widgetViewModels = new ArrayList<>();
    public int buttonCount;
    public TradeNode.HintBanner hintBanner;
    public boolean isSeckill;
    public long startTime;

    /**
     * Hands null to the one-argument base constructor instead of a component model and node.
     */
    public BottomBarViewModel() {
        super();
    }

    public BottomBarViewModel(ComponentModel componentModel, ComponentNode node) {
        // A node that is not a NodeBundle is passed on as null, so the bundle-derived fields keep
        // their defaults.
        this(componentModel, node instanceof NodeBundle ? (NodeBundle) node : null);
    }

    public BottomBarViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (componentModel != null && componentModel.children != null) {
            for (ComponentModel child : componentModel.children) {
                WidgetViewModel widget = ViewModelFactoryManager.getInstance().makeWidgetViewModel(child, nodeBundle);
                // Children for which the factory returns null are skipped and leave buttonCount
                // unchanged.
                if (widget != null) {
                    widgetViewModels.add(widget);
                    // Any other widget resets the run. Example: widgets sys, other, sys, sys give
                    // counts 1, 0, 1, 2, so the final count is 2.
                    buttonCount = widget instanceof SysButtonViewModel ? buttonCount + 1 : 0;
                }
            }
        }
        if (nodeBundle != null) {
            // Stays false when featureNode is absent.
            isSeckill = nodeBundle.featureNode != null && nodeBundle.featureNode.secKill;
            if (nodeBundle.tradeNode != null) {
                hintBanner = nodeBundle.tradeNode.hintBanner;
                // Without a tradeNode, startTime stays 0 and hintBanner stays null.
                startTime = nodeBundle.tradeNode.startTime;
            }
        }
    }
}

/*
 * Chooses a display rule for a bottom-bar component from flags in the node bundle, applies it to
 * the component model with refreshRule, then wraps the model and bundle in a BottomBarViewModel.
 * Each branch calls refreshRule before the constructor runs, so construction sees the model after
 * its rule has changed.
 */
package com.taobao.android.detail.sdk.factory.impl;

import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.hot.BottomBarViewModel;

/**
 * Picks a bottom-bar rule from the bundle before building the view model. The checks run in order
 * and the first match wins, so seckill outranks hot spot, and hot spot outranks both
 * wait-for-start rules.
 */
public class BottomBarFactoryImpl implements IBottomBarViewModelFactory {
    /**秒杀*/
    public static String SECKILL_RULE_ID = "seckill";
    /**热点*/
    public static String HOTSPOT_RULE_ID = "hotSpot";
    /**待开售超市*/
    public static String WAITFORSTARTSM_RULE_ID = "waitForStartSM";
    /**待开售*/
    public static String WAITFORSTART_RULE_ID = "waitForStart";

    @Override
    public BaseComponentViewModel make(ComponentModel model, NodeBundle nodeBundle) {
        BottomBarViewModel viewModel;
        // Every branch builds the same BottomBarViewModel from the same two arguments, and only
        // the rule id passed to refreshRule differs. model is dereferenced in any matching branch,
        // so it must be non-null whenever the bundle matches a rule.
        if (nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.secKill) {
            model.refreshRule(SECKILL_RULE_ID);
            viewModel = new BottomBarViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.verticalNode != null && nodeBundle.verticalNode.hotNode != null) {
            model.refreshRule(HOTSPOT_RULE_ID);
            viewModel = new BottomBarViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.tradeNode != null
                && nodeBundle.tradeNode.isWaitForStart && nodeBundle.verticalNode!= null && nodeBundle.verticalNode.superMarketNode!= null) {
                    // For example, with isWaitForStart true, a supermarket node present, no
                    // seckill flag and no hot node, this branch sets waitForStartSM. Without the
                    // supermarket node, the next branch sets waitForStart.
                    model.refreshRule(WAITFORSTARTSM_RULE_ID);
                    viewModel = new BottomBarViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.tradeNode != null
                && nodeBundle.tradeNode.isWaitForStart){
                    model.refreshRule(WAITFORSTART_RULE_ID);
                    viewModel = new BottomBarViewModel(model, nodeBundle);
        } else {
            // A null bundle, or one that matches no rule, skips refreshRule, so the model keeps
            // whatever rule it already had.
            viewModel = new BottomBarViewModel(model, nodeBundle);
        }
        return viewModel;
    }
}

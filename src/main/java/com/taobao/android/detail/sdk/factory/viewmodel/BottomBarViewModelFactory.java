/*
 * Builds the bottom bar view model for a component after choosing a rule id from the node bundle
 * and applying it to the component through refreshRule. The checks run in a fixed order and the
 * first match wins, so a seckill item never gets the hotSpot rule. Every branch returns a
 * BottomBarSeckillViewModel; only the applied rule differs.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.vmodel.secondary.BottomBarSeckillViewModel;
import com.taobao.android.detail.sdk.vmodel.secondary.SecondaryBaseViewModel;

public class BottomBarViewModelFactory implements IBottomBarViewModelFactory {

    /**
     * Rule ids passed to refreshRule; they are public and not final, so other code can reassign
     * them at run time.
     */
    public static String SECKILL_RULE_ID = "seckill";
    public static String HOTSPOT_RULE_ID = "hotSpot";
    public static String WAITFORSTARTSM_RULE_ID = "waitForStartSM";
    public static String WAITFORSTART_RULE_ID = "waitForStart";

    @Override
    public SecondaryBaseViewModel make(ComponentModel model, DetailNodeBundle nodeBundle) {
        if (nodeBundle != null && nodeBundle.featureNode != null
                && nodeBundle.featureNode.secKill) {// 秒杀
            // model is used without a null check, so a null model throws here or in any other
            // branch whose rule matches.
            model.refreshRule(SECKILL_RULE_ID);
            return new BottomBarSeckillViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.hotNode != null) {// 限时折扑
            model.refreshRule(HOTSPOT_RULE_ID);
            return new BottomBarSeckillViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.tradeNode != null
                && nodeBundle.tradeNode.isWaitForStart
                && nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.superMarketNode != null) {// 超市预售
            // Example: a bundle with isWaitForStart true and a superMarketNode gets waitForStartSM
            // here, not waitForStart, because this check runs first.
            model.refreshRule(WAITFORSTARTSM_RULE_ID);
            return new BottomBarSeckillViewModel(model, nodeBundle);
        } else if (nodeBundle != null && nodeBundle.tradeNode != null
                && nodeBundle.tradeNode.isWaitForStart) {// 导购预售
            model.refreshRule(WAITFORSTART_RULE_ID);
            return new BottomBarSeckillViewModel(model, nodeBundle);
        } else {
            // When no rule matches, or the bundle is null, refreshRule is not called and the
            // component keeps whatever rule it already had.
            return new BottomBarSeckillViewModel(model, nodeBundle);
        }
    }
}

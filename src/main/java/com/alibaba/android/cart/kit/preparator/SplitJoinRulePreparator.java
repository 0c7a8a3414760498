/*
 * Keeps a table of SplitJoinRule instances keyed by ComponentTag, preloaded with rules for ITEM
 * and BUNDLE. addSplitJoinRule overwrites any rule already held for a tag, and removeSplitJoinRule
 * drops it. prepare returns the live EnumMap itself, so changes made afterwards show through.
 */
package com.alibaba.android.cart.kit.preparator;

import com.alibaba.android.cart.kit.rule.BundleSplitJoinRule;
import com.alibaba.android.cart.kit.rule.ItemSplitJoinRule;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import java.util.EnumMap;

public class SplitJoinRulePreparator implements ISplitJoinRulePreparator {

    /**
     * An EnumMap holds at most one rule per tag; put with a null tag throws NullPointerException,
     * while remove with null simply does nothing.
     */
    private EnumMap<ComponentTag, SplitJoinRule> rules = new EnumMap<ComponentTag, SplitJoinRule>(ComponentTag.class);

    public SplitJoinRulePreparator() {
        rules.put(ComponentTag.ITEM, new ItemSplitJoinRule());
        rules.put(ComponentTag.BUNDLE, new BundleSplitJoinRule());
    }

    @Override
    public void addSplitJoinRule(ComponentTag componentTag, SplitJoinRule splitJoinRule) {
        rules.put(componentTag, splitJoinRule);
    }

    @Override
    public void removeSplitJoinRule(ComponentTag componentTag) {
        rules.remove(componentTag);
    }

    @Override
    public EnumMap<ComponentTag, SplitJoinRule> prepare(Void input) {
        return rules;
    }
}

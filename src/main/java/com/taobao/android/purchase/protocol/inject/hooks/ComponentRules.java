/*
 * Static facade over an injected ComponentRule. While no rule is injected, registration does
 * nothing, reordering returns the input list, and no component counts as expanded.
 */
package com.taobao.android.purchase.protocol.inject.hooks;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ComponentRule;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

/**
 * Desc: 主要是订单分解的一些规则，通过注入的方式进行
 */
public class ComponentRules {

    @ExternalInject
    public static ComponentRule componentRule;

    public static void registerRules(TradeEngine tradeEngine) {
        // Expand-parse rules are registered before split-join rules on the same engine.
        if (componentRule != null) {
            componentRule.registerExpandParseRule(tradeEngine);
            componentRule.registerSplitJoinRule(tradeEngine);
        }
    }

    public static List<Component> reorderComponent(Context context, List<Component> component2s) {
        List<Component> result = null;
        if (componentRule != null) result = componentRule.reorderComponent(context, component2s);
        // Falls back to the caller's list when the rule returns null, so callers get the original
        // order instead of null.
        return result != null ? result : component2s;
    }

    public static boolean isExpandComponent(Component tag) {
        return componentRule != null && componentRule.isExpandComponent(tag);
    }
}

/*
 * Static front for an externally injected ComponentRule: each method forwards to the rule when it
 * is set and otherwise returns a neutral result, so callers need no null checks of their own.
 */
package com.taobao.android.purchase.protocol.inject.account;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ComponentRule;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

/**
 * 对组件的一些操作（包括重新排序、拆分合并组件、注册解析器）
 */
public final class ComponentRuleHolder {

    @ExternalInject
    public static ComponentRule componentRule;

    /**
     * 注册一些新的解析器
     */
    public static void registerRules(TradeEngine factory) {
        if (componentRule != null) {
            componentRule.registerExpandParseRule(factory);
            // Expand-parse rules are registered on the engine before split/join rules; with no
            // rule set, nothing is registered.
            componentRule.registerSplitJoinRule(factory);
        }
    }

    /**
     * 重新排序组件列表
     *
     * @param context 上下文
     * @param components  待排序的组件列表
     */
    public static List<Component> reorderComponent(Context context, List<Component> components) {
        List<Component> list = null;
        if (componentRule != null) {
            list = componentRule.reorderComponent(context, components);
        }
        // Falls back to the input list itself when no rule is set or the rule returns null, so the
        // result is null only if components was null.
        return list != null ? list : components;
    }

    /**
     * 检查是否是展开控制组件
     * @param currentComponent 当前组件
     */
    public static boolean isExpandComponent(Component currentComponent) {
        if (componentRule != null) {
            return componentRule.isExpandComponent(currentComponent);
        }
        return false;
    }
}

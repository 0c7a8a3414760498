/*
 * Adjusts the purchase page's component list through static injection. reorderComponent drops
 * service-address components before the shared filter runs, expansion is off for every component,
 * and no split-join rule is registered. The item synthetic component rule is registered for expand
 * parsing.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.inject.definition.ComponentRule;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.Iterator;
import java.util.List;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.android.purchase.protocol.inject.hooks.ComponentRules.class)
public class ComponentRuleProvider implements ComponentRule {

    @Override
    public List<com.taobao.wireless.trade.mbuy.sdk.co.Component> reorderComponent(Context context, List<com.taobao.wireless.trade.mbuy.sdk.co.Component> componentList) {
        // The list is edited in place through its iterator, so it must support removal. Every
        // component whose tag matches SERVICE_ADDRESS's string is removed, not only the first.
        Iterator<com.taobao.wireless.trade.mbuy.sdk.co.Component> it = componentList.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getTag(), ComponentTag.SERVICE_ADDRESS.toString())) {
                it.remove();
            }
        }
        return com.taobao.android.purchase.kit.utils.ComponentFilters.filter(context, componentList);
    }

    @Override
    public boolean isExpandComponent(com.taobao.wireless.trade.mbuy.sdk.co.Component component) {
        return false;
    }

    @Override
    public void registerSplitJoinRule(com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine engine) {

    }

    @Override
    public void registerExpandParseRule(com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine engine) {
        com.taobao.android.purchase.kit.utils.ComponentFilters.registerItemSyntheticComponentRule(engine);
    }
}

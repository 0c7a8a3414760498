/*
 * Helpers that prepare engine components for display: one registers the item merge rule on a
 * TradeEngine, the other builds the visible list. filter walks the input in order, drops hidden
 * components, keeps view type 33 only for expand components, fills a default phone number on the
 * rest, and lets ViewUtils2.addLine act after each kept component.
 */
package com.taobao.android.purchase.kit.utils;

import android.content.Context;

import com.taobao.android.purchase.kit.view.ViewFactory;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class ComponentFilters {



    /**
     * 注册合成规则.
     */
    public static void registerItemSyntheticComponentRule(TradeEngine componentEngine) {
        // The rule is keyed on ComponentTag.ITEM; ItemSplitJoinRule then merges ITEM, ITEM_INFO
        // and ITEM_PAY entries into one SyntheticItemComponent.
        componentEngine.registerSplitJoinRule(ComponentTag.ITEM, new ItemSplitJoinRule());
    }

    public static List<Component> filter(Context context, List<Component> components) {
        // Capacity matches the input size; the result may still grow past it, because addLine
        // receives this list.
        List<Component> results = new ArrayList<Component>(components.size());
        for (int i = 0, size = components.size(); i < size; ++i){
            Component component = components.get(i);
            if (component.getStatus() == ComponentStatus.HIDDEN) {
                continue;
            }
            int itemType = ViewFactory.getItemViewType(component);
            if (itemType != 33) {//unsupported types are shown only when expandable
                ViewUtils2.populateDefaultCellPhoneNum(context, component);
            } else if (!ComponentRules.isExpandComponent(component)) {
                continue;
            }
            results.add(component);
            // Called after the component is appended. It receives the source index i and the full
            // input list, so it can look at neighbouring source components. Skipped components
            // never reach it.
            ViewUtils2.addLine(context, i, components, results);
        }
        return results;
    }
}

/*
 * Declares an injectable Definition for component handling. It reorders a component list for a
 * Context, tests whether a component is an expand component, and registers split-join and
 * expand-parse rules on a TradeEngine.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public interface ComponentRule extends Definition {
    List<Component> reorderComponent(Context context,List<Component> list);

    boolean isExpandComponent(Component component2);

    void registerSplitJoinRule(TradeEngine tradeEngine);

    void registerExpandParseRule(TradeEngine tradeEngine);
}

/*
 * Static holder for the last parsed component list and its engine, shared across screens.
 */
package com.taobao.ugc.framework;

import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.List;

public class ComponentCache {

    public static List<Component> components;
    public static ComponentEngine componentEngine;

    /**
     * Empties the list in place; the list object and the engine reference stay set.
     */
    public static void recycle() {
        if (!CollectionUtils.isEmpty(components)) {
            components.clear();
        }
    }
}

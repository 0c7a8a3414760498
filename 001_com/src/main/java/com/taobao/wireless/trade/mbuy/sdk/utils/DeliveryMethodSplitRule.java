/*
 * Expands a component list in one pass. The output keeps input order, with each added component
 * placed directly behind its source. If any construction throws, the partially built list is
 * thrown away.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.components.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts a DeliveryMethodComponent after every delivery-method component;
 * returns the original list if one cannot be created.
 */
final class DeliveryMethodSplitRule implements SplitJoinRule{
    @Override
    public List<Component> execute(List<Component> origins) {
        // The size plus one is only a starting capacity; the list grows if more than one
        // delivery-method component is present. For example, [A, D, B] with D tagged delivery
        // method becomes [A, D, D', B].
        List<Component> target = new ArrayList<Component>(origins.size() + 1);
        for (Component component : origins) {

            target.add(component);
            if (ComponentTag.DELIVERY_METHOD != ComponentTag.getComponentTagByDesc(component.getTag())) {

                continue ;
            }

            try {

                target.add(new DeliveryMethodComponent(component));
            } catch (Throwable exp) {

                // This gives all-or-nothing behaviour: the caller receives the untouched input
                // list rather than a half-expanded one.
                return origins;
            }
        }
        return target;
    }

}

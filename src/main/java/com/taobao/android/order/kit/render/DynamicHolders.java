/*
 * Picks a holder for a dynamic cell. A type with a registered factory gets that factory's holder,
 * and any other type gets a plain DynamicHolder built from the template data.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.component.biz.LogisticsDynamicHolder.LogisticsDynamicHolderFactory;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;

public class DynamicHolders {

    /**
     * Filled once in the static block; lookups match the exact type string, so only
     * "logisticsholder" reaches the logistics factory.
     */
    private static Map<String, IDynamicHolderFactory> factories = new HashMap<>();

    static {
        factories.put("logisticsholder", new LogisticsDynamicHolderFactory());
    }

    public static DynamicHolder newDynamicHolder(String type, Context context, DynamicComponent.TemplateData templateData) {
        IDynamicHolderFactory factory = factories.get(type);
        if (factory != null) {
            return factory.createHolder(context, templateData);

        }
        return new DynamicHolder(context, templateData);
    }

}

/*
 * Picks the DynamicHolder for a dynamic cell type: a static map from type string to factory,
 * filled once when the class loads, holds only the logisticsholder factory. Any other type,
 * including null, gets a plain DynamicHolder built from the context and template data.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.component.biz.LogisticsHolders;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;

public class DynamicHolderRegistry {

    private static Map<String, IDynamicHolderFactory> factories = new HashMap<String, IDynamicHolderFactory>();

    static {
        factories.put("logisticsholder", new LogisticsHolders.LogisticsHolderFactory());

    }

    public static DynamicHolder newDynamicHolder(String dynamicCellType, Context context, DynamicComponent.TemplateData templateData) {
        // The lookup is an exact, case-sensitive match on the type string.
        IDynamicHolderFactory factory = factories.get(dynamicCellType);

        if (factory != null) {
            return factory.createHolder(context, templateData);
        }

        return new DynamicHolder(context, templateData);
    }

}

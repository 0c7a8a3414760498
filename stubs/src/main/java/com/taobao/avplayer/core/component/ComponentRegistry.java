// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the component classes by kind.
package com.taobao.avplayer.core.component;

import com.taobao.avplayer.util.ComponentType;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private static final Map<ComponentType, Class<? extends DWComponent>> COMPONENTS = new HashMap<ComponentType, Class<? extends DWComponent>>();

    public static void registerComponent(ComponentType type, Class<? extends DWComponent> componentClass) {
        COMPONENTS.put(type, componentClass);
    }

    public static Class<? extends DWComponent> getComponent(ComponentType type) {
        return COMPONENTS.get(type);
    }

    /** By the page type's name (constants.PageTypes: "WEEX", "label_weex", ...); null when none is registered. */
    public static Class<? extends DWComponent> getComponentByType(String type) {
        for (Map.Entry<ComponentType, Class<? extends DWComponent>> e : COMPONENTS.entrySet()) {
            if (e.getKey().name().equalsIgnoreCase(type)) {
                return e.getValue();
            }
        }
        return null;
    }
}

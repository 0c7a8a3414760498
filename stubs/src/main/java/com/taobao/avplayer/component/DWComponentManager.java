// Stand-in for the DW video SDK's component registry com.taobao.avplayer.component.DWComponentManager: component classes
// by name; a name is registered once.
package com.taobao.avplayer.component;

import java.util.HashMap;
import java.util.Map;

public class DWComponentManager {
    private static final Map<String, Class<? extends DWComponent>> COMPONENTS = new HashMap<String, Class<? extends DWComponent>>();

    public static synchronized boolean registerComponent(String componentName, Class<? extends DWComponent> clazz) {
        if (componentName == null || clazz == null || COMPONENTS.containsKey(componentName)) {
            return false;
        }
        COMPONENTS.put(componentName, clazz);
        return true;
    }
}

// Stand-in for the UGC engine's component registry (com.taobao.android.ugc, not in the tree): the rate and framework
// modules register a component class (and an optional prepose class) per type name; the held factories look them up.
package com.taobao.android.ugc;

import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.prepose.ComponentPrepose;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private static final Map<String, Class<? extends Component>> components = new HashMap<>();
    private static final Map<String, Class<? extends ComponentPrepose>> preposes = new HashMap<>();

    public static synchronized void register(String type, Class<? extends Component> component,
                                             Class<? extends ComponentPrepose> prepose) {
        components.put(type, component);
        if (prepose != null) {
            preposes.put(type, prepose);
        } else {
            preposes.remove(type);
        }
    }

    public static synchronized Class<? extends Component> getComponentClass(String type) {
        return components.get(type);
    }

    public static synchronized Class<? extends ComponentPrepose> getComponentPreposeClass(String type) {
        return preposes.get(type);
    }
}

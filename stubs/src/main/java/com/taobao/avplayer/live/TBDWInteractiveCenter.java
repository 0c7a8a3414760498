// Stand-in for the DW video SDK's interactive registry (com.taobao.avplayer): live instances by key; a business
// message for a key goes to its instance.
package com.taobao.avplayer.live;

import java.util.HashMap;
import java.util.Map;

public class TBDWInteractiveCenter {
    private static final Map<String, TBDWLiveInstance> instances = new HashMap<>();

    public static synchronized void register(String key, TBDWLiveInstance instance) {
        instances.put(key, instance);
    }

    public static synchronized void unregister(String key) {
        instances.remove(key);
    }

    public static void notify(String key, String data) {
        TBDWLiveInstance instance;
        synchronized (TBDWInteractiveCenter.class) {
            instance = instances.get(key);
        }
        if (instance != null) {
            instance.onMessage(data);
        }
    }
}

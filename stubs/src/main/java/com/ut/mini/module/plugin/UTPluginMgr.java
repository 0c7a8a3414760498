// Stand-in for the analytics SDK's plugin registry (com.ut.mini.module.plugin.UTPluginMgr): keeps the registered
// plugins; the analytics stand-in sends no events, so none is called.
package com.ut.mini.module.plugin;

import java.util.ArrayList;
import java.util.List;

public class UTPluginMgr {
    private static final UTPluginMgr INSTANCE = new UTPluginMgr();
    private final List<UTPlugin> plugins = new ArrayList<UTPlugin>();

    public static UTPluginMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPlugin(UTPlugin plugin) {
        if (plugin != null && !plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }
}

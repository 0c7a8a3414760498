// Stand-in for the analytics SDK's plugin base com.ut.mini.module.plugin.UTPlugin: the analytics
// stand-in sends no events, so no plugin is called.
package com.ut.mini.module.plugin;

import java.util.Map;

public abstract class UTPlugin {

    public abstract int[] getAttentionEventIds();

    public abstract Map<String, String> onEventDispatch(String pageName, int eventId, String arg1, String arg2, String arg3);
}

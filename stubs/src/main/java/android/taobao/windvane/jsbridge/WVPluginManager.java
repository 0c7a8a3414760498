// Stand-in for WindVane's JS API plugin registry (android.taobao.windvane.jsbridge): no JS bridge runs in the platform web view, so plugins are not kept.
package android.taobao.windvane.jsbridge;

public class WVPluginManager {
    public static void registerPlugin(String name, Class<? extends WVApiPlugin> pluginClass) {
    }

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> pluginClass, boolean isSingleton) {
    }

    public static void registerAlias(String aliasObject, String aliasMethod, String realObject, String realMethod) {
    }
}

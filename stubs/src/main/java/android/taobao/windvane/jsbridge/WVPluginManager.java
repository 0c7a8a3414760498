// Stand-in for WindVane's JS API plugin registry (android.taobao.windvane.jsbridge): keeps the registered plugin classes
// and aliases by name, and makes a plugin for a web view when a page calls it.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WVPluginManager {
    private static final Map<String, Class<? extends WVApiPlugin>> PLUGINS = new ConcurrentHashMap<>();
    private static final Set<String> SINGLETONS = ConcurrentHashMap.newKeySet();
    private static final Map<String, String[]> ALIASES = new ConcurrentHashMap<>();

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> pluginClass) {
        registerPlugin(name, pluginClass, true);
    }

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> pluginClass, boolean isSingleton) {
        PLUGINS.put(name, pluginClass);
        if (isSingleton) {
            SINGLETONS.add(name);
        } else {
            SINGLETONS.remove(name);
        }
    }

    public static void unregisterPlugin(String name) {
        PLUGINS.remove(name);
        SINGLETONS.remove(name);
    }

    public static void registerAlias(String aliasObject, String aliasMethod, String realObject, String realMethod) {
        ALIASES.put(aliasObject + "::" + aliasMethod, new String[]{realObject, realMethod});
    }

    public static void unregisterAlias(String aliasObject, String aliasMethod) {
        ALIASES.remove(aliasObject + "::" + aliasMethod);
    }

    /** The object and method that an alias stands for, or the given ones. */
    static String[] resolve(String objectName, String methodName) {
        String[] real = ALIASES.get(objectName + "::" + methodName);
        return real != null ? real : new String[]{objectName, methodName};
    }

    static boolean isSingleton(String name) {
        return SINGLETONS.contains(name);
    }

    /** A new plugin of the class registered under name, initialized for the web view; null if none is. */
    public static WVApiPlugin createPlugin(String name, Context context, IWVWebView webView) {
        Class<? extends WVApiPlugin> pluginClass = PLUGINS.get(name);
        if (pluginClass == null) {
            return null;
        }
        try {
            WVApiPlugin plugin = pluginClass.newInstance();
            plugin.initialize(context, webView);
            return plugin;
        } catch (Exception e) {
            return null;
        }
    }
}

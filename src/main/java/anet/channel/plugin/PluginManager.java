/*
 * Registry of plugin instances keyed by tag, shared through a singleton. The holder class creates
 * the instance on the first getInstance call and fills it with one instance of each default class
 * from PluginConfig. After that, registerPlugin, unregisterPlugin and getPlugin change or read the
 * concurrent map.
 */
package anet.channel.plugin;

import android.text.TextUtils;

import anet.channel.util.ALog;

import com.taobao.verify.Verifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {

    private ConcurrentHashMap<String, BasePlugin> plugins;

    private PluginManager() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        plugins = new ConcurrentHashMap<String, BasePlugin>();
    }

    public void registerPlugin(String tag, Class<? extends BasePlugin> cl) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("invalid tag");
        }
        if (cl == null) {
            throw new IllegalArgumentException("plugin class is null");
        }
        try {
            // An existing tag is kept and no new instance is made; putIfAbsent also keeps the
            // first plugin when two threads register the same tag at once.
            if (!plugins.containsKey(tag)) {
                BasePlugin plugin = cl.newInstance();
                plugins.putIfAbsent(tag, plugin);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void unregisterPlugin(String tag) {
        plugins.remove(tag);
    }

    /**
     * Returns null for an unknown tag; because the cast is unchecked, a wrong T fails with
     * ClassCastException only where the result is used.
     */
    public <T extends BasePlugin> T getPlugin(String tag) {
        return (T) plugins.get(tag);
    }

    public static PluginManager getInstance() {
        return PluginManager.StaticHolder.instance;
    }

    private static class StaticHolder {
        /**
         * Declared before the static block, so it is already set when the loop below fills it.
         */
        static PluginManager instance = new PluginManager();

        static {
            for (Map.Entry<String, Class<? extends BasePlugin>> entry : PluginConfig.pluginClasses.entrySet()) {
                try {
                    BasePlugin plugin = entry.getValue().newInstance();
                    instance.plugins.put(entry.getKey(), plugin);
                } catch (Exception e) {
                    // A default class that fails to instantiate is logged and skipped, and the
                    // remaining defaults still load.
                    ALog.e("instantiate plugin failed.", null, e);
                }
            }
        }

        private StaticHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}

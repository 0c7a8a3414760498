// Stand-in for WindVane's per-page plugin holder (android.taobao.windvane.jsbridge): keeps the singleton plugins that
// one web view (or one Weex page) has used, and hands them the page's activity results.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.IWVWebView;

import java.util.HashMap;
import java.util.Map;

public class WVPluginEntryManager {
    private final Context context;
    private final IWVWebView webView;
    private final Map<String, WVApiPlugin> entries = new HashMap<>();

    public WVPluginEntryManager(Context context, IWVWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** The plugin registered under name: kept for the page when it is a singleton, new each call otherwise. */
    public synchronized WVApiPlugin getEntry(String name) {
        WVApiPlugin plugin = entries.get(name);
        if (plugin == null) {
            plugin = WVPluginManager.createPlugin(name, context != null ? context
                    : webView != null ? webView.getContext() : null, webView);
            if (plugin != null && WVPluginManager.isSingleton(name)) {
                entries.put(name, plugin);
            }
        }
        return plugin;
    }

    /** A plugin object that the page itself added under the name (WVWebView.addJsObject). */
    public synchronized void addEntry(String name, WVApiPlugin plugin) {
        entries.put(name, plugin);
    }

    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public synchronized void onResume() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onResume();
        }
    }

    public synchronized void onPause() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onPause();
        }
    }

    public synchronized void onDestroy() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onDestroy();
        }
        entries.clear();
    }
}

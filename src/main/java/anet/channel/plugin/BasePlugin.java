/*
 * Common base type for the plugins that PluginManager stores.
 */
package anet.channel.plugin;

import com.taobao.verify.Verifier;

/**
 * Plugin Base Class
 *
 */
public class BasePlugin {

    public BasePlugin() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

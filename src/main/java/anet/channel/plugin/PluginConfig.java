/*
 * Default tag-to-class table that PluginManager reads when its singleton is created.
 */
package anet.channel.plugin;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

/**
 * A mapping to the plugin tag and plugin class.
 *
 */
public class PluginConfig {
    /**
     * Constant
     */
    public static final String FAIL_OVER = "Failover";
    public static final String  LOCAL_DNS = "LocalDns";
    public static final String MOCK = "Mock";
    /**
     * The default plugin classes.
     */
    final static Map<String, Class<? extends BasePlugin>> pluginClasses = new HashMap<>();
    private PluginConfig(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    static {
        // Only Failover and LocalDns are defaults; Mock has a tag but no class here, so a Mock
        // plugin exists only after registerPlugin is called with it.
        pluginClasses.put(FAIL_OVER, FailOverPlugin.class);
        pluginClasses.put(LOCAL_DNS, LocalDnsPlugin.class);
    }
}

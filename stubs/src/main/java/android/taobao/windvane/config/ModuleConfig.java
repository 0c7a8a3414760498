// Stand-in for WindVane's module switches (android.taobao.windvane.config).
package android.taobao.windvane.config;

public class ModuleConfig {
    private static final ModuleConfig INSTANCE = new ModuleConfig();
    public boolean url_updateConfig;

    public static ModuleConfig getInstance() {
        return INSTANCE;
    }
}

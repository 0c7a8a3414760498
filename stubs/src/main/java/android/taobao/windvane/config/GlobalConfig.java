// Stand-in for WindVane's global settings (android.taobao.windvane.config): the application context and the app's
// parameters (its ttid), set by whoever starts the web container.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    public static Context context;
    private WVAppParams params;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public void setParams(WVAppParams params) {
        this.params = params;
    }

    public String getTtid() {
        return params == null ? null : params.ttid;
    }
}

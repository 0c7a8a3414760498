// Stand-in for WindVane's global settings (android.taobao.windvane.config): the application context, set by whoever starts the web container.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {
    public static Context context;
}

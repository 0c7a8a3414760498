// Stand-in for WindVane's built-in JS API set (android.taobao.windvane.jsbridge.api): registers the built-in plugins
// that this app holds (the app-event plugin, which tells a page that has called it when the app goes to background or
// becomes active again).
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVAppEvent;
import android.taobao.windvane.jsbridge.WVPluginManager;

public class WVAPI {
    public static void setup() {
        WVPluginManager.registerPlugin("WVAppEvent", WVAppEvent.class, true);
    }
}

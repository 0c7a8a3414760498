// Stand-in for WindVane's scheme interceptor registry (android.taobao.windvane.webview): pages load in the platform web view, which does not consult it.
package android.taobao.windvane.webview;

import android.taobao.windvane.extra.WVSchemeProcessor;

public class WVSchemeInterceptService {
    public static void registerWVURLintercepter(WVSchemeProcessor processor) {
    }
}

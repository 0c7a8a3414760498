// Stand-in for WindVane's url interceptor registry (android.taobao.windvane.urlintercept): callers parse through WVURLIntercepterDefault directly, so it is not kept.
package android.taobao.windvane.urlintercept;

public class WVURLInterceptService {
    public static void registerWVURLIntercepter(WVURLIntercepterDefault intercepter) {
    }
}

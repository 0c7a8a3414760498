// Stand-in for WindVane's shop JS API set (android.taobao.windvane.extra.jsbridge): no JS bridge runs, so there is nothing to set up.
package android.taobao.windvane.extra.jsbridge;

public class TBJsApiManager {
    public static void initJsApi() {
    }
}

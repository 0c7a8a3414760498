// Stand-in for WindVane's built-in JS API set (android.taobao.windvane.jsbridge.api): no JS bridge runs, so there is nothing to set up.
package android.taobao.windvane.jsbridge.api;

public class WVAPI {
    public static void setup() {
    }
}

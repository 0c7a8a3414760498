// Stand-in for WindVane's performance monitor (android.taobao.windvane.monitor): reports nothing.
package android.taobao.windvane.monitor;

public class WVMonitor {
    public static void init() {
    }
}

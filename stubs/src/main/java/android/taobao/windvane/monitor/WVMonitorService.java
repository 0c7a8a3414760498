// Stand-in for WindVane's monitor registry (android.taobao.windvane.monitor.WVMonitorService): no monitor is
// registered, so nothing is reported.
package android.taobao.windvane.monitor;

public class WVMonitorService {

    public static WVPackageMonitorInterface getPackageMonitorInterface() {
        return null;
    }

    public static WVPerformanceMonitorInterface getPerformanceMonitor() {
        return null;
    }
}

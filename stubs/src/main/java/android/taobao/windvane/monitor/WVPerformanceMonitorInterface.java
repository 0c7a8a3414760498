// Stand-in for WindVane's page performance monitor type (android.taobao.windvane.monitor): none is registered.
package android.taobao.windvane.monitor;

public interface WVPerformanceMonitorInterface {
    void didExitAtTime(String url, long time);
}

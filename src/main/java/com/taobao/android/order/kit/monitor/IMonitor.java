/*
 * Contract for asking whether performance monitoring is on and which page is current.
 */
package com.taobao.android.order.kit.monitor;

public interface IMonitor {


    boolean isPerformanceMonitorOpen();


    String getCurrentPage();
}

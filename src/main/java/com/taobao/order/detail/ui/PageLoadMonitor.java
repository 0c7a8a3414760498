/*
 * Exposes when a page was entered, as an epoch time in milliseconds.
 */
package com.taobao.order.detail.ui;

public interface PageLoadMonitor {
    long getPageEnterTime();
}

/*
 * Counts every global layout into the monitor's layoutCount and, when present, into
 * performanceInfo.totalLayoutCount, and stamps lastActiveTime so that a layout counts as activity.
 */
package com.taobao.onlinemonitor;

import android.view.ViewTreeObserver;

class LayoutCounterListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final OnLineMonitor monitor;
    
    LayoutCounterListener(OnLineMonitor onLineMonitor)
    {
        monitor = onLineMonitor;
    }
    
    @Override
    public void onGlobalLayout()
    {
        monitor.layoutCount++;
        if (monitor.performanceInfo != null)
        {
            monitor.performanceInfo.totalLayoutCount++;
        }
        monitor.lastActiveTime = System.currentTimeMillis();
    }

}

/*
 * Measures how long the main thread takes to settle after a launch or an activity start. Each idle
 * callback updates the monitor's idle stamps. Once the stamps span at least one second, it rebases
 * them to the start time, sets idleReached, reports stage 0 for the current activity and posts
 * follow-up messages. Otherwise it posts message 1 again after 10 ms.
 */
package com.taobao.onlinemonitor;

import android.os.MessageQueue;
import android.util.Log;

class MainLooperIdleHandler implements MessageQueue.IdleHandler
{
    final OnLineMonitor monitor;
    
    MainLooperIdleHandler(OnLineMonitor onLineMonitor)
    {
        monitor =  onLineMonitor;
    }

    @Override
    public boolean queueIdle()
    {
        // Returning true keeps the handler installed while doing nothing, once idle has been
        // reached or while no activity is current.
        if (monitor.idleReached || monitor.currentActivityName == null)
            return true;
        final long now = System.currentTimeMillis();
        monitor.lastActiveTime = now;
        if (monitor.idleUseTime == 0)
        {
            monitor.idleUseTime = now;
            monitor.firstIdleTime = now;
        } else
        {
            // idleUseTime moves forward only when the gap reaches idleBlockThreshold. With a
            // threshold of 100 and the first idle at 0, an idle at 60 leaves it at 0 with a max
            // gap of 60, and one at 250 moves it to 250 with a max gap of 250.
            long value = now - monitor.idleUseTime;
            if (value >= monitor.idleBlockThreshold)
            {
                monitor.idleUseTime = now;
            }
            if (monitor.maxBlockIdleTime < value)
            {
                monitor.maxBlockIdleTime = value;
            }
        }
        monitor.idleNotifyCount++;

        // In that example the span is 250, so polling continues; idle is declared once the span
        // reaches 1000.
        if (monitor.idleUseTime - monitor.firstIdleTime >= 1000)
        {
            monitor.mainHandler.removeMessages(1);
            if (!monitor.bootFinished)
            { // Recount Time
                
                // Before boot finishes, both stamps become offsets from launch start, otherwise
                // from activity start: a launch at 500 with idleUseTime at 1700 gives 1200.
                monitor.idleUseTime = monitor.idleUseTime - monitor.launchStartTime;
                monitor.firstIdleTime = monitor.firstIdleTime - monitor.launchStartTime;
            } else
            {
                monitor.idleUseTime = monitor.idleUseTime - monitor.activityStartTime;
                monitor.firstIdleTime = monitor.firstIdleTime - monitor.activityStartTime;
            }
            monitor.idleReached = true;
            if (monitor.inBootStage && monitor.threadHandler != null)
            {
                monitor.threadHandler.removeMessages(13);
                monitor.threadHandler.sendEmptyMessage(13);
            }
            monitor.notifyActivityStage(monitor.lifecycleMonitor.currentActivity, 0);
            monitor.threadHandler.sendEmptyMessageDelayed(2, 200);
            if (OnLineMonitor.sIsNormalDebug)
            {
                Log.e("OnLineMonitor", OnLineMonitor.getSimpleName(monitor.currentActivityName) + " is idle，use time=" + monitor.idleUseTime + ",idleNotifyCount=" + monitor.idleNotifyCount + ", FistIdleTime=" + monitor.firstIdleTime + ",MaxBlockIdletime=" + monitor.maxBlockIdleTime);
            }
            if (monitor.performanceInfo != null)
            {
                monitor.performanceInfo.idleTime = (int) monitor.idleUseTime;
                monitor.performanceInfo.checkIdleTimes = (short) monitor.idleNotifyCount;
            }
        } else
        {
            monitor.mainHandler.sendEmptyMessageDelayed(1, 10);
        }
        // Returning false removes this handler from the MessageQueue.
        return false;
    }

}

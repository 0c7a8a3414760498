/*
 * Forwards each thread timing callback from the Coordinator (task name, queue, start and run
 * times, thread and pool details) to OnLineMonitor, dropping any Exception that call throws.
 * FrameworkBootstrap registers it only when detail tracing is on.
 */
package com.taobao.ju.android;

import com.taobao.android.task.Coordinator;
import com.taobao.onlinemonitor.OnLineMonitor;

import java.util.concurrent.ThreadPoolExecutor;

class ThreadInfoReporter
    implements Coordinator.ThreadInfoListener
{
    ThreadInfoReporter(FrameworkBootstrap bootstrap) {}
    
    public void threadInfo(int type, String taskName, long queueTime, long startTime, long runTime, String threadName, int poolSize, ThreadPoolExecutor executor)
    {
        try
        {
            OnLineMonitor.setThreadRunTimeInfo(taskName, type, queueTime, startTime, runTime, threadName, poolSize, executor);
            return;
        }
        catch (Exception e)
        {
        }
    }
}

/*
 * Coordinator task that runs FrameworkBootstrap.initSecurity under its tag and prints any
 * Throwable, so a failure in security setup does not escape the task.
 */
package com.taobao.ju.android;

import com.taobao.android.task.Coordinator;

class SecurityInitTask
    extends Coordinator.TaggedRunnable
{
    final FrameworkBootstrap bootstrap;

    SecurityInitTask(FrameworkBootstrap bootstrap, String tag)
    {
        super(tag);
        this.bootstrap = bootstrap;
    }
    
    public void run()
    {
        try
        {
            this.bootstrap.initSecurity();
            return;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}

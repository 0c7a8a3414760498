/*
 * Runs one polling pass on the timer: it calls issue() on every period driver held by the cord's
 * enclosing DriversCordinator. Each driver's call is wrapped separately, so a driver that throws
 * does not keep the others from running in that pass.
 */
package com.taobao.barrier.core.driver;

import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

import java.util.Iterator;

class TimerPeriodDriverRunnable implements Runnable
{
    final DriversCordinator.TimerPeriodDriverCord cord;

    TimerPeriodDriverRunnable(DriversCordinator.TimerPeriodDriverCord periodDriverCord)
    {
        cord = periodDriverCord;
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void run()
    {
        // periodDrivers is a ConcurrentHashMap, so its iterator does not throw when barriers
        // register or unregister during the pass.
        for(Iterator iterator = cord.outer.periodDrivers.values().iterator(); iterator.hasNext(); ) {
            IPeriodDriver periodDriver = (IPeriodDriver)iterator.next();
            try
            {
                periodDriver.issue();
            }
            catch(Throwable throwable)
            {
                String tag = BarrierManager.TAG;
            }
        }
    }
}

/*
 * Runs after each hooked View.dispatchTouchEvent call and issues every period driver of the
 * enclosing DriversCordinator when the event's action is 1, so polling follows the user's touches
 * instead of a timer.
 */
package com.taobao.barrier.core.driver;

import android.view.MotionEvent;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

import java.util.Iterator;

class TouchEventPeriodDriverHook extends XC_MethodHook
{
    final DriversCordinator.TouchEventPeriodDriverCord cord;

    TouchEventPeriodDriverHook(DriversCordinator.TouchEventPeriodDriverCord periodDriverCord)
    {
        cord = periodDriverCord;
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    protected void afterHookedMethod(XC_MethodHook.MethodHookParam param)
    {
        try
        {
            // getAction() is compared whole, so only an action value of exactly 1 triggers a pass;
            // other touch actions pass through without polling.
            if(((MotionEvent)param.args[0]).getAction() == 1) {
                Iterator iterator = cord.outer.periodDrivers.values().iterator();
                // One try wraps the whole loop, so if a driver throws, the drivers after it are
                // skipped for this event, and the exception never reaches dispatchTouchEvent.
                while(iterator.hasNext()) { 
                    IPeriodDriver periodDriver = (IPeriodDriver)iterator.next();
                    periodDriver.issue();
                }
            }
        }
        catch(Throwable throwable)
        {
            String tag = BarrierManager.TAG;
        }
    }
}

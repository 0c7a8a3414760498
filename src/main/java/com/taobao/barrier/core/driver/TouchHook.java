/*
 * Hook that, after the hooked method returns, takes its first argument as a MotionEvent and, on
 * ACTION_UP, issues every period driver of the owning coordinator, so drivers fire once per
 * finished touch.
 */
package com.taobao.barrier.core.driver;

import android.view.MotionEvent;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

class TouchHook extends XC_MethodHook {
    final DriversCordinator.TouchEventPeriodDriverCord owner;

    TouchHook(DriversCordinator.TouchEventPeriodDriverCord _this) {
        super();
        this.owner = _this;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) {
        // Catching Throwable keeps a bad first argument or a driver failure inside this callback;
        // a throwing driver also skips the drivers after it.
        try {
            MotionEvent event = (MotionEvent) param.args[0];
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (IPeriodDriver driver : this.owner.outer.periodDrivers.values()) {
                    driver.issue();
                }
            }
        } catch (Throwable throwable) {
            if (BarrierManager.TAG != null)
                ;
        }
    }
}

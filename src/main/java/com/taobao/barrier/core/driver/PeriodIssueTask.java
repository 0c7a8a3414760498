package com.taobao.barrier.core.driver;

import com.taobao.barrier.core.Barrier;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * The periodic task of TimerPeriodDriverCord. It iterates the live concurrent map, so a barrier added or
 * removed mid-run may or may not be issued. A throwing driver is skipped and the rest still run.
 */
class PeriodIssueTask implements Runnable {
    final DriversCordinator.TimerPeriodDriverCord owner;

    PeriodIssueTask(DriversCordinator.TimerPeriodDriverCord _owner) {
        this.owner = _owner;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        for (Map.Entry<Barrier, IPeriodDriver> e : this.owner.outer.periodDrivers.entrySet()) {
            try {
                IPeriodDriver driver = e.getValue();
                driver.issue();
            } catch (Throwable throwable) {
                if (BarrierManager.TAG != null)
                    ;
            }
        }
    }
}

/*
 * Runs the deferred part of startup on the main looper. When it receives the TYPE_ALL message that
 * BarrierManager.init sends, it builds AppStats and the utilities, and sets up the floating-window
 * manager if the magic-mirror property is on. It then creates and registers every factory barrier
 * as enabled and starts the drivers. Finally it marks the manager INITED and notifies listeners.
 * Other message codes are ignored.
 */
package com.taobao.barrier.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.barrier.core.driver.DriversCordinator;
import com.taobao.barrier.ext.IBarrierFactory;
import com.taobao.barrier.fab.BarrierWndManager;
import com.taobao.barrier.utils.BarrierUtils;

final class BarrierHandler extends Handler {
    BarrierHandler(Looper lp) {
        super(lp);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case BarrierManager.TYPE_ALL:
                // extract initialization arguments
                final BarrierManager.InitArgs initArgs = (BarrierManager.InitArgs)msg.obj;
                final Application application = initArgs.application;
                final IBarrierFactory factory = initArgs.factory;

                String.format("Hurdle core system %s starts initialization ...",
                       "2.4.0");

                // create AppStats instance
                AppStats.createInstance(application);

                BarrierUtils.init(application);

                if (BarrierManager.properties.getBoolean("hurdle.magic_mirror")) {
                    BarrierWndManager.init(application, DriversCordinator.getInstance());
                }

                // create and register barriers from factory
                for (Class<? extends Barrier> clz : factory.getBarriers()) {
                    // A barrier whose public Application constructor cannot be invoked comes back
                    // null and is skipped; registerBarrier is called directly because the public
                    // register requires INITED, which is not set yet.
                    Barrier barrier = BarrierManager.createBarrier(clz, application);
                    if (barrier != null) {
                        BarrierManager.registerBarrier(application, clz, barrier, true);
                        String.format("  barrier %s registered", barrier.getName());
                    }
                }

                // start drivers
                DriversCordinator.getInstance().drive(application);

                // Set before the listener loop so a listener calling isInited or register from
                // onInitCompleted already sees INITED.
                BarrierManager.state = BarrierManager.InitState.INITED;

                for (final BarrierManager.InitProcedureListener listener : BarrierManager.initListeners) {
                    if (listener != null) {
                        listener.onInitCompleted();
                    }
                }

                break;
            default:
                break;
        }
    }
}

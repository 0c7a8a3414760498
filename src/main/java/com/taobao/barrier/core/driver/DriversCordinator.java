package com.taobao.barrier.core.driver;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.barrier.core.Barrier;
import com.taobao.barrier.core.AppStats;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.barrier.core.IExtTaskLifecycleDriverMgr;
import com.taobao.barrier.env.DexposedUtil;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Driver Cordinator, the adapter integrates all drivers into one single implementation of
 * {@link ITaskLifecycleDriver}. Also, it handles task lifecycle callbacks, and invokes the
 * collections of {@link ITaskLifecycleDriver} according to different task lifecycle phases.
 *
 */
public class DriversCordinator implements IExtTaskLifecycleDriverMgr{

    /**
     * singleton instance
     */
    private static DriversCordinator instance;

    /**
     * all period drivers
     */
    final Map<Barrier, IPeriodDriver> periodDrivers;

    /**
     * all task lifecycle drivers
     */
    private final Map<Barrier, ITaskLifecycleDriver> taskDrivers;

    /**
     * the drivers to be notified when task lifecycle related callback
     */
    private final ITaskLifecycleDriver taskLifecycleDriverCord;

    /**
     * extra drivers may be registered, use it carefully
     */
    private final List<ITaskLifecycleDriver> extraTaskDrivers;

    /**
     * the cordinator to invoke period drivers
     */
    private PeriodDriverCordBase periodDriverCord;

    /**
     * the factory to produce suitable {@link PeriodDriverCordBase} according to different scenario
     */
    private PeriodDriverFactory periodDriverFactory;

    /**
     * whether the DriversCordinator has been started to keep alive with the target application
     */
    private volatile boolean started;

    /**
     * private constructor to ensure singleton
     */
    private DriversCordinator() {
        // this block never runs; it only refers to the Verifier class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // concurrent maps let the period task and lifecycle callbacks iterate values while drivers
        // are put or removed, without ConcurrentModificationException
        periodDrivers = new ConcurrentHashMap<Barrier, IPeriodDriver>();
        taskDrivers = new ConcurrentHashMap<Barrier, ITaskLifecycleDriver>();
        taskLifecycleDriverCord = new TaskLifecycleDriverCord();
        extraTaskDrivers = new ArrayList<ITaskLifecycleDriver>();
        periodDriverFactory = new PeriodDriverFactory();
        started = false;
    }

    /**
     * gets the singleton instance
     * 
     * @return the singleton instance
     */
    public static DriversCordinator getInstance() {
        if (instance == null)
            instance = new DriversCordinator();
        return instance;
    }

    /**
     * starts to poll all the period drivers
     */
    private void startPeriodDriverCord() {
        // no poller is created or started while no period driver is registered; once created, the
        // poller is reused across stop/start cycles
        if (periodDrivers.size() > 0) {
            if (periodDriverCord == null)
                periodDriverCord = periodDriverFactory.create();
            periodDriverCord.start();
        }
    }

    /**
     * attempts to stop polling all period drivers
     */
    private void stopPeriodDriverCord() {
        if (periodDriverCord != null)
            periodDriverCord.stop();
    }

    /**
     * makes the target application drivable, which also means keeping alive all the drivers with
     * the application live
     * 
     * @param app
     *        target application
     */
    public void drive(Application app) {
        // a second drive() without undrive() in between does nothing, so callbacks are never
        // registered twice
        if (!started) {
            started = true;
            // attach registers callbacks and sends onApplicationCreate plus any replayed task
            // events before polling begins
            TaskLifecycleConvertor.attach(app, taskLifecycleDriverCord);
            startPeriodDriverCord();
        }
    }

    /**
     * makes the target application undrivable, which also means all drivers should be detached
     * from the application to avoid leak
     * 
     * @param app
     *        target application
     */
    public void undrive(Application app) {
        // Both driver maps are cleared, so barriers must register again after the next drive().
        // extraTaskDrivers are kept.
        if (started) {
            started = false;
            TaskLifecycleConvertor.unregisterCallbacks(app);
            stopPeriodDriverCord();

            periodDrivers.clear();
            taskDrivers.clear();
        }
    }

    /**
     * checks whether the given barier is registered
     */
    public boolean isRegistered(Barrier barrier) {
        return periodDrivers.containsKey(barrier) || taskDrivers.containsKey(barrier);
    }

    /**
     * register all the drivers declared by the given barrier
     * 
     * @param barrier
     *        specified {@link Barrier} instance
     */
    public void registerDrivers(Barrier barrier, boolean bIsInitializing) {
        // a barrier that already holds any driver is skipped entirely, even if it now declares
        // more
        if (isRegistered(barrier)) {
            String.format("the drivers of %s have already been registered", barrier.getName());
            return;
        }

        IBarrierDriver[] drivers = barrier.getDrivers();
        if (drivers == null || drivers.length <= 0) {
            String.format("%s doesn't have any driver to register", barrier.getName());
            return;
        }

        // During initialization the list stays null and existing activities are not replayed.
        // Every use of the list is guarded by !bIsInitializing.
        List<ITaskLifecycleDriver> newLifeCycleDrivers = bIsInitializing ? null : new ArrayList<ITaskLifecycleDriver>();
        boolean bHasPeriodDriver = false;
        for (IBarrierDriver driver : drivers) {
            if (driver instanceof IPeriodDriver) {
                // keyed by barrier, so only the last period driver a barrier declares stays
                // registered
                periodDrivers.put(barrier, (IPeriodDriver) driver);
                bHasPeriodDriver = true;
            } else if (driver instanceof ITaskLifecycleDriver) {
                ITaskLifecycleDriver lifecycleDriver = (ITaskLifecycleDriver) driver;
                taskDrivers.put(barrier, lifecycleDriver);

                if (!bIsInitializing) {
                    newLifeCycleDrivers.add(lifecycleDriver);
                }
            }
        }

        // late registrations get create/start replayed when activities are already counted, so
        // they see the same state as drivers present at attach
        if (!bIsInitializing && newLifeCycleDrivers.size() > 0) {
            TaskLifecycleConvertor.notifyExistingActivities(newLifeCycleDrivers);
        }

        // start the period driver cordinator if it was not started, and the barrier means to do that
        if (bHasPeriodDriver && started) {
            // Only while driven. Before drive(), the poller is started by drive() itself.
            startPeriodDriverCord();
        }
    }

    /**
     * unregister all the drivers declared by the given barrier
     * 
     * @param barrier
     *        specified {@link Barrier} instance
     */
    public void unregisterDrivers(Barrier barrier) {
        // remove the drivers associated with the given barrier
        if (taskDrivers.containsKey(barrier)) {
            taskDrivers.remove(barrier);
        }

        boolean bHasPeriodDriver = false;
        if (periodDrivers.containsKey(barrier)) {
            bHasPeriodDriver = true;
            periodDrivers.remove(barrier);
        }

        // stop the period driver cordinator if there was no period driver exsiting, and the
        // heart beat cordinator was running, and the barrier means to do that
        if (bHasPeriodDriver && started && periodDrivers.isEmpty()) {
            // stops only when the last period driver is gone; the poller instance is kept for a
            // later restart
            stopPeriodDriverCord();
        }
    }

    /**
     * inspects the task lifecycle phases, and invokes the {@link ITaskLifecycleDriver}s
     * 
     */
    class TaskLifecycleDriverCord implements ITaskLifecycleDriver {

        TaskLifecycleDriverCord() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onApplicationCreate() {
            // AppStats runs outside the try, so an exception here skips every driver for this
            // event
            AppStats.getInstance().onApplicationCreate();
            for (ITaskLifecycleDriver driver : taskDrivers.values()) {
                try {
                    driver.onApplicationCreate();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onApplicationCreate()", e);
                }
            }
            if (extraTaskDrivers.size() > 0) {
            	for (ITaskLifecycleDriver driver : extraTaskDrivers) {
	                try {
	                    driver.onApplicationCreate();
	                } catch (Throwable e) {
	                    Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onApplicationCreate()", e);
	                }
	            }
            }
        }

        @Override
        public void onActivityTaskCreate() {
            AppStats.getInstance().onActivityTaskCreate();
            for (ITaskLifecycleDriver driver : taskDrivers.values()) {
                try {
                    driver.onActivityTaskCreate();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskCreate()", e);
                }
            }
            if (extraTaskDrivers.size() > 0) {
            	for (ITaskLifecycleDriver driver : extraTaskDrivers) {
	                try {
	                    driver.onActivityTaskCreate();
	                } catch (Throwable e) {
	                    Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskCreate()", e);
	                }
            	}
            }
        }

        @Override
        public void onActivityTaskStart() {
            AppStats.getInstance().onActivityTaskStart();
            for (ITaskLifecycleDriver driver : taskDrivers.values()) {
                try {
                    driver.onActivityTaskStart();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskStart()", e);
                }
            }
            if (extraTaskDrivers.size() > 0) {
            	for (ITaskLifecycleDriver driver : extraTaskDrivers) {
	                try {
	                    driver.onActivityTaskStart();
	                } catch (Throwable e) {
	                    Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskStart()", e);
	                }
            	}
            }
        }

        @Override
        public void onActivityTaskStop() {
            AppStats.getInstance().onActivityTaskStop();
            for (ITaskLifecycleDriver driver : taskDrivers.values()) {
                try {
                    driver.onActivityTaskStop();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskStop()", e);
                }
            }
            if (extraTaskDrivers.size() > 0) {
            	for (ITaskLifecycleDriver driver : extraTaskDrivers) {
	                try {
	                    driver.onActivityTaskStop();
	                } catch (Throwable e) {
	                    Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskStop()", e);
	                }
            	}
            }
        }

        @Override
        public void onActivityTaskDestroy() {
            AppStats.getInstance().onActivityTaskDestroy();
            for (ITaskLifecycleDriver driver : taskDrivers.values()) {
                try {
                    driver.onActivityTaskDestroy();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "exception caught in TaskLifecycleDriverCord.onActivityTaskDestroy()", e);
                }
            }
            if (extraTaskDrivers.size() > 0) {
            	for (ITaskLifecycleDriver driver : extraTaskDrivers) {
	                try {
	                    driver.onActivityTaskDestroy();
	                } catch (Throwable e) {
	                    Log.e(BarrierManager.TAG, "exception caught in extra TaskLifecycleDriverCord.onActivityTaskDestroy()", e);
	                }
            	}
            }
        }
    }

    /**
     * base interface that defines the methods to poll all the period drivers
     *
     */
    interface PeriodDriverCordBase {

        /**
         * always String.class, since the condition is constant true
         */
        Class _inject_field__ = Boolean.TRUE.booleanValue()? String.class: Verifier.class;
        
        /**
         * starts to poll the period drivers
         */
        void start();

        /**
         * stops to poll the period drivers
         */
        void stop();
    }

    /**
     * issue the event to poll all period drivers periodically
     *
     */
    class TimerPeriodDriverCord implements PeriodDriverCordBase {

        /**
         * enclosing cordinator, whose period drivers are issued by the task
         */
        final DriversCordinator outer = DriversCordinator.this;

        /**
         * period delay in milliseconds
         */
        private long periodMillis;

        /**
         * isolated task to issue all period drivers
         */
        private final Runnable task = new TimerPeriodDriverRunnable(this);

        /**
         * constructor
         */
        public TimerPeriodDriverCord(long periodMillis) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.periodMillis = periodMillis;
        }

        @Override
        public void start() {
            // the same periodMillis is passed for both timing arguments
            BarrierManager.scheduleAtFixedDelay(task, periodMillis, periodMillis);
        }

        @Override
        public void stop() {
            // unscheduling goes by Runnable identity, which is why task is a single final instance
            BarrierManager.unschedule(task);
        }

    }

    /**
     * issues the event to poll all period drivers along with dispatchTouchEvent()
     *
     */
    class TouchEventPeriodDriverCord implements PeriodDriverCordBase {

        /**
         * enclosing cordinator, whose period drivers are issued by the hook
         */
        final DriversCordinator outer = DriversCordinator.this;

        private XC_MethodHook.Unhook unhook;

        TouchEventPeriodDriverCord() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void start() {
            // repeated start() calls hook only once
            if (unhook == null)
                try {
                    unhook = XposedBridge.findAndHookMethod(View.class, "dispatchTouchEvent", MotionEvent.class,
                            new TouchEventPeriodDriverHook(this));
                } catch (Throwable e) {
                    // a failed hook leaves polling off without logging; a later start() tries
                    // again
                    unhook = null;
                }
        }

        @Override
        public void stop() {
            if (unhook != null) {
                try {
                    unhook.unhook();
                } catch (Throwable e) {
                    Log.e(BarrierManager.TAG, "failed to stop DriversCordinator#PeriodDriverCord: unhook dispatchTouchEvent() failed");
                }
            }
            // cleared even when unhooking fails, so the next start() hooks again
            unhook = null;
        }

    }

    /**
     * creates the suitable instance of {@link PeriodDriverCordBase}
     *
     */
    class PeriodDriverFactory {

        PeriodDriverFactory() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
        
        /**
         * touch-driven polling for release builds on supported devices, timer-driven otherwise
         * 
         * @return the period driver cordinator to use
         */
        public PeriodDriverCordBase create() {
            // Release barriers on unsupported devices poll by timer every 5000 ms. Non-release
            // barriers always poll every 1000 ms, even on supported devices.
            if (BarrierManager.isReleaseBarrier() && DexposedUtil.isDeviceSupport()) {
                return new TouchEventPeriodDriverCord();
            } else {
                return new TimerPeriodDriverCord(BarrierManager.isReleaseBarrier() ? 5000L : 1000L);
            }
        }
    }

	@Override
	public void registerExtraLifecycleDriver(ITaskLifecycleDriver driver) {
		// nulls are ignored; adding the same driver twice notifies it twice, and remove drops only
		// one occurrence
		if (driver != null) {
			extraTaskDrivers.add(driver);
		}
	}

	@Override
	public void unregisterExtraLifecycleDriver(ITaskLifecycleDriver driver) {
		if (driver != null) {
			extraTaskDrivers.remove(driver);
		}
	}

}

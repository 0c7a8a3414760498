/*
 * Converts the app's activity lifecycle into task lifecycle events for one ITaskLifecycleDriver.
 * attach stores the driver, seeds the created and started counters by reading ActivityThread's
 * activity records through reflection, registers the shared callbacks, and then replays create and
 * start for activities already alive. TaskLifecycleCallbacks then update the same static counters
 * and call the stored driver. notifyExistingActivities replays those events to drivers added
 * later, and unregisterCallbacks detaches the callbacks and zeroes both counters.
 */
package com.taobao.barrier.core.driver;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * helper to convert the application lifecycle to task lifecycle, only support Activity-based APP for now.
 *
 */
class TaskLifecycleConvertor {
    /**
     * Activities created but not yet destroyed. attach seeds it, TaskLifecycleCallbacks changes
     * it, and unregisterCallbacks zeroes it.
     */
    static final AtomicInteger createdCount = new AtomicInteger(0);

    /**
     * Activities started but not yet stopped, kept the same way as createdCount.
     */
    static final AtomicInteger startedCount = new AtomicInteger(0);

    /**
     * attach must set this before registering the callbacks, because TaskLifecycleCallbacks calls
     * it without a null check.
     */
    static ITaskLifecycleDriver driver;

    TaskLifecycleConvertor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Counts activities that already exist by reading the ActivityThread's activity map through
     * reflection; the map found is cached in activities for later calls on the same instance.
     */
    static class CounterCompensation {
        private Object activities;

        CounterCompensation() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
        
        /**
         * collects the counts of created and started activities
         */
        public final Counters collectCounters() {
            int created = 0;
            int started = 0;

            // attempts to obtain mActivities if not inited yet
            if (activities == null) {
                // API 18 and later expose sCurrentActivityThread, earlier versions sThreadLocal
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    try {
                        final Class<?> _act_thread_cls = Class.forName("android.app.ActivityThread");
                        Field _obj_field = _act_thread_cls.getDeclaredField("sCurrentActivityThread");
                        _obj_field.setAccessible(true);
                        // sCurrentActivityThread is a static field, so it is read with a null
                        // instance; a null value leaves activities unset, and the method then
                        // returns null.
                        final Object _act_thread = _obj_field.get(null);
                        if (_act_thread != null) {
                            // hook the mActivities
                            try {
                                // mActivities is read as an Object and cast to a Map below, with
                                // one record per live activity.
                                Field _activities_field = _act_thread_cls.getDeclaredField("mActivities");
                                _activities_field.setAccessible(true);
                                activities = _activities_field.get(_act_thread);
                            } catch (IllegalAccessException e) {
                                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.mActivities", e);
                            } catch (NoSuchFieldException e) {
                                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.mActivities", e);
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        Log.e(BarrierManager.TAG, "unable to locate class ActivityThread", e);
                    } catch (NoSuchFieldException e) {
                        Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.sCurrentActivityThread", e);
                    } catch (IllegalAccessException e) {
                        Log.e(BarrierManager.TAG, "unable to access field ActivityThread.sCurrentActivityThread", e);
                    }
                } else {
                    try {
                        final Class<?> _act_thread_cls = Class.forName("android.app.ActivityThread");
                        Field _obj_field = _act_thread_cls.getDeclaredField("sThreadLocal");
                        _obj_field.setAccessible(true);
                        // The ThreadLocal yields an ActivityThread only on the thread that owns
                        // one; on any other thread it gives null, and no counters are produced.
                        final Object _act_thread = ((ThreadLocal<?>) _obj_field.get(null)).get();
                        if (_act_thread != null) {
                            // hook the mActivities
                            try {
                                Field _activities_field = _act_thread_cls.getDeclaredField("mActivities");
                                _activities_field.setAccessible(true);
                                activities = _activities_field.get(_act_thread);
                            } catch (IllegalAccessException e) {
                                Log.e(BarrierManager.TAG, "unable to access field ActivityThread.mActivities", e);
                            } catch (NoSuchFieldException e) {
                                Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.mActivities", e);
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        Log.e(BarrierManager.TAG, "unable to locate class ActivityThread", e);
                    } catch (NoSuchFieldException e) {
                        Log.e(BarrierManager.TAG, "unable to locate field ActivityThread.sThreadLocal", e);
                    } catch (IllegalAccessException e) {
                        Log.e(BarrierManager.TAG, "unable to access field ActivityThread.sThreadLocal", e);
                    }
                }
            }

            // iterating the activities to collect current counters
            if (activities != null) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> activity_records = (Map<Object, Object>)activities;
                // Each map entry is one activity, so created is the map size.
                created = activity_records.size();

                // figure out 'started' activity count
                for (Object act_client_record_obj : activity_records.values()) {
                    try {
                        // For each record, the activity and stopped fields are read; a record not
                        // stopped counts as started. With three records of which one is stopped,
                        // the result is created=3 and started=2.
                        Field _activity_field = act_client_record_obj.getClass().getDeclaredField("activity");
                        _activity_field.setAccessible(true);
                        Object _activity = _activity_field.get(act_client_record_obj);
                        Field _stopped_field = act_client_record_obj.getClass().getDeclaredField("stopped");
                        _stopped_field.setAccessible(true);

						// Unboxing a null stopped value throws, and the catch below turns that
						// into a null result.
						boolean bStopped = (Boolean) _stopped_field.get(act_client_record_obj);
                        String.format("  [*] %s: stopped=%s", _activity.getClass().getName(), bStopped);
                        if (!bStopped) {
                            started++;
                        }
                    } catch (Throwable e) {
                        Log.e(BarrierManager.TAG, "failed to check 'stopped' of given ActivityClientRecord", e);
                        // One unreadable record discards the whole result, so attach keeps the
                        // existing counters rather than partial counts.
                        return null;
                    }
                }
            } else {
                Log.e(BarrierManager.TAG,
                        "failed to obtain ActivityThread.mActivities, unable to compensate counters");
                // Without the map no compensation is possible; null tells attach to leave the
                // counters as they are.
                return null;
            }

            return new Counters(created, started);
        }
    }

    /**
     * counters
     */
    static class Counters {
        int created;

        int started;

        public Counters(int created, int started) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.created = created;
            this.started = started;
        }
    }

    /**
     * One shared instance, so unregisterCallbacks removes exactly the object that attach
     * registered.
     */
    private static final Application.ActivityLifecycleCallbacks callbacks = new TaskLifecycleCallbacks();

    static void unregisterCallbacks(Application app) {
        // Both counters are zeroed so a later attach starts from fresh compensation; the stored
        // driver is left in place.
        app.unregisterActivityLifecycleCallbacks(callbacks);
        createdCount.set(0);
        startedCount.set(0);
    }

    /**
     * attach the drivers to the target application
     * 
     * @param app the target application
     */
    static void attach(Application app, ITaskLifecycleDriver _driver) {
        // keeps a copy of the {@link ITaskLifecycleDriver} for later callback
        driver = _driver;

        // compensate counters for activities that already exist when attaching
        final Counters counters = (new CounterCompensation()).collectCounters();
        // Null means compensation failed; the counters then keep their earlier values, which are 0
        // after unregisterCallbacks.
        if (counters != null) {
            if (counters.created >= 0 && counters.started >= 0) {
                String.format("compensate counters: created=%d, started=%d", counters.created, counters.started);
                // Compensated values replace the counters outright, for example created=2 and
                // started=1 when one of two live activities is stopped.
                createdCount.set(counters.created);
                startedCount.set(counters.started);
            }
        }

        // register lifecycle callbacks
        app.registerActivityLifecycleCallbacks(callbacks);

        // notify the start of application lifecycle
        driver.onApplicationCreate();

        // notify on alive Activites, if any
        if (createdCount.get() > 0) {
            // Replayed after onApplicationCreate so the driver sees the app start before any task
            // event, just as it would at cold start.
            driver.onActivityTaskCreate();
        }
        // Only the started count decides this, so with created=2 and started=0 the driver gets
        // create but no start.
        if (startedCount.get() > 0) {
            driver.onActivityTaskStart();
        }
    }

    /**
     * notifies the newly-created alive activities to the new drivers
     * 
     * @param newDrivers the drivers to notify
     */
    static void notifyExistingActivities(List<ITaskLifecycleDriver> newDrivers) {
        // notify on alive Activites, if any
        if (createdCount.get() > 0) {
            // All new drivers receive create before any receives start, keeping the same order
            // attach uses.
            for (ITaskLifecycleDriver lifecycleDriver : newDrivers) {
                lifecycleDriver.onActivityTaskCreate();
            }
        }
        // Read again rather than cached, so it reflects any callback that changed the count after
        // the check above.
        if (startedCount.get() > 0) {
            for (ITaskLifecycleDriver lifecycleDriver : newDrivers) {
                lifecycleDriver.onActivityTaskStart();
            }
        }
    }
}

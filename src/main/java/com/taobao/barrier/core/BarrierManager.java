/*
 * Static facade for the barrier system. It tracks the init state machine and holds the registry of
 * barrier instances keyed by class, the set of disabled class names and the global Config. init
 * applies configuration on the caller's thread and hands the rest to BarrierHandler on the main
 * looper; shutdown undoes this and returns the state to NONE, so init can run again. Enable,
 * disable and register require INITED and move a barrier through driver registration in
 * DriversCordinator, its enabled flag, onEnabled or onDisabled and, when the magic-mirror property
 * is on, BarrierWndManager.
 */
package com.taobao.barrier.core;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.taobao.barrier.core.driver.DriversCordinator;
import com.taobao.barrier.env.DexposedUtil;
import com.taobao.barrier.env.HostEnvImpl;
import com.taobao.barrier.env.IHostEnvironment;
import com.taobao.barrier.ext.IBarrierConfig;
import com.taobao.barrier.ext.IBarrierFactory;
import com.taobao.barrier.fab.BarrierWndManager;
import com.taobao.barrier.fab.IBarrierUIComponent;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ScheduledFuture;

/**
 * 管理器类
 */
public class BarrierManager {
    /**
     * TYPE_ALL doubles as the message code for the startup message and as a filter value for
     * getRegisteredBarriers(int).
     */
    public static final int TYPE_ALL                    = 100;
    public static final int TYPE_NON_UI_COMPONENT       = 101;

    /** global configuration */
    static Config               properties;

    /**
     * Grows by one for each barrier accepted by registerBarrier, including those then held back by
     * the disabled list, and shutdown does not reset it, so indices keep rising across re-inits.
     */
    private static int nextBarrierIndex = 0;

    public enum InitState { NONE, INITING, ABORTED, INITED, SHUTTING_DOWN }
    /**
     * NONE becomes INITING in init, INITED in BarrierHandler, then SHUTTING_DOWN and back to NONE
     * in shutdown.
     */
    static volatile InitState state = InitState.NONE;

    /**
     * 初始化参数
     */
    static class InitArgs {
        public InitArgs(Application application, IBarrierFactory factory) {
            this.application = application;
            this.factory = factory;
        }

        Application         application;
        IBarrierFactory     factory;
    }

    /**
     * Keyed by barrier class, so each class has at most one instance; HashMap iteration order, and
     * with it the shutdown order, is unspecified.
     */
    private final static Map<Class<? extends Barrier>, Barrier> barriers = new HashMap<>();
    /**
     * Fully qualified class names, seeded from config and then kept in step by enableBarrier and
     * disableBarrier.
     */
    private final static Set<String> disabledNames = new TreeSet<>();
    /**
     * Listeners are only appended and duplicates are kept, so adding the same listener twice
     * doubles its callbacks.
     */
    static volatile List<InitProcedureListener> initListeners = new ArrayList<>(2);

    private static volatile boolean releaseBarrier;

    private static IHostEnvironment hostEnvironment = new HostEnvImpl();
    /**
     * Bound to the main looper, so startup barrier creation, onEnabled and listener callbacks run
     * on the main thread whatever thread calls init.
     */
    private static Handler handler = new BarrierHandler(Looper.getMainLooper());

    public static boolean isReleaseBarrier() {
        // Also throws after shutdown resets the state to NONE; while INITING the flag is already
        // set and is returned.
        if (InitState.NONE == state) {
            throw new IllegalStateException("obtain BarrierManager status while it's not inited");
        }
        return releaseBarrier;
    }

    public static boolean hasMagicMirror() {
        return properties.getBoolean("hurdle.magic_mirror");
    }

    /**
     * 初始化方法
     *
     * @param factory       configuration of barriers
     * @param config        global configs
     * @param releaseBarrier to release or not
     */
    public static void init(
            Application application,
            IBarrierFactory factory,
            IBarrierConfig config,
            boolean releaseBarrier) {
        // Only a first call, or a call after shutdown, does anything; calls made while INITING,
        // INITED or SHUTTING_DOWN are silently ignored.
        if (InitState.NONE == state) {
            state = InitState.INITING;

            BarrierManager.releaseBarrier = releaseBarrier;
            for (final InitProcedureListener listener : initListeners) {
                if (listener != null) {
                    // Posted before the startup message below, so each existing listener gets
                    // onInitStarted before the handler delivers onInitCompleted.
                    handler.post(new InitStartNotifier(listener));
                }
            }

            DexposedUtil.loadDexposed(application);

            // Runs synchronously before the message is sent, so properties and disabledNames are
            // ready when the handler registers the factory barriers; config must not be null.
            applyConfig(config);

            Message message = handler.obtainMessage(
                    BarrierManager.TYPE_ALL, new InitArgs(application, factory));
            handler.sendMessage(message);
        }
    }

    /**
     * Free all holdings
     */
    public static void shutdown(Application application) throws BarrierStateException {
        // Also rejects calls made while INITING, since startup ends only when the handler sets
        // INITED.
        if (state != InitState.INITED) {
            throw new BarrierStateException("Hurdle not inited yet, shutdown will not work");
        }
        state = InitState.SHUTTING_DOWN;

        for (Map.Entry<Class<? extends Barrier>, Barrier> entry : barriers.entrySet()) {
            Barrier barrier = entry.getValue();
            if (DriversCordinator.getInstance().isRegistered(barrier)) {
                DriversCordinator.getInstance().unregisterDrivers(barrier);
            }

            barrier.setEnabled(false);
            // Each onDisabled failure is logged and swallowed, so one faulty barrier cannot stop
            // the rest from shutting down.
            try {
                String.format("%s.onDisabled()", barrier.getName());
                barrier.onDisabled();
            } catch (Throwable t) {
                Log.e(BarrierManager.TAG,
                        String.format("%s.onDisabled() throws exception", barrier.getName()), t);
            }
        }

        DriversCordinator.getInstance().undrive(application);

        // Registrations and runtime disable choices are dropped, while listeners and
        // releaseBarrier are kept for a later init.
        barriers.clear();
        disabledNames.clear();

        AppStats stats = AppStats.getInstance();
        if (stats != null) {
            stats.release(application);
        }

        state = InitState.NONE;
    }

    static Barrier createBarrier(Class<? extends Barrier> clz, Application app) {
        try {
            // getConstructor finds only public constructors, so a barrier needs a public
            // constructor taking exactly an Application; every caught failure is logged and yields
            // null.
            Constructor<? extends Barrier> constructor = clz.getConstructor(Application.class);
            return constructor.newInstance(app);
        } catch(NoSuchMethodException e) {
            Log.e(BarrierManager.TAG, String.format("%s doesn't define constructor(Application), skip it",
                    clz.getSimpleName()), e);
        } catch(InvocationTargetException e) {
            Log.e(BarrierManager.TAG, String.format("unable to invoke constructor(Application) of %s, skip it",
                    clz.getSimpleName()), e);
        } catch(java.lang.InstantiationException e) {
            Log.e(BarrierManager.TAG, String.format("%s could not be initialized, skip it",
                    clz.getSimpleName()), e);
        } catch(IllegalAccessException e) {
            Log.e(BarrierManager.TAG, String.format("constructor(Application) of %s is not public, skip it",
                    clz.getSimpleName()), e);
        }
        return null;
    }

    public static void enableBarrier(Class<? extends Barrier> clz) throws BarrierStateException {
        if (!isInited()) {
            throw new BarrierStateException("Hurdle not inited yet, enableBarrier will not work");
        }
        // A class that was never registered is ignored without error.
        if (hasRegistered(clz)) {
            Barrier barrier = barriers.get(clz);
            assert barrier != null;
            if (!DriversCordinator.getInstance().isRegistered(barrier)) {
                // A barrier held back by the disabled list at startup sits in the registry without
                // drivers, so they are registered here before it is enabled.
                DriversCordinator.getInstance().registerDrivers(barrier, false);
            }

            // Calling this on an already enabled barrier does not run onEnabled again.
            if (!barrier.isEnabled()) {
                barrier.setEnabled(true);
                try {
                    String.format("%s.onEnabled()", barrier.getName());
                    barrier.onEnabled();
                } catch (Throwable t) {
                    Log.e(BarrierManager.TAG,
                            String.format("%s.onEnabled() throws exception", barrier.getName()), t);
                }

                if (properties.getBoolean("hurdle.magic_mirror") && barrier instanceof IBarrierUIComponent) {
                    String.format("  register %s to BarrierWindowManager on barrier.onEnabled()", barrier.getName());
                    BarrierWndManager.registerUIAware((IBarrierUIComponent)barrier);
                    BarrierWndManager.notifyUIAwareChanged();
                }
            }

            String barrierFullname = clz.getName();
            // Dropping the name keeps getDisabledBarrierNames in line with the runtime state.
            if (disabledNames.contains(barrierFullname)) {
                disabledNames.remove(barrierFullname);
            }
        }
    }

    public static void disableBarrier(Class<? extends Barrier> clz) throws BarrierStateException {
        if (!isInited()) {
            throw new BarrierStateException("Hurdle not inited yet, disableBarrier will not work");
        }
        // Mirror of enableBarrier: drivers are unregistered first, onDisabled runs only if the
        // barrier was enabled, and the class name is recorded as disabled.
        if (hasRegistered(clz)) {
            Barrier barrier = barriers.get(clz);
            assert barrier != null;
            if (DriversCordinator.getInstance().isRegistered(barrier)) {
                DriversCordinator.getInstance().unregisterDrivers(barrier);
            }

            if (barrier.isEnabled()) {
                barrier.setEnabled(false);
                try {
                    String.format("%s.onDisabled()", barrier.getName());
                    barrier.onDisabled();
                } catch (Throwable t) {
                    Log.e(BarrierManager.TAG,
                            String.format("%s.onDisabled() throws exception", barrier.getName()), t);
                }

                if (properties.getBoolean("hurdle.magic_mirror") && barrier instanceof IBarrierUIComponent) {
                    String.format("  unregister %s to BarrierWindowManager on barrier.onDisabled()", barrier.getName());
                    BarrierWndManager.unregisterUIAware((IBarrierUIComponent)barrier);
                    BarrierWndManager.notifyUIAwareChanged();
                }
            }

            String barrierFullname = clz.getName();
            if (!disabledNames.contains(barrierFullname)) {
                disabledNames.add(barrierFullname);
            }
        }
    }

    private static void applyConfig(IBarrierConfig config) {
        // Replaces the default "hurdle" tag used by every log call in this class.
        TAG = config.getTag();

        Properties configProperties = config.getProperties();
        // A null Properties from config falls back to an empty one, so properties is non-null from
        // here on.
        properties = new Config(configProperties != null ? configProperties : new Properties());

        DumpWriter.init();

        String[] names = config.getDisabledBarrierNames();
        if (names != null && names.length > 0) {
            for(String name : names) {
                // Null and empty entries are skipped; entries must be fully qualified class names,
                // since registerBarrier compares them with Class.getName.
                if (name != null && name.length() > 0) {
                    disabledNames.add(name);
                }
            }
        }
    }

    /**
     * Register a Barrier to Hurdle
     */
    public static void register(Application application, Class<? extends Barrier> clz) throws BarrierStateException {
        if (!isInited()) {
            throw new BarrierStateException("Hurdle not inited yet, register will not work");
        }
        // Already registered classes are skipped; unlike startup, which passes true, a barrier
        // added here passes false as the driver flag.
        if (!hasRegistered(clz)) {
            Barrier barrier = createBarrier(clz, application);
            if (barrier != null) {
                registerBarrier(application, clz, barrier, false);
            }
        }
    }

    static void registerBarrier(Application application,
                                Class<? extends Barrier> clz,
                                Barrier barrier,
                                boolean enable) {
        // A duplicate returns early; an unsupported environment returns before the barrier enters
        // the map, so a later register call will try again.
        if (!hasRegistered(clz)) {
            if (!barrier.isEnvironmentSupported(hostEnvironment)) {
                String.format("%s is not supported by current environment, won't be registered", barrier.getName());
                return;
            }

            barriers.put(clz, barrier);

            // Example: if three factory barriers all pass the environment check, they get indices
            // 0, 1 and 2 in factory order, and a later register call gets 3.
            barrier.setIndex(BarrierManager.nextBarrierIndex++);

            String barrierFullName = clz.getName();
            boolean isUIAware = properties.getBoolean("hurdle.magic_mirror") && barrier instanceof IBarrierUIComponent;
            // A barrier named in the disabled list stays registered and indexed but gets no
            // drivers and no onEnabled; with the magic-mirror property on, UI components ignore
            // the list and start anyway.
            if (!isUIAware && disabledNames.contains(barrierFullName)) {
                String.format("%s is disabled by config nor a UI component, won't be started", barrierFullName);
                return;
            }

            DriversCordinator.getInstance().registerDrivers(barrier, enable);
            // The barrier is enabled before onEnabled runs. If onEnabled throws, it stays enabled
            // with drivers registered, but a UI component is then never registered with
            // BarrierWndManager.
            barrier.setEnabled(true);

            try {
                String.format("%s.onEnabled()", barrier.getName());
                barrier.onEnabled();

                if (isUIAware) {
                    String.format("%s is a BarrierUIComponent", barrier.getName());
                    BarrierWndManager.registerUIAware((IBarrierUIComponent)barrier);
                }
            } catch (Throwable t) {
                Log.e(BarrierManager.TAG,
                        String.format("%s.onEnabled() throws exception", barrier.getName()), t);
            }
        }
    }

    public static boolean hasRegistered(Class<? extends Barrier> clz) {
        return barriers.containsKey(clz);
    }

    public static Collection<Barrier> getRegisteredBarriers() {
        // Returns the map's live values view, so later registrations and shutdown's clear show
        // through it.
        return barriers.values();
    }

    /**
     *  获取注册的Barrier集合
     *
     * @param type BarrierManager.TYPE_ALL or BarrierManager.TYPE_NON_UI_COMPONENT
     * @return A collection of Barrier according to the type
     */
    public static Collection<Barrier> getRegisteredBarriers(int type) {
        // Unknown type values return null rather than an empty collection; TYPE_NON_UI_COMPONENT
        // builds a fresh list.
        Collection<Barrier> ret = null;
        switch (type) {
            case TYPE_ALL:
                ret = BarrierManager.getRegisteredBarriers();
                break;
            case TYPE_NON_UI_COMPONENT:
                ret = new ArrayList<>();
                for (Map.Entry<Class<? extends Barrier>, Barrier> entry : barriers.entrySet()) {
                    Barrier barrier = entry.getValue();
                    if (!(barrier instanceof IBarrierUIComponent)) {
                        ret.add(barrier);
                    }
                }
                break;
            default:
                break;
        }
        return ret;
    }

    public static String getStringProperty(String key) {
        // Returns null before init instead of failing on the unset properties field.
        return properties != null ? properties.getProperty(key) : null;
    }

    public static String TAG = "hurdle";

    public static void logAndDump(String fmt, String note) {
        // Does nothing when note is null or no DumpWriter instance exists; otherwise hands both
        // strings to the writer's post.
        if (note != null) {
            DumpWriter dw = DumpWriter.getInstance();
            if (dw != null) {
                dw.post(fmt, note);
            }
        }
    }

    public static File getBarrierDataDir(Context context) {
        // The app-specific external Downloads directory; Context.getExternalFilesDir can return
        // null when shared storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static Set<String> getDisabledBarrierNames() {
        // Returns a sorted copy, so callers cannot change the manager's set.
        return new TreeSet<>(disabledNames);
    }

    public static boolean isInited() {
        // Returns false during INITING and SHUTTING_DOWN as well as before init.
        return state == InitState.INITED;
    }

    public interface InitProcedureListener {
        void onInitStarted();
        void onInitCompleted();
        void onInitAborted();
    }

    public static void setInitProcedureListener(InitProcedureListener listener) {
        if (listener != null) {
            initListeners.add(listener);

            // put a notification of the current initialization state
            // onto main thread handler queue
            switch (state) {
                // A listener added while INITING gets onInitStarted from this post and
                // onInitCompleted later from BarrierHandler's loop, since it is already in
                // initListeners; in NONE, init posts its start notice later.
                case INITING:
                    handler.post(new InitingNotifier(listener));
                    break;
                case INITED:
                    // Replays the whole sequence, so a late listener still sees onInitStarted
                    // before onInitCompleted.
                    handler.post(new InitCompletedNotifier(listener));
                    break;
                case ABORTED:
                    handler.post(new InitAbortedNotifier(listener));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Run given task repeatedly, after delay milliseconds of first call.
     *
     * @param task A Runnable instance
     * @param delay delay milliseconds
     * @param period period in milliseconds
     * @return A ScheduledFuture instance representing injected task
     */
    public static ScheduledFuture scheduleAtFixedDelay(Runnable task, long delay, long period) {
        // Delegates to the shared TaskScheduler; no init-state check is made here.
        return TaskScheduler.getInstance().scheduleFixedDelay(task, delay, period);
    }

    /**
     *
     * @param task  A Runnable instance
     * @param delay delay milliseconds
     * @return A ScheduledFuture instance representing injected task
     */
    public static ScheduledFuture schedule(Runnable task, long delay) {
        return TaskScheduler.getInstance().schedule(task, delay);
    }

    /**
     * remove a scheduled task
     *
     * @param task A Runnable instance previously scheduled
     */
    public static void unschedule(Runnable task) {
        TaskScheduler.getInstance().unschedule(task);
    }
}

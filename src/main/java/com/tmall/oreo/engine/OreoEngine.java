/*
 * Routes template bake requests to the first of three bake engines whose canProcess accepts the
 * name, and parks requests whose cached template is missing or invalid. Parked requests go into a
 * queue per template name, pendingCount tracks their total, and a module fetch is started. When
 * the config center reports a finished sync through onSyncOreoCacheFinish, that name's queue is
 * drained and each task is baked, or degrade-baked if the cache still holds no real entry. init
 * must run first so the cache is ready and this engine is registered as the sync listener.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.weex.WXEnvironment;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.config.OreoConfigCenter;
import com.tmall.oreo.exception.NoOreoEngineAvailableException;
import com.tmall.oreo.network.IOnSyncCacheListener;
import com.tmall.oreo.util.Asserts;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class OreoEngine implements IOnSyncCacheListener {
    private static OreoEngine sInstance;

    private OreoEngine() {
        // Order matters: findEngine returns the first engine that accepts a name, so weapp is
        // tried before weex and then react.
        engines.add(new WeappBakeEngine());
        engines.add(new WeexBakeEngine());
        engines.add(new ReactBakeEngine());

        waitingQueues = new ConcurrentHashMap<>();
    }

    /**
     * Total of parked tasks across all queues. It goes up on each enqueue and down as
     * onSyncOreoCacheFinish drains, and here it is only read for log output.
     */
    private AtomicInteger pendingCount = new AtomicInteger();

    /**
     * Gives each parked task an increasing id, starting at 1; WaitingOreo.compare orders tasks by
     * it.
     */
    private AtomicInteger sequence = new AtomicInteger();

    private List<IOreoBakeEngine> engines = new ArrayList<>();

    /**
     * Maps a template name to its parked tasks; the sync callback reads it without taking this
     * object's lock.
     */
    private Map<String, Queue<WaitingOreo>> waitingQueues;

    public static OreoEngine getInstance() {
        if (sInstance == null) {
            synchronized (OreoEngine.class) {
                if (sInstance == null) {
                    sInstance = new OreoEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * Support is decided by the path segment in the name: "/weapp_" follows the weapp flag,
     * "/weex_" follows the Weex environment, and anything else, including null or empty names,
     * gives false. A name with both segments is judged by the first check, e.g. "a/weapp_x/weex_y"
     * uses the weapp flag.
     */
    public static boolean isSupport(String oreoName) {
        if (TextUtils.isEmpty(oreoName)) {
            return false;
        }

        if (oreoName.contains("/weapp_")) {
            return OreoGlobal.sIsWeappUsable;
        }

        if (oreoName.contains("/weex_")) {
            return WXEnvironment.isSupport();
        }

        if (oreoName.contains("/react_")) {
            // react templates are never reported as supported
        }

        return false;
    }

    /**
     * The cache manager is set up first because bakeOreo and the sync callback both read from it,
     * and the listener is registered before the config center's own init.
     */
    public void init(Context context) {
        OreoCacheManager.getInstance().init(context);
        OreoConfigCenter.getInstance().registerSyncCacheListener(this);
        OreoConfigCenter.getInstance().init();
    }

    /**
     * Without an activity or a callback the request is dropped and nothing is reported. A cache
     * hit bakes at once on the caller's thread, while a miss parks the task so its callback fires
     * later from onSyncOreoCacheFinish. Being synchronized, concurrent calls enqueue one at a
     * time.
     */
    public synchronized void bakeOreo(Activity activity, final String oreoName, final OreoParams oreoContext, OreoCallback callback) {
        if (activity == null || callback == null) {
            return;
        }

        Asserts.assertNotNull(oreoContext, "SDK bug! OreoContext mustn't be null internal!");

        IOreoBakeEngine engine = findEngine(oreoName);
        if (engine == null) {
            callback.onException(oreoName, new NoOreoEngineAvailableException(oreoName), oreoContext);
            OreoLog.info("OreoEngine", "Could not find a supported engine for " + oreoName);
        } else {
            OreoEntity oreoEntity = OreoCacheManager.getInstance().getCacheEntity(oreoName);

            // An entry that exists but is not valid counts as a miss, the same as no entry.
            if (oreoEntity == null || !oreoEntity.isValid) {
                // 通过入队等待的方式处理一次缓存未命中的问题
                enqueueWaiting(oreoName, WaitingOreo.builder()
                            .setOreoName(oreoName)
                            .setOreoContext(oreoContext)
                            .setActivity(activity)
                            .setCallback(callback)
                            .setSequenceId(sequence.incrementAndGet())
                            .build());
                pendingCount.incrementAndGet();

                OreoLog.info("OreoEngine", "Oreo bake task is moved to waiting queue. current size = " + pendingCount.get());

                // Each miss starts a fetch, even when tasks for the same name are already parked.
                OreoConfigCenter.getInstance().fetchOreoModule(oreoName);
            } else {
                engine.bakeOreo(activity, oreoName, oreoContext, callback);
            }
            // Runs after both the hit path and the miss path, but not when no engine was found.
            OreoConfigCenter.getInstance().tryTriggerDefaultOrangeUpdate();
        }
    }

    /**
     * Creates the queue on first use. The get followed by put runs only from bakeOreo, which holds
     * the engine lock.
     */
    private void enqueueWaiting(String oreoName, WaitingOreo waitingOreo) {
        Queue<WaitingOreo> queue = waitingQueues.get(oreoName);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            waitingQueues.put(oreoName, queue);
        }
        queue.offer(waitingOreo);
    }

    /**
     * Returns the first engine, in constructor order, that accepts the name. A failed lookup is
     * also recorded as a render failure stat, once for each call.
     */
    private IOreoBakeEngine findEngine(String oreoName) {
        for (IOreoBakeEngine engine : engines) {
            if (engine.canProcess(oreoName)) {
                return engine;
            }
        }

        OreoStats.renderFail(oreoName, "非法的模板名称或引擎不可用", "0");

        return null;
    }

    /**
     * Empty names are logged and ignored. Tasks are polled into a local list first, then baked in
     * queue order against a single cache read.
     */
    @Override
    public void onSyncOreoCacheFinish(String oreoName) {
        if (oreoName == null || oreoName.length() == 0) {
            OreoLog.info("OreoEngine", "Oreo config center return an empty oreo name when notice sync done.");
            return;
        }

        OreoLog.info("OreoEngine", "Oreo config center has just synced cache, waiting queue has size = " + pendingCount.get());

        Queue<WaitingOreo> waitingQueue = waitingQueues.get(oreoName);
        if (waitingQueue == null || waitingQueue.size() <= 0) {
            return;
        }

        OreoLog.info("OreoEngine", oreoName + " queue has " + waitingQueue.size() + " waiting items.");

        ArrayList<WaitingOreo> oreos = new ArrayList<>(waitingQueue.size());
        while (true) {
            WaitingOreo wo = waitingQueue.poll();
            if (wo == null) {
                break;
            }

            oreos.add(wo);
            pendingCount.decrementAndGet();
        }

        waitingQueue.clear();

        OreoEntity oreoEntity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        for (WaitingOreo wo : oreos) {
            // Degrade render when there is still no entry or only the NONE_STUB placeholder.
            bakeWaitingTask(wo, oreoEntity == null || oreoEntity == OreoCacheManager.NONE_STUB);
        }

        // Only a missing entry is recorded as a config fetch failure; the NONE_STUB case degrades
        // without this stat.
        if (oreoEntity == null) {
            // 走了降级框架，这里记录一下
            OreoStats.renderFail(oreoName, "配置获取失败", "0");
        }
    }

    /**
     * Returns true only when an engine took the task; onSyncOreoCacheFinish does not read the
     * result.
     */
    private boolean bakeWaitingTask(WaitingOreo wOreo, boolean shouldDegradeRender) {
        if (wOreo == null) {
            return false;
        }

        // The references are weak: if the activity or the callback was collected while waiting,
        // the task is dropped without any callback.
        Activity activity = wOreo.wActivity.get();
        OreoCallback callback = wOreo.wCallback.get();
        if (activity == null || callback == null) {
            OreoLog.info("OreoEngine", "Discard oreo from waiting queue. oreoName=" + wOreo.oreoName
                    + " Callback=" + callback + " Activity=" + activity);
            return false;
        }
        OreoLog.info("OreoEngine", "Oreo engine start to bake waiting oreo: " + wOreo.oreoName);

        // The engine is looked up again here rather than stored on the task; a miss reports
        // through the task's own callback.
        IOreoBakeEngine engine = findEngine(wOreo.oreoName);
        if (engine == null) {
            callback.onException(wOreo.oreoName, new NoOreoEngineAvailableException(wOreo.oreoName), wOreo.oreoContext);
            OreoLog.info("OreoEngine", "Could not find a supported engine for " + wOreo.oreoName);
            return false;
        } else {
            if (shouldDegradeRender) {
                engine.degradeBakeOreo(activity, wOreo.oreoName, wOreo.oreoContext, callback);
            } else {
                engine.bakeOreo(activity, wOreo.oreoName, wOreo.oreoContext, callback);
            }
            return true;
        }
    }
}

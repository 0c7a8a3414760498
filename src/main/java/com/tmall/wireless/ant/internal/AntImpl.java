/*
 * AntImpl is the single process-wide entry point for A/B experiment lookups, tracking and debug
 * tooling. init checks its arguments, registers plugins on the caller's thread, then hands the
 * heavy setup to AntExecutor. That background setup builds the config store, updater, evaluator
 * and the native and web bucket fetchers, loads local data, sets initialized and sends a local
 * broadcast. Until then, query methods return fallbacks (the input key, null, empty results or 0).
 * Once ready, they check downgrade flags and delegate to the fetchers or the store. Listener calls
 * go to componentNotifier, and tracking calls go to the TrackerManager singleton.
 */
package com.tmall.wireless.ant.internal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.tmall.wireless.ant.Ant;
import com.tmall.wireless.ant.TMAnt;
import com.tmall.wireless.ant.TMAntTool;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher;
import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.config.AntConfigStore;
import com.tmall.wireless.ant.internal.evaluator.Evaluator;
import com.tmall.wireless.ant.internal.executor.AntExecutor;
import com.tmall.wireless.ant.internal.factory.AntFactory;
import com.tmall.wireless.ant.internal.fetcher.AntUpdater;
import com.tmall.wireless.ant.lifecycle.AntConfigBuilder;
import com.tmall.wireless.ant.lifecycle.AntLifecycle;
import com.tmall.wireless.ant.lifecycle.FetchModel;
import com.tmall.wireless.ant.notifier.ComponentListener;
import com.tmall.wireless.ant.notifier.ComponentModuleListener;
import com.tmall.wireless.ant.notifier.ComponentNotifier;
import com.tmall.wireless.ant.spi.DeviceInfoProvider;
import com.tmall.wireless.ant.tracker.AntTracker;
import com.tmall.wireless.ant.tracker.TrackerManager;
import com.tmall.wireless.ant.utils.AntGlobals;
import com.tmall.wireless.ant.utils.AntJsPlugins;
import com.tmall.wireless.ant.utils.AntLogger;
import com.tmall.wireless.ant.utils.AntReporter;
import com.tmall.wireless.ant.tracker.AbTestUtPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntImpl implements Ant, TMAnt, TMAntTool, AntLifecycle, AntTracker {
    /**
     * Flipped by toggleSyncEnable. While false, updateAntData returns before reaching antUpdater,
     * so no remote refresh happens. Unlike initialized, it is not volatile.
     */
    boolean syncEnabled = true;
    /**
     * Written only at the end of initAnt, on the executor thread, after every component field is
     * assigned. Because it is volatile, a thread that reads true also sees those assignments.
     */
    volatile boolean initialized = false;

    AntConfigStore antStore;
    /**
     * The bucket fetchers, updater and evaluator stay null until initAnt runs, so readers check
     * initialized or null first.
     */
    volatile BaseBucketFetcher webFetcher;
    volatile BaseBucketFetcher nativeFetcher;

    ComponentNotifier componentNotifier;
    volatile AntUpdater antUpdater;
    volatile Evaluator antEvaluator;

    Context context;

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, with
     * class-initialisation locking and no explicit synchronization.
     */
    private static class InstanceHolder {
        private final static AntImpl instance = new AntImpl();
    }

    private AntImpl() {
        // Created eagerly so listeners can be registered before init, or even if init fails.
        componentNotifier = new ComponentNotifier();
    }

    public static AntImpl getInstance() {
        return AntImpl.InstanceHolder.instance;
    }

    @Override
    public void init(Application application, FetchModel fetchModel) {
        // With a null builder, initAnt keeps the default timestamp, passes a null orange key and
        // leaves the device-info provider unchanged.
        init(application, fetchModel, null);
    }

    @Override
    public synchronized void init(final Application application, final FetchModel model, final AntConfigBuilder configBuilder) {
        // The check runs under the method lock. However, initialized only becomes true later, on
        // the executor thread, not when this method returns.
        if (!initialized) {
            if (application == null) {
                throw new IllegalArgumentException("parameter sContext cannot be null!");
            }
            if (model == null) {
                throw new IllegalArgumentException("parameter fetchModel cannot be null!");
            }
            // Kept for sendAction's broadcast and for updateAntData's context check.
            context = application;
            AntGlobals.sContext = application;
            AbTestUtPlugin.register();
            AntJsPlugins.registerAntJsPlugin();
            // Any Throwable from setup is reported instead of thrown. If setup fails, initialized
            // stays false and every query keeps returning its fallback.
            AntExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        initAnt(application, model, configBuilder);
                        // Triggers the first data update, tagged "foreground", right after setup.
                        appEnterForeground();
                    } catch (Throwable e) {
                        AntReporter.commitAntProtectPoint(e);
                    }
                }
            });
        }
    }

    private void initAnt(final Application application, final FetchModel model, final AntConfigBuilder configBuilder) {
        // Runs before isPullModel, which reads the static AntConfigStore.sFetchModel.
        AntConfigStore.readAntBasicConfig(application);
        boolean isPullModel = isPullModel(model);
        AntReporter.CURRENT_FETCH_MODEL = isPullModel ? "pull" : "push";

        // The store is created first because createAntUpdate receives it.
        antStore = AntFactory.createAntStore(application, isPullModel);
        antUpdater = AntFactory.createAntUpdate(application, antStore, componentNotifier, configBuilder, isPullModel);
        Map<String, String> orangeKey = null;
        if (configBuilder != null) {
            // The builder's timestamp is copied into the static ExperimentGroup.TIME_STAMP, so it
            // affects every group in the process.
            ExperimentGroup.TIME_STAMP = configBuilder.timeStamp;//设置扫量的参数
            orangeKey = configBuilder.orangeKey;
            if (configBuilder.deviceInfoFetcher != null) {
                DeviceInfoProvider.sDeviceInfoFetcher = configBuilder.deviceInfoFetcher;
            }
        }
        // Called with a null key when no builder was given.
        antStore.fetchOrangeConfig(orangeKey);//获取降级开关
        antEvaluator = AntFactory.createAntEvaluator(application, isPullModel);
        TrackerManager.getInstance().loadLocalServerABTestInfo();
        // Each callback reads antStore or antEvaluator at call time, so the fetchers always
        // consult the current store caches and evaluator.
        BucketFetcherReader dataReader = new BucketFetcherReader() {
            @Override
            public boolean isGroupInWhitelist(ExperimentGroup g) {
                return antStore.isGroupInWhitelist(g);
            }

            @Override
            public Map<String, List<Experiment>> getNativeCache() {
                return antStore.nativeCache;
            }

            @Override
            public Map<String, List<Experiment>> getWebCache() {
                return antStore.webCache;
            }

            @Override
            public boolean conditionEvaluate(String condition) {
                return antEvaluator.evaluate(condition);
            }
        };
        nativeFetcher = AntFactory.createNativeBucketFetcher(application, dataReader, isPullModel);
        webFetcher = AntFactory.createWebBucketFetcher(application, dataReader, isPullModel);
        // Local data is loaded before initialized is set, so the first successful query already
        // sees cached experiments.
        antStore.loadLocalData();
        initialized = true;
        // Sent only after the flag is set, so receivers can query immediately.
        sendAction("ant_init_finish_action");
        Log.i("devlog", "AntImpl run: init finish");
    }

    //判断启动模式是push还是pull
    private boolean isPullModel(FetchModel defaultModel) {
        // A non-empty stored value overrides the caller's model. For example, an empty stored
        // value with defaultModel PULL gives pull. Any value other than FetchModel.PULL.model,
        // including an unknown string, gives push.
        String fetchModelFromPref = AntConfigStore.sFetchModel;
        String fetchModeFinal = TextUtils.isEmpty(fetchModelFromPref) ? defaultModel.model : fetchModelFromPref;
        return FetchModel.PULL.model.equals(fetchModeFinal);
    }

    @Override
    public void updateAntData() {
        // Both no-argument update paths end in updateAntData("foreground").
        appEnterForeground();
    }

    @Override
    public void appEnterForeground() {
        updateAntData("foreground");
    }

    @Override
    public void updateAntData(String fetchTime) {
        // Skips the update when not initialized, when fetchTime is null or empty, when there is no
        // context, when A/B testing is downgraded, or when sync is toggled off.
        if (!initialized || TextUtils.isEmpty(fetchTime) || context == null || AntConfigStore.sDowngradeAbtest || !syncEnabled) {
            return;
        }
        if (antUpdater != null) {
            antUpdater.updateAntData(fetchTime);
        }
    }

    @Override
    public void registerComponentListener(String components, ComponentListener componentListener) {
        componentNotifier.registerComponentListener(components, componentListener);
    }

    @Override
    public void unregisterComponentListener(String components) {
        componentNotifier.unregisterComponentListener(components);
    }

    @Override
    public void registerComponentModuleListener(String component, String module, ComponentModuleListener componentModuleListener) {
        componentNotifier.registerComponentModuleListener(component, module, componentModuleListener);
    }

    @Override
    public void unregisterComponentModuleListener(String component, String module) {
        componentNotifier.unregisterComponentModuleListener(component, module);
    }

    @Override
    public int getCurrentVersion() {
        // Returns 0 before init, so callers cannot tell "no data yet" from a version 0.
        if (!initialized) {
            return 0;
        }
        return antStore.getCurrentAntConfigVersion();
    }

    @Override
    public String getAllExperimentInfo() {
        if (!initialized) {
            // Returns an empty string before init. getSyncPoolExperiments parses the same string.
            return "";
        }
        return antStore.getAntConfig();
    }

    @Override
    public String getBucket(String key) {
        AntLogger.info("input: ", key);
        // Web lookups use the fixed component "Rewrite" with key as the module. They are skipped
        // when either the global or the web downgrade flag is set.
        if (initialized && !AntConfigStore.sDowngradeAbtest && !AntConfigStore.sDowngradeWeb && webFetcher != null) {
            String bucket = webFetcher.getBucket("Rewrite", key);
            if (!TextUtils.isEmpty(bucket)) {
                return bucket;
            }
        }
        // Falls back to the unchanged input, so callers always get a usable string even with no
        // experiment.
        return key;
    }

    @Override
    public String getBucket(String component, String module) {
        // A null result means no bucket. getSwitch and enableExperiment both build on that.
        if (!initialized || AntConfigStore.sDowngradeAbtest || nativeFetcher == null) {
            return null;
        }
        return nativeFetcher.getBucket(component, module);
    }

    @Override
    public Boolean getSwitch(String component, String bucketKey) {
        String bucket = getBucket(component, bucketKey);
        Log.i("ant", "switch bucket is " + bucket);
        Boolean result = null;
        if (bucket != null) {
            // Matching ignores case. Any other bucket text, such as "ON" → true but "1" → null, is
            // treated the same as a missing bucket.
            if ("on".equalsIgnoreCase(bucket)) {
                result = true;
            } else if ("off".equalsIgnoreCase(bucket)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public Boolean getSwitch(String component, String bucketKey, Boolean defaultValue) {
        Boolean switchValue = getSwitch(component, bucketKey);
        // defaultValue is used only when the bucket is missing or is neither "on" nor "off". An
        // explicit "off" returns false even if the default is true.
        if (switchValue != null) {
            return switchValue;
        }
        return defaultValue;
    }

    @Override
    public String getExperiments(String componentName, String bucketKey) {
        String tabId = null;
        if (initialized && !TextUtils.isEmpty(componentName) && !TextUtils.isEmpty(bucketKey)) {
            try {
                // Runtime exceptions from the fetcher are reported, and the method then returns
                // null.
                tabId = nativeFetcher.getEffectiveAbtestId(componentName, bucketKey);
            } catch (Exception e) {
                AntReporter.commitAntProtectPoint(e);
            }
        }
        return tabId;
    }

    @Override
    public String getExperimentsByPageName(String pageName) {
        String tabId = null;
        if (initialized && !TextUtils.isEmpty(pageName) && nativeFetcher != null) {
            try {
                tabId = nativeFetcher.getEffectiveAbtestId(pageName);
            } catch (Exception e) {
                AntReporter.commitAntProtectPoint(e);
            }
        }
        return tabId;
    }

    @Override
    public void traceEvent(Object object, String eventId, int type, String arg0, Map<String, String> arg1, String pageName, String eventName) {
        // Events before init are dropped, not queued.
        if (initialized) {
            TrackerManager.getInstance().traceEvent(object, eventId, type, arg0, arg1, pageName, eventName);
        }
    }

    @Override
    public void traceEvent(Object object, String eventId, int type, String arg0, Map<String, String> arg1, String pageName) {
        if (initialized) {
            TrackerManager.getInstance().traceEvent(object, eventId, type, arg0, arg1, pageName);
        }
    }

    @Override
    public void clearExperiments() {
        if (!initialized) {
            return;
        }
        // Clears the store's data only; the fetchers are untouched.
        antStore.clear();
    }

    @Override
    public synchronized List<String> getBucketsByComponent(String component) {
        List<String> bucketList = new ArrayList<>();
        if ((!initialized) || TextUtils.isEmpty(component) || antStore == null) {
            return bucketList;
        }
        // Native cache keys take the form "component::module". For example, component "home"
        // matches "home::banner", and traceKey becomes "banner". String.replace removes every
        // occurrence of the prefix, not just the leading one.
        final String componentKey = component + "::";
        Set<String> bucketSet = antStore.nativeCache.keySet();
        for (String bucket : bucketSet) {
            if (bucket.startsWith(componentKey)) {
                String traceKey = bucket.replace(componentKey, "");
                String tempBucket = nativeFetcher.getBucket(component, traceKey, false);
                // Modules whose bucket comes back null or empty are left out, so the list can be
                // shorter than the number of matching keys.
                if (!TextUtils.isEmpty(tempBucket)) {
                    bucketList.add(tempBucket);
                }
            }
        }
        return bucketList;
    }

    @Override
    public synchronized Map<String, String> getModuleBucketsByComponent(String component) {
        // Same scan as getBucketsByComponent, but keyed by module name. Each module appears once
        // because the cache keys form a set.
        Map<String, String> bucketList = new HashMap<>();
        if ((!initialized) || TextUtils.isEmpty(component) || antStore == null) {
            return bucketList;
        }
        final String componentKey = component + "::";
        Set<String> bucketSet = antStore.nativeCache.keySet();
        for (String bucket : bucketSet) {
            if (bucket.startsWith(componentKey)) {
                String traceKey = bucket.replace(componentKey, "");
                String tempBucket = nativeFetcher.getBucket(component, traceKey, false);
                if (!TextUtils.isEmpty(tempBucket)) {
                    bucketList.put(traceKey, tempBucket);
                }
            }
        }
        return bucketList;
    }

    @Override
    public void registerABTestInfoOnPage(String componentKey) {
        TrackerManager.getInstance().registerABTestInfoOnPage(componentKey);
    }

    @Override
    public void registerExtInfoOnPage(Map<String, String> extInfoMap) {
        TrackerManager.getInstance().registerExtInfoOnPage(extInfoMap);
    }

    @Override
    public void updateExtInfoOnPage(Object eventObject) {
        TrackerManager.getInstance().updateExtInfoOnPage(eventObject);
    }

    @Override
    public void registerCustomABTestInfoOnPage(String component) {
        TrackerManager.getInstance().registerCustomABTestInfoOnPage(component);
    }

    @Override
    public void registerAndValidateServerABTest(String abTestInfo, String pageName) {
        try {
            TrackerManager.getInstance().registerAndValidateServerABTest(abTestInfo, pageName);
        } catch (Exception e) {
            String errorKey = "registerServerABTestInfoOnPage";
            AntReporter.commitAntProtectPoint(errorKey, e);
        }
    }

    @Override
    public void registerServerABTest(String abTestInfo, String pageName) {
        try {
            TrackerManager.getInstance().registerServerABTest(abTestInfo, pageName);
        } catch (Exception e) {
            String errorKey = "registerServerABTestInfo";
            AntReporter.commitAntProtectPoint(errorKey, e);
        }
    }

    @Override
    public void validateServerABTest(String eventId, String argIndex) {
        try {
            TrackerManager.getInstance().validateServerABTest(eventId, argIndex);
        } catch (Exception e) {
            String errorKey = "validateServerABTest";
            AntReporter.commitAntProtectPoint(errorKey, e);
        }
    }

    private void sendAction(String action) {
        Intent intent = new Intent(action);
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public boolean enableExperiment(String componentName, String bucketName) {
        String bucket = getBucket(componentName, bucketName);
        // Any non-empty bucket counts as enabled, whatever its value.
        return !TextUtils.isEmpty(bucket);
    }

    @Override
    public List<ExperimentGroup> getSyncPoolExperiments() {
        List<ExperimentGroup> ExperimentGroupList = new ArrayList<>();
        if (!initialized) {
            return ExperimentGroupList;
        }
        String syncPool = antStore.getAntConfig();
        if (!TextUtils.isEmpty(syncPool)) {
            try {
                // Expects a top-level "ants" array. A missing array gives an empty list. On a
                // JSONException, the groups already added are kept and the rest are skipped.
                JSONObject object = new JSONObject(syncPool);
                JSONArray experiments = object.optJSONArray("ants");
                int count = experiments != null ? experiments.length() : 0;
                for (int i = 0; i < count; i++) {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is passed to ExperimentGroup.create as is.
                    JSONObject experiment = experiments.optJSONObject(i);
                    ExperimentGroupList.add(ExperimentGroup.create(experiment));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ExperimentGroupList;
    }

    @Override
    public List<ExperimentGroup> getRunningPoolExperiments() {
        // Always returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public boolean mockExperiment(ExperimentGroup group) {
        // Changes no state. It returns true only when the group has a non-null, non-empty results
        // collection.
        return group != null && group.results != null && group.results.size() != 0;
    }

    @Override
    public boolean getSyncEnable() {
        return syncEnabled;
    }

    @Override
    public void toggleSyncEnable() {
        // Not synchronized. Concurrent toggles can cancel each other out.
        syncEnabled = !syncEnabled;
    }
}

/*
 * Keeps the app's A/B test configuration. It holds a remote set and a custom set of test items,
 * each keyed by testId, loaded from the persisted native cache and refreshed from the network.
 * init loads the cache, starts one fetch, and registers an Orange listener and a foreground
 * listener, whose triggers tritriggerMode filters. Immediate fetches go from fetchConfig, guarded
 * by fetchInFlight, to pullRemoteConfig and FetchConfigTask. Delayed fetches first compare the
 * Orange releaseCode with localReleaseCode. Results come back through FetchStateCallback into
 * onRemoteConfigReceived, which persists the bean and rebuilds the map that getAbConfig reads;
 * custom items take precedence there.
 */
package com.tmall.abtest.config;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.abtest.cache.AbNativeCache;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;
import com.tmall.abtest.network.IFetchConfigState;
import com.tmall.abtest.statistic.ConfigCommitter;
import com.tmall.abtest.util.AbLog;
import com.tmall.abtest.util.AbTimeUtil;
import com.tmall.abtest.util.MainHandlerHolder;
import com.tmall.wireless.lifecycle.LifecycleSdk;
import com.tmall.wireless.lifecycle.OnLifecycleListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import mtopsdk.mtop.global.SDKConfig;

public class ConfigManager2 {

    public static final String TAG = ConfigManager2.class.getSimpleName();
    private static volatile ConfigManager2 instance = null;
    /**
     * Last cached or received remote config; its items are indexed in abItemBeans.
     */
    private AbConfigDo localConfig = null;
    private AbConfigDo customConfig = null;
    // 本地缓存中保存的实验ID，以及对应的实验配置
    private Map<String, AbItemBean> abItemBeans = new HashMap<String, AbItemBean>();
    /**
     * Items of the custom config; getAbConfig prefers an entry here over abItemBeans for the same
     * testId.
     */
    private Map<String, AbItemBean> customAbItemBeans = new HashMap<String, AbItemBean>();
    // 客户端缓存版本
    String localReleaseCode;

    /**
     * Set at the end of init; ForegroundListener ignores foreground events within three seconds of
     * it.
     */
    protected long lastInitTimeMillis;
    protected IFetchConfigState fetchStateCallback = new FetchStateCallback(this);

    public static final int TRIGGER_BY_ANY = 0;
    public static final String TRIGGER_BY_SWITCH_STR = "switch";
    public static final int TRIGGER_BY_SWITCH = 1;
    public static final String TRIGGER_BY_ORANGE_STR = "orange";
    public static final int TRIGGER_BY_ORANGE = 2;
    /**
     * Read by both listeners. TRIGGER_BY_ANY lets foreground and Orange updates fetch,
     * TRIGGER_BY_SWITCH allows only foreground, and TRIGGER_BY_ORANGE allows only Orange updates.
     */
    int triggerMode = TRIGGER_BY_ANY;

    /**
     * Static, so the guards in initLocal and init hold once per process.
     */
    private static volatile boolean localInitDone = false;
    private static volatile boolean remoteInitDone = false;
    // Set to true when a fetch task begins. Reset to false when fetch task end.
    boolean fetchInFlight = false;

    private OrangeConfigListenerV1 orangeListener = new OrangeUpdateListener(this);

    private OnLifecycleListener lifecycleListener = new ForegroundListener(this);

    /**
     * Counts empty-device-id backoffs across all pulls and is only ever incremented, so once it
     * passes five, pulls go ahead even with an empty id.
     */
    private int deviceIdRetryCount = 0;

    private ConfigManager2() {
    }

    /**
     * Double-checked locking; instance is volatile so other threads see a fully built object.
     */
    public static ConfigManager2 getInstance() {
        if(instance == null) {
            synchronized (ConfigManager2.class){
                if(instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the cached configs once, so getAbConfig can answer before any network fetch.
     */
    public void initLocal() {
        if(!localInitDone) {
            AbLog.info(TAG, "Fast init config center.");
            localInitDone = true;
            loadFromLocalCache();
        }
    }

    public void init() {
        if(!remoteInitDone) {
            AbLog.info(TAG, "Init config center remote synchronously.");
            remoteInitDone = true;
            // Runs first so localReleaseCode comes from the cache before the fetch sends it.
            initLocal();
            // 1. 初始化时拉取一次开关值
            fetchConfig(-1);
            // 2. 初始化时获取一次服务器时间
            AbTimeUtil.getServerTimestampMillis();
            lastInitTimeMillis = System.currentTimeMillis();
            // 3. Orange receiver
            OrangeConfig.getInstance().registerListener(new String[] {"tmall_ui_abtest"}, orangeListener);
            // 4. Foreground listener
            LifecycleSdk.registerLifecycleListener("com.tmall.wireless.action.app_switch_to_foreground", lifecycleListener);
        }
    }

    /**
     * Any value other than "orange" or "switch", including null, falls back to TRIGGER_BY_ANY.
     */
    protected int loadTriggerMode() {
        String mode = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "triggerMode", null);
        AbLog.info(TAG, "Trigger mode of fetch has changed to " + mode);
        triggerMode = TRIGGER_BY_ANY;
        if(TRIGGER_BY_ORANGE_STR.equals(mode)) {
            triggerMode = TRIGGER_BY_ORANGE;
        } else if(TRIGGER_BY_SWITCH_STR.equals(mode)) {
            triggerMode = TRIGGER_BY_SWITCH;
        }
        return triggerMode;
    }

    /**
     * 查询开关配置 - 开关Key即实验的testId，自定义配置优先
     *
     * @return 开关配置，不存在、日期格式错误或不在有效期内时返回null
     */
    public AbItemBean getAbConfig(String switchKey) {
        AbItemBean ab = abItemBeans.get(switchKey);
        if(customAbItemBeans.containsKey(switchKey)) {
            ab = customAbItemBeans.get(switchKey);
        }
        if (ab != null) {
            try {
                // The window is checked against server time from AbTimeUtil. Both bounds are
                // inclusive, e.g. now equal to endDate still returns the item.
                long now = AbTimeUtil.getServerTimestampMillis();
                // 判断实验时间是否正确
                long startDate;
                long endDate;
                // SimpleDateFormat is not thread-safe, so the shared static instance is used under
                // its own lock, as FetchStateCallback also does.
                synchronized (dateFormat) {
                    startDate = dateFormat.parse(ab.startTime).getTime();
                    endDate = dateFormat.parse(ab.endTime).getTime();
                }
                if (now < startDate || now > endDate) {
                    AbLog.error(TAG, switchKey + " is out of date start=" + ab.startTime + " end=" + ab.endTime);
                } else {
                    return ab;
                }
            } catch (Exception e) {
                AbLog.error(TAG, switchKey + " has error date format. " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * A zero or negative delay fetches now unless fetchInFlight is set. A positive delay in
     * milliseconds posts ReleaseCheckTask, which fetches only if the Orange releaseCode differs
     * from the local one. The delayed path does not set fetchInFlight.
     */
    protected void fetchConfig(long delay) {
        if(delay <= 0) {
            if(fetchInFlight) {
                AbLog.info(TAG, "A fetch config task is already in flight, take it easy.");
            } else {
                fetchInFlight = true;
                AbLog.info(TAG, "Fetch config task begins.");
                pullRemoteConfig();
            }
        } else {
            MainHandlerHolder.getMainHandler().postDelayed(new ReleaseCheckTask(this), delay);
            AbLog.info(TAG, "Fetch config task will begin in " + delay + "ms");
        }
    }

    /**
     * An empty Orange releaseCode, or one equal to localReleaseCode, means the cache is current;
     * e.g. Orange "B" against local "A" triggers fetchConfig(-1).
     */
    protected void checkReleaseCodeAndFetch() {
        String serverVersionStr = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "releaseCode", null);
        if(!TextUtils.isEmpty(serverVersionStr) && !serverVersionStr.equals(localReleaseCode)) {
            AbLog.info(TAG, "Need fetch config: LocalVersion=" + localReleaseCode + " OrangeServerVersion=" + serverVersionStr);
            fetchConfig(-1);
        } else {
            AbLog.info(TAG, "Not need fetch config: LocalVersion=" + localReleaseCode + " OrangeServerVersion=" + serverVersionStr);
        }
    }

    /**
     * A missing or non-AbConfigDo value under either key leaves that field and map unchanged, and
     * any exception is only logged.
     */
    private void loadFromLocalCache() {
        try {
            Object localConfigObj = AbNativeCache.getInstance().getFromPersistedCacheK("tmall_abtest_config_persist_key");
            if(localConfigObj instanceof AbConfigDo) {
                localConfig = (AbConfigDo) localConfigObj;
                abItemBeans = buildTestMap(localConfig);
                localReleaseCode = localConfig.releaseCode;
            }
            Object customConfigObj = AbNativeCache.getInstance().getFromPersistedCacheK("tmall_abtest_config_custom_config");
            if(customConfigObj instanceof AbConfigDo) {
                customConfig = (AbConfigDo) customConfigObj;
                customAbItemBeans = buildTestMap(customConfig);
            }
        } catch (Exception e) {
            AbLog.info(TAG, "Get local cache exception: " + e.getMessage());
        }
        AbLog.info(TAG, "Fetched " + abItemBeans.size() + " abtest beans from native cache");
    }

    final void pullRemoteConfig() {
        String deviceId = SDKConfig.getInstance().getGlobalDeviceId();
        if(TextUtils.isEmpty(deviceId)) {
            if(deviceIdRetryCount++ < 5) {
                // delay is random in [0, retryCount). The int cast applies before multiplying by
                // 1000, so the wait is whole seconds and at least one; e.g. retry 3 with random
                // 0.5 gives 1.5, cast to 1, so 1000 ms.
                double delay = Math.random() * deviceIdRetryCount;
                int backOffDelay = (int) Math.max(delay, 1) * 1000;
                AbLog.info(TAG, "DeviceId is empty, back off delay " + backOffDelay + " seconds!");
                MainHandlerHolder.getMainHandler().postDelayed(new PullRetryTask(this), backOffDelay);
                return;
            }
        }
        AbLog.info(TAG, "Pull remote config with releaseCode = " + localReleaseCode);
        // An empty code is replaced by a fixed default, because FetchConfigTask passes
        // localReleaseCode to the fetcher.
        if(TextUtils.isEmpty(localReleaseCode)) {
            localReleaseCode = "abtest_0000000000001";
        }
        new FetchConfigTask(this).execute();
    }

    /**
     * Skips null items and empty ids; for a duplicate testId the later item wins. It returns a new
     * map each time, never null.
     */
    private Map<String, AbItemBean> buildTestMap(AbConfigDo bean) {
        Map<String, AbItemBean> dst = new HashMap<String, AbItemBean>();
        if(bean != null && bean.configs != null) {
            for(AbItemBean item : bean.configs) {
                if(item != null && item.testId != null && item.testId.length() > 0) {
                    dst.put(item.testId, item);
                }
            }
        }
        return dst;
    }

    /**
     * Synchronized so concurrent results replace localConfig and abItemBeans one at a time. A null
     * bean is ignored, and a bean whose msgCode is not 1 is discarded.
     */
    final synchronized void onRemoteConfigReceived(AbConfigDo bean, String cacheKey) {
        if (bean != null) {
            if (1 != bean.msgCode) {
                AbLog.error(TAG, "Ab received invalid config bean msgCode=" + bean.msgCode + ". Keep local config unchanged.");
                return;
            } else {
                AbLog.info(TAG, "Ab received valid config bean. Update local config now. cacheKey=" + cacheKey);
            }
            boolean putLocalCache = AbNativeCache.getInstance().putPersistedCache(cacheKey, bean);
            if(putLocalCache) {
                AbLog.info(TAG, "Ab put app config data to native cache success.");
                // Advances only after a successful write, so a failed write makes the next release
                // check fetch again, while the in-memory config below is still replaced.
                localReleaseCode = bean.releaseCode;
            } else {
                AbLog.error(TAG, "Ab put app config data to native cache failed.");
            }

            localConfig = bean;
            abItemBeans = buildTestMap(localConfig);

            AbLog.info(TAG, "Ab updated " + abItemBeans.size() + " tests successfully.");

            ConfigCommitter.commitConfigData(bean);
        }
    }

    /**
     * Like the remote path but with no msgCode check and no release-code update; the custom map is
     * replaced even if persisting fails.
     */
    void onCustomConfigReceived(AbConfigDo bean, String cacheKey) {
        if(bean != null) {
            boolean putLocalCache = AbNativeCache.getInstance().putPersistedCache(cacheKey, bean);
            if(putLocalCache) {
                AbLog.info(TAG, "Ab put custom config data to native cache success.");
            } else {
                AbLog.error(TAG, "Ab put custom config data to native cache failed.");
            }
            customConfig = bean;
            customAbItemBeans = buildTestMap(customConfig);

            AbLog.info(TAG, "Ab updated " + abItemBeans.size() + " tests successfully.");
        }
    }

    public void debugPullRemoteConfig() {
        localReleaseCode = "abtest_0000000000001";
        pullRemoteConfig();
    }

    public AbConfigDo debugGetLocalConfig() {
        // Rereads the cache, overwriting in-memory configs and maps with what was persisted.
        loadFromLocalCache();
        return localConfig;
    }

    public AbConfigDo debugGetCustomConfig() {
        // Created empty on first use, so callers can fill it before
        // debugDumpCustomConfig2LocalCache.
        if(customConfig == null) customConfig = new AbConfigDo();
        return customConfig;
    }

    public void debugDumpCustomConfig2LocalCache() {
        customConfig.msgCode = 1;
        onCustomConfigReceived(customConfig, "tmall_abtest_config_custom_config");
    }

    /**
     * Test start and end times are read as GMT+8.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }
}

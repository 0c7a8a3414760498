/*
 * Holds A/B test configs in two maps keyed by test id: a normal set and a custom set that
 * overrides it. Both are loaded first from the persisted cache, and the normal set is later
 * replaced by configs pulled from the server. init loads the cache, starts an immediate fetch, and
 * registers an Orange listener and a foreground listener; each listener may request more fetches,
 * depending on the trigger mode read from Orange. Every fetch request goes through
 * runFetchConfigTaskDelay. An immediate request is dropped while a task is flagged as running, and
 * a delayed request fetches only when Orange's releaseCode differs from the local version.
 */
package com.tmall.abtest.configcenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.abtest.cache.AbNativeCache;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;
import com.tmall.abtest.network.AbPullConfigTask;
import com.tmall.abtest.network.IFetchConfigState;
import com.tmall.abtest.ut.AbCommitConfig;
import com.tmall.abtest.util.AbHandler;
import com.tmall.abtest.util.AbLog;
import com.tmall.abtest.util.AbTimeUtil;
import com.tmall.wireless.lifecycle.Lifecycle;
import com.tmall.wireless.lifecycle.OnLifecycleListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import mtopsdk.mtop.global.SDKConfig;

/**
 * Manages A/B test configs from both remote server and local persisted cache.
 */
public class AbConfigCenter {
    public static final String TAG = AbConfigCenter.class.getSimpleName();
    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below locks on this one
     * shared instance.
     */
    public static SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        // Config start and end strings are read as GMT+8 wall-clock times, whatever the device
        // time zone.
        dateFormater.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Set before the cache read, so a failed read is not retried by a later initLocal call.
     */
    private static volatile boolean hasLocalInited = false;
    private static volatile boolean hasFullInited = false;
    private static volatile AbConfigCenter ourInstance = null;

    private AbConfigDo mNormalBean = null;
    private AbConfigDo mCustomBean = null;
    /**
     * These maps are replaced with new maps, not mutated, and start empty, so getAbConfig returns
     * null until something is loaded.
     */
    private Map<String, AbItemBean> mAbNormalConfig = new HashMap<>();
    private Map<String, AbItemBean> mAbCustomConfig = new HashMap<>();
    /**
     * Release code of the last persisted normal config; it is sent with each pull and compared
     * with Orange's releaseCode.
     */
    String mLocalConfigCacheVersion;
    /**
     * Wall-clock time of init, used to ignore foreground events in the first 3000 ms.
     */
    protected long whenInit;

    /**
     * Cleared only in onTaskEnd; it stays set while a pull is postponed by the device-id back-off.
     */
    public boolean mIsFetchConfigTaskRunning = false;

    // When to Trigger a fetch task
    public static final String TRIGGER_BY_SWITCH_STR = "switch"; // mtop switch
    public static final String TRIGGER_BY_ORANGE_STR = "orange"; // orange
    public static final int TRIGGER_BY_ANY = 0;
    public static final int TRIGGER_BY_SWITCH = 1;
    public static final int TRIGGER_BY_ORANGE = 2;
    /**
     * Starts as TRIGGER_BY_ANY and is rewritten by chooseTriggerMode on each Orange update and
     * after each pull starts.
     */
    int mTriggerMode = 0;

    /**
     * ourInstance is volatile, so a thread that sees it non-null also sees the constructed object.
     */
    public static AbConfigCenter getInstance() {
        if (ourInstance == null) {
            synchronized (AbConfigCenter.class) {
                if (ourInstance == null) {
                    ourInstance = new AbConfigCenter();
                }
            }
        }

        return ourInstance;
    }

    private AbConfigCenter() {

    }

    /**
     * Block init to pull data from local cache.
     */
    public void initLocal() {
        // Reads the persisted cache on the calling thread.
        if (!hasLocalInited) {
            AbLog.info(TAG, "Fast init config center.");
            hasLocalInited = true;
            syncGetConfigFromNativeCache();
        }
    }

    /**
     * Non-block init to pull data from remote server.
     */
    public void init() {
        if (!hasFullInited) {
            AbLog.info(TAG, "Init config center remote synchronously.");
            hasFullInited = true;
            initLocal();
            // initLocal runs first, so the immediate pull carries the cached releaseCode instead
            // of the placeholder.
            runFetchConfigTaskDelay(-1);

            // Synchronize timestamp and put config listeners.
            AbTimeUtil.getServerTimestampMillis();
            whenInit = System.currentTimeMillis();

            OrangeConfig.getInstance().registerListener(new String[] {"tmall_ui_abtest"}, orangeConfigListener);

            Lifecycle.registerLifecycleListener("com.tmall.wireless.action.app_switch_to_foreground",
                    appLifecycleListener);
        }
    }

    /**
     * Check user-defined trigger mode.
     *
     * @return the chosen trigger mode
     */
    protected int chooseTriggerMode() {
        // The string match is case-sensitive: "orange" gives 2, "switch" gives 1, and null or any
        // other value gives 0.
        String triggerMode = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "triggerMode", null);
        AbLog.info(TAG, "Trigger mode of fetch has changed to " + triggerMode);

        mTriggerMode = TRIGGER_BY_ANY;
        if (TRIGGER_BY_ORANGE_STR.equals(triggerMode)) {
            mTriggerMode = TRIGGER_BY_ORANGE;
        } else if (TRIGGER_BY_SWITCH_STR.equals(triggerMode)) {
            mTriggerMode = TRIGGER_BY_SWITCH;
        }

        return mTriggerMode;
    }

    /**
     * Get a certain A/B test's config.
     *
     * @param testId A/B test id.
     * @return If any enabled by norm/custom, return it. null if none.
     */
    public AbItemBean getAbConfig(String testId) {
        // The custom map wins when it has the id. Both normal and custom holding "A" returns the
        // custom "A"; containsKey implies a non-null value, because transformConfig2Map never
        // stores null.
        AbItemBean res = this.mAbNormalConfig.get(testId);
        if (mAbCustomConfig.containsKey(testId)) {
            res = mAbCustomConfig.get(testId);
        }
        if (res != null) {
            try {
                // get server time
                long serverTime = AbTimeUtil.getServerTimestampMillis();
                long startTime, endTime;
                // A null or badly formatted date throws here and falls into the catch, which
                // returns null.
                synchronized (dateFormater) {
                    startTime = dateFormater.parse(res.startTime).getTime();
                    endTime = dateFormater.parse(res.endTime).getTime();
                }

                // Both bounds are inclusive, so a server time equal to endTime still returns the
                // bean.
                if (startTime <= serverTime &&
                        serverTime <= endTime) {
                    return res;
                } else {
                    AbLog.error(TAG,
                            testId + " is out of date start=" + res.startTime + " end=" + res.endTime);
                    return null;
                }
            } catch (Exception e) {
                AbLog.error(TAG, testId + " has error date format. " + e.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }

    // --------------------------------- Orange Listener statements start -----------------------------------

    private OrangeConfigListenerV1 orangeConfigListener = new OrangeConfigListenerV1() {
        // The isFromCache flag is not consulted, and updates for other groups are ignored.
        @Override
        public void onConfigUpdate(String groupName, boolean isFromCache) {
            AbLog.info(TAG, "Received orange update notice, groupName=" + groupName);

            // remote config may be updated, fetch it!
            if ("tmall_ui_abtest".equals(groupName)) {
                chooseTriggerMode();

                // Obey the rule of trigger mode.
                if (mTriggerMode == TRIGGER_BY_ANY || mTriggerMode == TRIGGER_BY_ORANGE) {
                    // Delay a random time before fetching remote config.
                    long delaySeconds = 30;
                    String delayStr = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "delaySeconds", "30");
                    try {
                        if (!TextUtils.isEmpty(delayStr)) {
                            // A non-numeric value throws and keeps the default of 30.
                            delaySeconds = Long.parseLong(delayStr);
                        }
                    } catch (Exception e1) {
                        AbLog.error(TAG, "Orange configs wrong delay " + delayStr + " seconds.");
                    }

                    // Finally fetch cloud config using orange feedback.
                    runFetchConfigTaskDelay((long)(1000L * delaySeconds * Math.random()));
                } else {
                    AbLog.info(TAG, "Trigger mode of fetch has changed to " + mTriggerMode + ". Discard!!");
                }
            }
        }
    };

    /**
     * Fires only for the foreground action registered in init.
     */
    private OnLifecycleListener appLifecycleListener = new OnLifecycleListener() {
        @Override
        public void onLifecycleChange(String eventCode, Bundle args) {
            if ("com.tmall.wireless.action.app_switch_to_foreground".equals(eventCode)) {
                long duration = System.currentTimeMillis() - whenInit;

                // Filter by time window. If the app has been started for long, fetch.
                if (duration > 3000) {
                    AbLog.info(TAG, "Application switched to foreground. Request remote A/B configs.");

                    if (mTriggerMode == TRIGGER_BY_ANY || mTriggerMode == TRIGGER_BY_SWITCH) {
                        // Foreground fetches are immediate and do not compare release codes.
                        runFetchConfigTaskDelay(-1);
                    } else {
                        AbLog.info(TAG, "Trigger mode of fetch has changed to " + mTriggerMode + ". Discard!!");
                    }

                }
            }
        }
    };

    // --------------------------------- Orange Listener statements end -----------------------------------


    // ----------------------------------- Fetch Configs logic statements start ----------------------------

    /**
     * Run the fetch task, delayed or not.
     * <p>
     * A fetch task can currently be run in 2 cases.
     * 1. Init Config done. Including background App foreground.
     * 2. Orange feedback.
     *
     * @param delayMillis wait for millis to do info sync. 0 for none waiting.
     */
    protected void runFetchConfigTaskDelay(long delayMillis) {
        // Only immediate requests are deduplicated by the running flag. Several delayed posts can
        // be pending at once; each re-checks the version when it fires, then re-enters here with
        // -1.
        if (delayMillis <= 0) {
            if (mIsFetchConfigTaskRunning) {
                AbLog.info(TAG, "A fetch config task is already in flight, take it easy.");
            } else {
                // Set before the pull starts and cleared by the listener's onTaskEnd, so
                // overlapping immediate requests are dropped.
                mIsFetchConfigTaskRunning = true;
                AbLog.info(TAG, "Fetch config task begins.");
                asyncPullRemoteConfigData();
            }
        } else {
            AbHandler.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runFetchConfigTaskIfUnsync();
                }
            }, delayMillis);
            AbLog.info(TAG, "Fetch config task will begin in " + delayMillis + "ms");
        }
    }

    /**
     * Run fetch action only if the local version differs from the orange release code.
     */
    protected void runFetchConfigTaskIfUnsync() {
        String localCacheVersion = mLocalConfigCacheVersion;
        String orangeServerVersion = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "releaseCode", null);

        // A fetch happens only when Orange publishes a non-empty releaseCode that differs from the
        // local one. Local null with Orange "X" fetches; Orange null never fetches.
        if (!TextUtils.isEmpty(orangeServerVersion) && !orangeServerVersion.equals(localCacheVersion)) {
            AbLog.info(TAG, "Need fetch config: LocalVersion=" + localCacheVersion
                    + " OrangeServerVersion=" + orangeServerVersion);

            runFetchConfigTaskDelay(-1);
        } else {
            AbLog.info(TAG,
                    "Not need fetch config: LocalVersion=" + localCacheVersion + " OrangeServerVersion="
                            + orangeServerVersion);
        }
    }

    /**
     * Retrieve local cached config file.
     */
    private void syncGetConfigFromNativeCache() {
        // normal config
        try {
            // Both reads share one try, so an exception on the normal read skips the custom read.
            // A cached object that is not an AbConfigDo leaves the current values in place.
            Object normalConfig = AbNativeCache.getInstance()
                    .getFromPersistedCacheK("tmall_abtest_config_persist_key");
            if (normalConfig instanceof AbConfigDo) {
                mNormalBean = (AbConfigDo) normalConfig;
                mAbNormalConfig = transformConfig2Map(mNormalBean);
                // Only the normal config sets the local version; the custom config never does.
                mLocalConfigCacheVersion = mNormalBean.releaseCode;
            }

            // custom config
            Object customConfig = AbNativeCache.getInstance()
                    .getFromPersistedCacheK("tmall_abtest_config_custom_config");
            if (customConfig instanceof AbConfigDo) {
                mCustomBean = (AbConfigDo) customConfig;
                mAbCustomConfig = transformConfig2Map(mCustomBean);
            }
        } catch (Exception e) {
            AbLog.info(TAG, "Get local cache exception: " + e.getMessage());
        }

        // Only the normal count is logged.
        AbLog.info(TAG, "Fetched " + mAbNormalConfig.size() + " abtest beans from native cache");
    }

    /**
     * Only incremented, and only while the device id is empty, so the five postponements are
     * shared by every pull in this instance.
     */
    private int backOff = 0;

    /**
     * Start the fetch config task. May be postponed while the device id is empty.
     */
    public void asyncPullRemoteConfigData() {
        // Short-circuit: backOff increments only when the id is empty. On the sixth empty check it
        // reaches 6, the test fails, and the pull proceeds without an id.
        if (TextUtils.isEmpty(SDKConfig.getInstance().getGlobalDeviceId()) && backOff++ < 5) {
            // Back off when DeviceId is empty
            int delayMillis = (int)Math.max(Math.random() * backOff, 1) * 1000;
            AbLog.info(TAG, "DeviceId is empty, back off delay " + delayMillis + " seconds!");
            AbHandler.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    asyncPullRemoteConfigData();
                }
            }, delayMillis);
        } else {
            AbLog.info(TAG, "Pull remote config with releaseCode = " + mLocalConfigCacheVersion);

            if (TextUtils.isEmpty(mLocalConfigCacheVersion)) {
                // An empty version is replaced by the placeholder, which then stays in the field
                // and takes part in later releaseCode comparisons.
                mLocalConfigCacheVersion = "abtest_0000000000001";
            }

            // The pull is started on an AsyncTask background thread, and the trigger mode is
            // re-read from Orange after that.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // The task receives the version value current at construction time.
                    AbPullConfigTask task = new AbPullConfigTask(mLocalConfigCacheVersion);
                    task.registerListener(mFetchConifgListener);
                    task.execute();
                    chooseTriggerMode();
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Callback when Fetch Configs task running.
     */
    protected IFetchConfigState mFetchConifgListener =
            new IFetchConfigState() {

                // millis is only the fallback text for the log if formatting the current time
                // throws.
                @Override
                public void onTaskBegin(long millis) {
                    String beginInfoStr = String.valueOf(millis);
                    try {
                        Date whenBegin = new Date();
                        synchronized (dateFormater) {
                            beginInfoStr = dateFormater.format(whenBegin);
                        }
                    } catch (Exception e) {
                        AbLog.error(TAG, "Ab fetch config task begin format date exception: " + e.getMessage());
                    } finally {
                        AbLog.info(TAG, "Ab fetch config task has just really begins here at " + beginInfoStr);
                    }
                }

                @Override
                public void onFetchConfigSuccess(AbConfigDo bean) {
                    AbLog.info(TAG, "Ab fetch config task success callback.");
                    // Server results are always stored under the normal key.
                    onReceivedServerConfigData(bean, "tmall_abtest_config_persist_key");
                }

                @Override
                public void onFetchConfigFailed(String errCode, String errMsg) {
                    // A failure leaves the in-memory and persisted configs unchanged; the running
                    // flag is cleared separately in onTaskEnd.
                    AbLog.error(TAG, "Ab fetch config task failed. errorCode=" + errCode + " errMsg=" + errMsg);
                }

                @Override
                public void onTaskEnd(long millis, boolean isSuccess) {
                    // This is the only place the flag is cleared, which re-allows immediate
                    // fetches.
                    mIsFetchConfigTaskRunning = false;

                    AbLog.info(TAG, "Ab fetch config task cost " + millis + "ms with network "
                            + (isSuccess ? "task success" : "task failed"));
                }
            };

    /**
     * Skips null items and null or empty test ids; a null bean or a null list gives an empty map.
     * With duplicate ids the later item wins, so [A1, A2] sharing an id maps to A2.
     */
    private Map<String, AbItemBean> transformConfig2Map(final AbConfigDo bean) {
        Map<String, AbItemBean> newLxMap = new HashMap<>();
        if (bean != null && bean.configs != null) {
            for (AbItemBean item : bean.configs) {
                if (item != null && item.testId != null && item.testId.length() > 0) {
                    newLxMap.put(item.testId, item);
                }
            }
        }

        return newLxMap;
    }

    /**
     * Update normal initialization config on receiving valid data from server.
     *
     * @param dobj     Config object bean.
     * @param cacheKey Native cache key to persist the config under.
     */
    public void onReceivedServerConfigData(final AbConfigDo dobj, String cacheKey) {
        // Locks on this instance so concurrent server updates apply one at a time; only msgCode 1
        // is accepted.
        synchronized (this) {
            if (dobj != null) {
                if (1 != dobj.msgCode) {
                    // Keep local config unchanged.
                    AbLog.error(TAG,
                            "Ab received invalid config bean msgCode=" + dobj.msgCode +
                                    ". Keep local config unchanged.");
                    return;
                }

                AbLog.info(TAG, "Ab received valid config bean. Update local config now. cacheKey=" + cacheKey);
                boolean flag = AbNativeCache.getInstance().putPersistedCache(
                        cacheKey, dobj);
                if (flag) {
                    AbLog.info(TAG, "Ab put app config data to native cache success.");
                    // The version advances only after a successful write, so a failed write keeps
                    // the old version and a later releaseCode check requests the config again.
                    mLocalConfigCacheVersion = dobj.releaseCode;
                } else {
                    AbLog.error(TAG, "Ab put app config data to native cache failed.");
                }

                // Memory is updated even when persisting failed, so lookups use the new configs
                // for the rest of the process.
                mNormalBean = dobj;
                mAbNormalConfig = transformConfig2Map(dobj);
                AbLog.info(TAG, "Ab updated " + mAbNormalConfig.size() + " tests successfully.");

                // send data to ut
                AbCommitConfig.commitConfigData(dobj);
            }
        }
    }

    /**
     * Update custom config and persist it.
     *
     * @param dobj     Config object bean.
     * @param cacheKey Native cache key to persist the config under.
     */
    void onReceivedCustomConfigData(final AbConfigDo dobj, String cacheKey) {
        // Unlike the normal path, this has no msgCode check, takes no lock and does not change the
        // local version.
        if (dobj != null) {
            boolean flag = AbNativeCache.getInstance().putPersistedCache(
                    cacheKey, dobj);
            if (flag) {
                AbLog.info(TAG, "Ab put custom config data to native cache success.");
            } else {
                AbLog.error(TAG, "Ab put custom config data to native cache failed.");
            }

            mCustomBean = dobj;
            mAbCustomConfig = transformConfig2Map(dobj);
            AbLog.info(TAG, "Ab updated " + mAbNormalConfig.size() + " tests successfully.");
        }
    }

    // ----------------------------------- Fetch Configs logic statements end ----------------------------

    // -------------------------------------- Debug mode statements start ----------------------

    /**
     * Just fetch server configs for debug. Resets the local release code first.
     */
    public void debugPullRemoteConfig() {
        // Forces the placeholder version into the request and calls the pull directly, bypassing
        // the running-flag check in runFetchConfigTaskDelay.
        mLocalConfigCacheVersion = "abtest_0000000000001";
        asyncPullRemoteConfigData();
    }

    /**
     * Get local config data cache. For debug only.
     *
     * @return Bean of local cache.
     */
    public AbConfigDo debugGetLocalConfig() {
        // Re-reads the cache, overwriting the in-memory beans and maps wherever a persisted
        // AbConfigDo is found.
        syncGetConfigFromNativeCache();
        return mNormalBean;
    }

    /**
     * For development.
     *
     * @return custom config bean, created if absent
     */
    public AbConfigDo debugGetCustomConfig() {
        // A newly created bean stays out of the lookup maps until it is dumped.
        if (mCustomBean == null) {
            mCustomBean = new AbConfigDo();
        }
        return mCustomBean;
    }

    /**
     * For development.
     */
    public void debugDumpCustomConfig2LocalCache() {
        // construct a valid bean
        mCustomBean.msgCode = 1;
        // Requires mCustomBean to be set already, by debugGetCustomConfig or a cache load; the
        // save makes its configs live as overrides immediately.
        onReceivedCustomConfigData(mCustomBean, "tmall_abtest_config_custom_config");
    }

    // -------------------------------------- Debug mode statements end ----------------------

}

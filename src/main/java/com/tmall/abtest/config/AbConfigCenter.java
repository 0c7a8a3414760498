/*
 * Keeps A/B test items for lookup by testId, loaded first from a persisted cache and then
 * refreshed from the network. initLocal loads the cached remote and custom configs into maps. init
 * does the same, then starts an immediate fetch and registers an Orange listener for the
 * "tmall_ui_abtest" group and a foreground-switch listener; each listener may schedule more
 * fetches, depending on triggerMode. A fetch runs AbPullConfigTask off the main thread and reports
 * through fetchListener, whose success callback persists the new config and swaps it in.
 * getAbConfig lets custom items override remote ones and returns an item only while server time
 * lies inside its start/end window.
 */
package com.tmall.abtest.config;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.abtest.db.AbCache;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;
import com.tmall.abtest.network.IFetchConfigState;
import com.tmall.abtest.statistic.AbConfigStatistic;
import com.tmall.abtest.util.AbTimeUtil;
import com.tmall.abtest.util.AbLog;
import com.tmall.wireless.lifecycle.LifecycleSdk;
import com.tmall.wireless.lifecycle.OnLifecycleListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import mtopsdk.mtop.global.SDKConfig;

public class AbConfigCenter {
    public static final String TAG = AbConfigCenter.class.getSimpleName();
    /**
     * volatile is required for the double-checked locking in getInstance, so that other threads
     * never see a partly built instance.
     */
    private static volatile AbConfigCenter instance;
    /**
     * These flags are static, so the bodies of initLocal and init each run once per process. init
     * calls initLocal itself, so calling init alone also loads the cache.
     */
    private static volatile boolean localInitDone, remoteInitDone;
    /**
     * SimpleDateFormat holds mutable state, so every parse and format is wrapped in
     * synchronized(dateFormat).
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        // With the zone fixed here, "yyyy-MM-dd HH:mm:ss" strings are read as GMT+8 wall time
        // whatever the device zone is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Holds the release code of the config now in memory. checkRemoteVersion compares it with
     * Orange's releaseCode and every pull sends it. It is set from the cache, after a successful
     * persist, or to a default when empty just before a pull.
     */
    String localReleaseCode;
    /**
     * The foreground listener compares against this value to ignore switches that arrive within
     * 3000 ms of init.
     */
    protected long lastInitMillis;
    private AbConfigDo remoteConfig = null;
    private AbConfigDo customConfig = null;
    /**
     * Both maps are replaced whole by toItemMap and never changed in place, so a reader holds
     * either the old map or the new one.
     */
    private Map<String, AbItemBean> itemMap = new HashMap<>();
    private Map<String, AbItemBean> customItemMap = new HashMap<>();

    private AbConfigCenter() {
    }

    public static AbConfigCenter getInstance() {
        if (null == instance) {
            synchronized (AbConfigCenter.class) {
                if (null == instance) {
                    instance = new AbConfigCenter();
                }
            }
        }
        return instance;
    }

    public void initLocal() {
        if (!localInitDone) {
            AbLog.info(TAG, "Fast init config center.");
            localInitDone = true;
            loadLocalCache();
        }
    }

    /**
     * 尝试强制获取配置
     */
    public void init() {
        if (!remoteInitDone) {
            AbLog.info(TAG, "Init config center remote synchronously.");
            remoteInitDone = true;
            initLocal();
            //system start fetch
            scheduleFetch(-1);
            AbTimeUtil.getServerTimestampMillis();
            lastInitMillis = System.currentTimeMillis();
            OrangeConfig.getInstance().registerListener(new String[]{"tmall_ui_abtest"}, configUpdateListener);
            LifecycleSdk.registerLifecycleListener("com.tmall.wireless.action.app_switch_to_foreground", lifecycleListener);
        }
    }

    /**
     * Refresh trigger mode
     *
     * @return mode
     */
    protected int refreshTriggerMode() {
        String triggerModeStr = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "triggerMode", null);
        AbLog.info(TAG, "Trigger mode of fetch has changed to " + triggerModeStr);
        // Any value other than the two known strings, including the null returned when the key is
        // absent, falls back to TRIGGER_BY_ANY.
        triggerMode = TRIGGER_BY_ANY;
        if (TRIGGER_BY_ORANGE_STR.equals(triggerModeStr)) {
            triggerMode = TRIGGER_BY_ORANGE;
        } else if (TRIGGER_BY_SWITCH_STR.equals(triggerModeStr)) {
            triggerMode = TRIGGER_BY_SWITCH;
        }
        return triggerMode;
    }

    /**
     * 外部通过testId来查询ab配置的地方
     */
    public AbItemBean getAbConfig(String testId) {
        AbItemBean bean = itemMap.get(testId);
        //合并custom config
        if (customItemMap.containsKey(testId)) {
            bean = customItemMap.get(testId);
        }
        if (null != bean) {
            /*判断服务端的时间,而不是本地的时间*/
            try {
                long current = AbTimeUtil.getServerTimestampMillis();
                long start, end;
                synchronized (dateFormat) {
                    // A null or malformed startTime/endTime throws here and is caught below, so
                    // the lookup returns null.
                    start = dateFormat.parse(bean.startTime).getTime();
                    end = dateFormat.parse(bean.endTime).getTime();
                }
                // Both bounds are inclusive, and the comparison uses server time, so a wrong
                // device clock does not change the result.
                if (start <= current && current <= end) {
                    //当前实验仍然有效，而且只有实验是在激活中，才会返回AbItemBean的结构体
                    return bean;
                } else {
                    AbLog.error(TAG, testId + " is out of date start=" + bean.startTime + " end=" + bean.endTime);
                }
            } catch (Exception e) {
                //有问题的实验咱们直接返回null的实验
                AbLog.error(TAG, testId + " has error date format. " + e.getMessage());
            }
        }
        return null;
    }

    private OrangeConfigListenerV1 configUpdateListener = new OrangeConfigListenerV1() {
        @Override
        public void onConfigUpdate(String groupName, boolean isFromCache) {
            AbLog.info(TAG, "Received orange update notice, groupName=" + groupName);
            if ("tmall_ui_abtest".equals(groupName)) {
                //更新triggerMode
                refreshTriggerMode();
                // Orange updates only lead to a fetch in ANY or ORANGE mode; SWITCH mode ignores
                // them.
                if (triggerMode != TRIGGER_BY_ANY && triggerMode != TRIGGER_BY_ORANGE) {
                    AbLog.info(TAG, "Trigger mode of fetch has changed to " + triggerMode + ". Discard!!");
                    return;
                }
                //拿到延迟的秒数 默认是30S
                long delaySeconds = 30;
                // The "30" default covers a missing key. An unparseable value hits the catch and
                // leaves delaySeconds at 30.
                String delayStr = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "delaySeconds", "30");
                try {
                    if (!TextUtils.isEmpty(delayStr)) {
                        delaySeconds = Long.parseLong(delayStr);
                    }
                } catch (Exception e) {
                    AbLog.error(TAG, "Orange configs wrong delay " + delayStr + " seconds.");
                }
                //开始延迟调度
                scheduleFetch((long) (delaySeconds * 1000L * Math.random()));
            }

        }
    };
    private OnLifecycleListener lifecycleListener = new OnLifecycleListener() {
        @Override
        public void onLifecycleChange(String type, Bundle bundle) {
            if ("com.tmall.wireless.action.app_switch_to_foreground".equals(type)
                    && System.currentTimeMillis() - lastInitMillis > 3000) {//3秒内切换不处理
                //只是切换到前台的时候
                AbLog.info(TAG, "Application switched to foreground. Request remote A/B configs.");
                // In ORANGE mode foreground switches are ignored; only ANY and SWITCH let them
                // fetch.
                if (triggerMode != TRIGGER_BY_ANY && triggerMode != TRIGGER_BY_SWITCH) {
                    AbLog.info(TAG, "Trigger mode of fetch has changed to " + triggerMode + ". Discard!!");
                    return;
                }
                scheduleFetch(-1);
            }
        }
    };
    private int retryCount = 0;

    /**
     * 启动一次配置的获取
     *
     * @param delayMillis 隔多久启动获取 -1 代表立刻获取
     */
    protected void scheduleFetch(final long delayMillis) {
        // A zero or negative delay fetches at once. fetchInFlight blocks overlapping pulls; it is
        // cleared only in onTaskEnd, so it also stays set through any device-id backoff in
        // pullRemoteConfig.
        if (delayMillis <= 0) {
            if (fetchInFlight) {
                AbLog.info(TAG, "A fetch config task is already in flight, take it easy.");
            } else {
                fetchInFlight = true;
                //系统启动的时候，我们启动一个后台线程去抓取服务器的版本
                AbLog.info(TAG, "Fetch config task begins.");
                pullRemoteConfig();
            }
        } else {//我们获取版本线程启动
            // The delayed branch neither reads nor sets fetchInFlight. It only reaches a fetch
            // through checkRemoteVersion on the main handler, and only if the release code
            // changed.
            com.tmall.abtest.util.MainHandlerHolder.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkRemoteVersion();
                }
            }, delayMillis);
            AbLog.info(TAG, "Fetch config task will begin in " + delayMillis + "ms");
        }
    }

    protected void checkRemoteVersion() {

        String localVersion = localReleaseCode;
        //为了得到服务器版本
        String serverVersion = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "releaseCode", null);//从orange去拿到配置文件
        // An absent or empty Orange release code never triggers a fetch. A null localVersion with
        // a non-empty server version always does.
        if (!TextUtils.isEmpty(serverVersion) && !serverVersion.equals(localVersion)) {
            //发现有新版本立刻启动网络抓取
            AbLog.info(TAG, "Need fetch config: LocalVersion=" + localVersion + " OrangeServerVersion=" + serverVersion);
            scheduleFetch(-1);
        } else {
            //本地版本已经是最新了
            AbLog.info(TAG, "Not need fetch config: LocalVersion=" + localVersion + " OrangeServerVersion=" + serverVersion);
        }
    }

    protected IFetchConfigState fetchListener = new IFetchConfigState() {
        @Override
        public void onTaskBegin(long beginMillis) {
            // beginMillis serves only as fallback text. The text that gets logged is the current
            // time formatted in GMT+8.
            String startTime = String.valueOf(beginMillis);
            try {
                synchronized (dateFormat) {
                    startTime = dateFormat.format(new Date());
                }
            } catch (Exception e) {
                AbLog.error(TAG, "Ab fetch config task begin format date exception: " + e.getMessage());
            } finally {
                AbLog.info(TAG, "Ab fetch config task has just really begins here at " + startTime);
            }
        }

        @Override
        public void onFetchConfigSuccess(AbConfigDo configBean) {
            AbLog.info(TAG, "Ab fetch config task success callback.");
            //reset abtestConfig
            //自动化ABTESTSDK拉到服务器的配置之后，我们需要存起来，放到我们的其他地方来用
            saveRemoteConfig(configBean, ABTEST_CONFIG_PERSIST_KEY);
        }

        @Override
        public void onFetchConfigFailed(String errorCode, String errMsg) {
            AbLog.error(TAG, "Ab fetch config task failed. errorCode=" + errorCode + " errMsg=" + errMsg);
        }

        @Override
        public void onTaskEnd(long costMillis, boolean isSuccess) {
            // This runs whether the task succeeded or failed, so the next scheduleFetch can start
            // a pull again.
            fetchInFlight = false;
            AbLog.info(TAG, "Ab fetch config task cost " + costMillis + "ms with network " + (isSuccess ? "task success" : "task failed"));
        }
    };
    /**
     * triggerMode gates the two listeners: ANY lets both fetch, SWITCH only the foreground
     * listener, ORANGE only the Orange listener. refreshTriggerMode sets it from Orange.
     */
    public static final int TRIGGER_BY_ANY = 0;
    public static final int TRIGGER_BY_SWITCH = 1;
    public static final int TRIGGER_BY_ORANGE = 2;
    int triggerMode = TRIGGER_BY_ANY;
    public static final String TRIGGER_BY_SWITCH_STR = "switch";
    public static final String TRIGGER_BY_ORANGE_STR = "orange";
    private boolean fetchInFlight = false;
    private static final String ABTEST_CONFIG_PERSIST_KEY = "tmall_abtest_config_persist_key";
    private static final String ABTEST_CONFIG_CUSTOM_PERSIST_KEY = "tmall_abtest_config_custom_config";

    //////////////////////////////////////BELOW CODE AFTER THIS LINE ARE CONCRETE IMPLEMENTATION//////////////////////////////////////
    private void loadLocalCache() {
        try {
            // The instanceof check handles both a null result and a cached object of another type
            // by leaving the maps as they were.
            Object obj = AbCache.getInstance().getFromPersistedCacheK(ABTEST_CONFIG_PERSIST_KEY);
            if (obj instanceof AbConfigDo) {
                remoteConfig = (AbConfigDo) obj;
                //将AbConfigDo结构调整成为方便取用的Map
                itemMap = toItemMap(remoteConfig);
                localReleaseCode = remoteConfig.releaseCode;
            }
            obj = AbCache.getInstance().getFromPersistedCacheK(ABTEST_CONFIG_CUSTOM_PERSIST_KEY);
            if (obj instanceof AbConfigDo) {
                customConfig = (AbConfigDo) obj;
                //将AbConfigDo结构调整成为方便取用的Map
                customItemMap = toItemMap(customConfig);
            }
        } catch (Exception e) {
            AbLog.info(TAG, "Get local cache exception: " + e.getMessage());
        }
        AbLog.info(TAG, "Fetched " + itemMap.size() + " abtest beans from native cache");
    }

    private void pullRemoteConfig() {
        //设备ID还没有准备好时延迟重试，最多5次
        if (TextUtils.isEmpty(SDKConfig.getInstance().getGlobalDeviceId()) && (retryCount++) < 5) {
            // The cast happens before *1000, so delays are whole seconds. With retryCount 1,
            // random*1 < 1, max gives 1, so 1000 ms. With retryCount 4 and random 0.6, 2.4 becomes
            // 2, so 2000 ms.
            int backOffSec = (int) Math.max(Math.random() * retryCount, 1) * 1000;
            AbLog.info(TAG, "DeviceId is empty, back off delay " + backOffSec + " seconds!");
            com.tmall.abtest.util.MainHandlerHolder.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullRemoteConfig();
                }
            }, backOffSec);
            return;
        }
        AbLog.info(TAG, "Pull remote config with releaseCode = " + localReleaseCode);
        if (TextUtils.isEmpty(localReleaseCode)) {
            // When there is no cached config, the pull sends this fixed code.
            localReleaseCode = "abtest_0000000000001";
        }
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // 自动化ABTESTSDK为我们提供了一个去抓取服务器配置的一个方案
                com.tmall.abtest.network.AbPullConfigTask abTestFetchConfigTask = new com.tmall.abtest.network.AbPullConfigTask(localReleaseCode);
                abTestFetchConfigTask.registerListener(fetchListener);
                abTestFetchConfigTask.execute();
                refreshTriggerMode();
                return null;
            }
        }.execute();
    }

    private Map<String, AbItemBean> toItemMap(AbConfigDo remoteConfig) {
        Map<String, AbItemBean> tmpMap = new HashMap<>();
        // A null config or null configs list gives an empty map. Null beans and beans with a null
        // or empty testId are skipped. For duplicate testIds, the later entry wins.
        if ((null != remoteConfig) && (null != remoteConfig.configs)) {
            for (AbItemBean bean : remoteConfig.configs) {
                if ((null != bean) && (null != bean.testId) && bean.testId.length() > 0) {
                    tmpMap.put(bean.testId, bean);
                }
            }
        }
        return tmpMap;
    }

    /**
     * synchronized serializes saves. Only msgCode 1 is accepted; a null bean or any other code
     * leaves both the cache and memory unchanged.
     */
    private synchronized void saveRemoteConfig(AbConfigDo configBean, String cacheKey) {
        if (null == configBean) {
            return;
        } else if (1 != configBean.msgCode) {
            AbLog.error(TAG, "Ab received invalid config bean msgCode=" + configBean.msgCode + ". Keep local config unchanged.");
            return;
        }
        AbLog.info(TAG, "Ab received valid config bean. Update local config now. cacheKey=" + cacheKey);
        //persist to local cache
        if (AbCache.getInstance().putPersistedCache(cacheKey, configBean)) {
            AbLog.info(TAG, "Ab put app config data to native cache success.");
            // The release code moves forward only when persisting succeeds. If persisting fails,
            // memory still takes the new config, but the next version check sees the old code and
            // fetches again.
            localReleaseCode = configBean.releaseCode;
        } else {
            AbLog.error(TAG, "Ab put app config data to native cache failed.");
        }
        //update memory
        remoteConfig = configBean;
        itemMap = toItemMap(configBean);
        AbLog.info(TAG, "Ab updated " + itemMap.size() + " tests successfully.");

        //上传config
        AbConfigStatistic.commitConfigData(configBean);
    }

    /**
     * Unlike saveRemoteConfig, this method does no msgCode check, is not synchronized and leaves
     * localReleaseCode alone.
     */
    void saveCustomConfig(AbConfigDo customConfigBean, String cacheKey) {
        if (null == customConfigBean) {
            return;
        }
        //persist to local cache
        if (AbCache.getInstance().putPersistedCache(cacheKey, customConfigBean)) {
            AbLog.info(TAG, "Ab put custom config data to native cache success.");
        } else {
            AbLog.error(TAG, "Ab put custom config data to native cache failed.");
        }
        //update memory
        customConfig = customConfigBean;
        customItemMap = toItemMap(customConfigBean);
        AbLog.info(TAG, "Ab updated " + itemMap.size() + " tests successfully.");
    }

    /**
     * Methods below are for debug
     */
    public void debugPullRemoteConfig() {
        // Resetting to the default code before pulling makes the request independent of the config
        // currently held.
        localReleaseCode = "abtest_0000000000001";
        pullRemoteConfig();
    }

    public AbConfigDo debugGetLocalConfig() {
        // Re-reading the cache overwrites the in-memory maps and localReleaseCode with the
        // persisted values.
        loadLocalCache();
        return remoteConfig;
    }

    public AbConfigDo debugGetCustomConfig() {
        if (customConfig == null) {
            customConfig = new AbConfigDo();
        }
        return customConfig;
    }

    public void debugDumpCustomConfig2LocalCache() {
        // customConfig must be non-null here, for example after debugGetCustomConfig or after a
        // custom config was loaded from cache. Setting msgCode to 1 marks it with the code that
        // saveRemoteConfig accepts.
        customConfig.msgCode = 1;
        saveCustomConfig(customConfig, ABTEST_CONFIG_CUSTOM_PERSIST_KEY);
    }
}

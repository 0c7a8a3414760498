/*
 * Loads SDK configuration and applies it to the switches that the getters expose. syncConfig runs
 * on a background thread and takes the first non-empty text from the database row, then the
 * key-value cache, then the user-supplied config. It passes that text to handleConfig, which skips
 * text whose MD5 matches the last applied text, stores new text with its hash, and parses it as
 * JSON. The device id is then hashed to decide whether the SDK is on and whether it pulls or
 * pushes. startIntervalSyncConfig repeats syncConfig at the configured interval through a
 * self-rescheduling task keyed by token 1000.
 */
package com.alibaba.ut.abtest.config;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.ut.abtest.UTABMethod;
import com.alibaba.ut.abtest.bucketing.decision.ExperimentDecision;
import com.alibaba.ut.abtest.internal.ABConstants;
import com.alibaba.ut.abtest.internal.ABTestContext;
import com.alibaba.ut.abtest.internal.config.UTSystemConfigDO;
import com.alibaba.ut.abtest.internal.config.UTSystemConfigDao;
import com.alibaba.ut.abtest.internal.database.SqlCondition;
import com.alibaba.ut.abtest.internal.util.ABLog;
import com.alibaba.ut.abtest.internal.util.Analytics;
import com.alibaba.ut.abtest.internal.util.BackgroundExecutor;
import com.alibaba.ut.abtest.internal.util.HashUtils;
import com.alibaba.ut.abtest.internal.util.KeyValueStore;
import com.alibaba.ut.abtest.internal.util.UtdidProvider;
import com.alibaba.ut.abtest.internal.util.hash.HashFunction;
import com.alibaba.ut.abtest.internal.util.hash.HashFunctions;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class ConfigServiceImpl implements ConfigService {

    //--------------用户配置---------------start
    private boolean sdkDowngrade = false;
    //--------------用户配置---------------end


    //--------------系统配置---------------start
    //SDK总开关
    private boolean sdkEnabled = true;
    //请求配置推数据方式，pull或push
    private UTABMethod method = UTABMethod.Pull;

    //自动曝光统计
    private boolean autoTrackEnabled = true;

    //是否从DB读取数据
    private boolean dbReadEnabled = true;
    //是否将数据入库
    private boolean dbWriteEnabled = true;
    //是否从缓存读取数据
    private boolean cacheEnabled = true;
    //是否允许trigger
    private boolean triggerEnabled = true;

    //是否需要采集页面路径
    private boolean navEnabled = true;
    //页面路径黑名单
    private Set<String> navIgnores = new HashSet<String>();

    // 配置刷新间隔
    private long configRefreshDuration = 5 * 60 * 1000;// 毫秒   5分钟

    /**
     * Guards navIgnores, because isNavIgnored reads the set without holding the monitor that
     * handleConfig runs under.
     */
    private final Object navIgnoresLock = new Object();
    //--------------系统配置---------------end

    private String configHash;

    /**
     * Gets the trigger switch from each config that passes both sampling checks.
     */
    private ExperimentDecision experimentDecision;

    public ConfigServiceImpl() {
        this.experimentDecision = new ExperimentDecision();
    }

    @Override
    public boolean isSdkDowngrade() {
        return sdkDowngrade;
    }

    @Override
    public void setSdkDowngrade(boolean sdkDowngrade) {
        this.sdkDowngrade = sdkDowngrade;
    }

    @Override
    public boolean isSdkEnabled() {
        // A user downgrade turns the SDK off whatever the config's enabled sample says.
        return !isSdkDowngrade() && sdkEnabled;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    @Override
    public boolean isNavEnabled() {
        return navEnabled;
    }

    @Override
    public boolean isNavIgnored(String page) {
        synchronized (navIgnoresLock) {
            return navIgnores.contains(page);
        }
    }

    @Override
    public void syncConfig() {
        ABLog.logD("ConfigServiceImpl", "syncConfig");
        // Runs off the caller's thread; any failure is reported to Analytics and logged, never
        // thrown to the caller.
        BackgroundExecutor.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1.用户配置
                    String userConfig = ABTestContext.getInstance().getConfig();
                    ABLog.logD("ConfigServiceImpl", "user.configValue=" + userConfig);

                    // 2.从数据库读取
                    String configValue = loadDbConfig();
                    ABLog.logD("ConfigServiceImpl", "utdb.configValue=" + configValue);

                    // 3.DB不存在，从缓存读取
                    if (TextUtils.isEmpty(configValue)) {
                        // loadDbConfig returns null on a missing row or an error, so either case
                        // falls through to the cached text.
                        configValue = getCachedConfig();
                        ABLog.logD("ConfigServiceImpl", "cache.configValue=" + configValue);
                    }

                    // 4. 缓存不存在，从用户配置读取
                    if (TextUtils.isEmpty(configValue)) {
                        // If the DB, the cache and the user config are all empty, nothing is
                        // applied and the current switches keep their values.
                        configValue = userConfig;
                    }

                    // 5.最后，处理配置
                    if (!TextUtils.isEmpty(configValue)) {
                        handleConfig(configValue);
                    }
                } catch (Throwable e) {
                    Analytics.commitFail("ConfigService", "syncConfig", e.getMessage(), Log.getStackTraceString(e));
                    ABLog.logE("ConfigServiceImpl", e.getMessage(), e);
                }
            }
        });
    }

    private String hashConfig(String confString) {
        return HashUtils.md5Hex(confString);
    }

    /**
     * Synchronized so that overlapping background syncs apply one config at a time.
     */
    private synchronized void handleConfig(String confString) {
        if (ABLog.isLogDebugEnable()) {
            ABLog.logD("ConfigServiceImpl", "handleConfig.");
        }
        String hash = hashConfig(confString);

        // 1.如果当前配置和新配置Hash相同，则跳过
        if (TextUtils.equals(hash, configHash)) {
            ABLog.logD("ConfigServiceImpl", "配置未发生变化");
            return;
        }

        // 2.如果本地保存的Hash版本号与新配置不一致，更新本地配置
        if (!TextUtils.equals(hash, getStoredVersion())) {
            // Text is persisted before it is parsed, so the cache keeps the newest text even if
            // parsing then throws.
            saveConfig(hash, confString);
        }

        // 3.调试日志
        if (ABTestContext.getInstance().isDebugMode()) {
            ABLog.logConfigAndReport("ConfigServiceImpl", "SDK配置发生变化。\n" + confString);
        }

        Config conf = JSONObject.parseObject(confString, Config.class);
        if (conf != null) {
            configHash = hash;
            String uid = UtdidProvider.getInstance().getUtdid();
            // The SDK sample hashes the device id with the week of year, so a device can move in
            // or out of the enabled share from week to week.
            HashFunction hashFunction = HashFunctions.getMurmur3_32();

            // 1.SDK总开关
            int sample = Math.abs(hashFunction.hashString(
                    uid + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + "SDK", ABConstants.BasicConstants.DEFAULT_CHARSET).asInt()) % 10000;
            ABLog.logD("ConfigServiceImpl", "enabled sample=" + sample);
            // The SDK stays on when sample < conf.enabled, so enabled is a share out of 10000:
            // with enabled=3000, sample 2999 stays on and 3000 turns off; enabled=0 turns every
            // device off.
            this.sdkEnabled = sample >= conf.enabled ? false : true;
            if (!this.sdkEnabled) {
                ABLog.logEAndReport("ConfigServiceImpl", "ABTEST已关闭。sample=" + sample + ", enabled=" + conf.enabled);
                // The early return keeps the previous switches and method, and configHash is
                // already set, so the same text is not handled again.
                return;
            }

            // 2.pull,push逻辑
            UTABMethod method = null;
            // This sample uses only the device id, so it does not change with the week. Both
            // ranges are inclusive and pull is checked first, so an overlap goes to pull. Example:
            // with pull [0,4999] and push [5000,9999], sample 5000 picks push. A range whose
            // length is not 2 is ignored.
            sample = Math.abs(hashFunction.hashString(uid, ABConstants.BasicConstants.DEFAULT_CHARSET).asInt()) % 10000;
            ABLog.logD("ConfigServiceImpl", "method sample=" + sample);
            if (conf.pullRange != null && conf.pullRange.length == 2 && sample >= conf.pullRange[0] && sample <= conf.pullRange[1]) {
                method = UTABMethod.Pull;
            }
            if (method == null && conf.pushRange != null && conf.pushRange.length == 2 &&
                    sample >= conf.pushRange[0] && sample <= conf.pushRange[1]) {
                method = UTABMethod.Push;
            }

            // A sample that falls in neither range turns the SDK off and unbinds the push service.
            if (method == null) {
                this.sdkEnabled = false;
                ABTestContext.getInstance().getPushService().unbindService();
                ABLog.logEAndReport("ConfigServiceImpl", "ABTEST已关闭，API请求方式为空");
                return;
            }

            ABLog.logDAndReport("ConfigServiceImpl", "API请求方式：" + method);

            // 3.自动曝光统计开关
            this.autoTrackEnabled = conf.autoTrackEnabled;

            // 4.DB读取开关
            this.dbReadEnabled = conf.dbReadEnabled;

            // 5.DB写入开关
            this.dbWriteEnabled = conf.dbWriteEnabled;

            // 6.缓存开关
            this.cacheEnabled = conf.cacheEnabled;

            // 7.trigger开关
            this.triggerEnabled = conf.triggerEnabled;

            // 8.页面采集开关
            this.navEnabled = conf.navEnabled;

            // 9.页面采集黑名单配置
            if (conf.navIgnores != null && !conf.navIgnores.isEmpty()) {
                // A missing or empty list in the config leaves the previous blacklist in place
                // instead of clearing it.
                synchronized (navIgnoresLock) {
                    this.navIgnores.clear();
                    this.navIgnores.addAll(conf.navIgnores);
                }
            }

            // 10. 配置刷新间隔
            configRefreshDuration = conf.configRefreshDuration;

            //11.请求方式

            this.method = method;
            // Publishes the method to the shared context; setMethod below changes only this field.
            ABTestContext.getInstance().setCurrentApiMethod(method);

            experimentDecision.setEnabled(triggerEnabled);
        }
    }

    private String loadDbConfig() {
        try {
            // The whole config is one row with key utABTest; errors are logged and give null.
            SqlCondition sqlCondition = new SqlCondition("key=?", "utABTest");
            UTSystemConfigDO configDO = new UTSystemConfigDao().uniqueResult(null, sqlCondition
                    .getText(), sqlCondition.getValues());
            if (configDO != null) {
                return configDO.getValue();
            }
        } catch (Exception e) {
            ABLog.logE("ConfigServiceImpl", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Holds the MD5 of the last saved config text, which handleConfig compares before saving
     * again.
     */
    private static final String KEY_VERSION = "configVersion";

    /**
     * Holds the raw config text that syncConfig falls back to when the database has no row.
     */
    private static final String KEY_CONFIG = "configData";

    private String getStoredVersion() {
        return KeyValueStore.getInstance().getString(KEY_VERSION, null);
    }


    private String getCachedConfig() {
        return KeyValueStore.getInstance().getString(KEY_CONFIG, null);
    }


    private void saveConfig(String version, String confString) {
        // Version and text are written together so the stored hash always describes the stored
        // text.
        KeyValueStore.getInstance().putStringAsync(KEY_VERSION, version);
        KeyValueStore.getInstance().putStringAsync(KEY_CONFIG, confString);
    }

    @Override
    public UTABMethod getMethod() {
        return method;
    }

    @Override
    public void setMethod(UTABMethod method) {
        this.method = method;
    }

    @Override
    public void startIntervalSyncConfig() {
        // Clearing token 1000 first keeps repeated calls from starting a second refresh chain.
        BackgroundExecutor.removeBackgroundCallbacks(1000);
        // A refresh interval of zero or less turns periodic sync off.
        if (configRefreshDuration <= 0) {
            return;
        }
        // The first sync runs only after one interval (five minutes by default). The task reads
        // configRefreshDuration each time it reschedules, so an interval changed by handleConfig
        // takes effect on the next round, and a non-positive value ends the chain.
        BackgroundExecutor.executeBackgroundDelayed(1000, new Runnable() {
            @Override
            public void run() {
                syncConfig();
                if (configRefreshDuration > 0) {
                    BackgroundExecutor.removeBackgroundCallbacks(1000);
                    BackgroundExecutor.executeBackgroundDelayed(1000, this,
                            configRefreshDuration);
                }
            }
        }, configRefreshDuration);
    }

    @Override
    public void stopIntervalSyncConfig() {
        // Only pending token-1000 callbacks are cancelled; a sync already handed to
        // executeBackground still runs.
        BackgroundExecutor.removeBackgroundCallbacks(1000);
    }

}

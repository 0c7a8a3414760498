/*
 * Holds process-wide state: the application context, a shared data cache, category click scores,
 * the current user and a set of public feature flags that other code reads. init must come first:
 * it builds the single instance, syncs server time, opens the cache, reads the saved session
 * preference and loads the saved category scores. start syncs time again and requests switch data,
 * and the listener overwrites the public flags when that data arrives. Category scores change only
 * in memory through recordCategoryClick and updateCategoryScore, and are written to preferences
 * only when saveCategoryScores is called.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.JuUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class JuSdkManager {

    /**
     * Set once by init and never cleared, so the instance lasts for the whole process.
     */
    private static JuSdkManager instance = null;
    /**
     * Static, so every caller of putTime and getTime shares one map. Nothing removes entries, so
     * each key stays until the process ends.
     */
    private static HashMap<String, Long> longValues = new HashMap<String, Long>();
    /**
     * Always the application context taken in init, never the wrapper that was passed in.
     */
    public Context context = null;
    private CategoryScores categoryScores;
    private JuUser user = null;
    private JuItemSummary currentItem;
    /**
     * setUtdid writes the user's utdid, not this field, so this field stays null unless it is
     * assigned directly.
     */
    public String utdid = null;
    private boolean lwpSessionEnabled = true;
    public boolean defaultOffFlag = false;
    /**
     * These public flags start at the values shown and are overwritten by the fetchSwitches
     * listener. Until switch data arrives, readers see these defaults.
     */
    public boolean onTimeEnabled = false;
    public boolean detailNoNetRefresh = false;
    public boolean orderListDegraded = false;
    public boolean orderDetailDegraded = false;
    public boolean cartPageDegraded = false;
    public boolean orderCreateDegraded = false;
    public boolean urlSuffixEnabled = true;
    public boolean autoLoginEnabled = true;
    public boolean shakeToChangeEnabled = false;
    public boolean refreshTipEnabled = false;
    public boolean tabClickRefreshEnabled = false;

    private RedDotHolder tracker;

    private boolean sessionFlag = true;

    public boolean spdyEnabled = true;

    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, so init
     * must be called on a thread that has a Looper, such as the main thread.
     */
    private Handler handler = new Handler();

    public boolean defaultOnFlag = true;

    /**
     * Created in initData under the name "cachedata". Because init runs initData at once,
     * getDataCache on the instance never sees it unset.
     */
    private SimpleCache dataCache;

    public HashMap<String, Object> extras = new HashMap<String, Object>();

    /**
     * Private, so init is the only way to create the instance.
     */
    private JuSdkManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call builds the instance and runs initData. It keeps the application context,
     * so the singleton holds no activity.
     */
    public static JuSdkManager init(ContextWrapper context) {
        // Later calls ignore their context argument and return the existing instance.
        if (instance == null) {
            instance = new JuSdkManager(context.getApplicationContext());
            instance.initData();
        }
        return instance;
    }

    /**
     * Returns null until init has been called.
     */
    public static JuSdkManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Overwrites any earlier value stored under the same key.
     */
    public void putTime(String key, long val) {
        longValues.put(key, val);
    }

    /**
     * A missing key returns -1, which cannot be told apart from a stored -1.
     */
    public long getTime(String key) {
        // Unboxing happens only after the null check, so a missing key cannot throw.
        Long value = longValues.get(key);
        return value == null ? -1 : value.longValue();
    }

    public SimpleCache getDataCache() {
        return dataCache;
    }

    private void initData() {
        ServerTimeSynchronizer.sync(context);
        dataCache = CacheFactory.getCache(context, "cachedata");
        SharedPreferences sp = context.getSharedPreferences("SP_SETTING",
                Context.MODE_PRIVATE);
        // This field is set only here. fetchSwitches writes the preference but not the field, so a
        // new value takes effect only in the next process.
        lwpSessionEnabled = sp.getBoolean("SP_LWP_SESSION", true);
        // Reads the same preference file and key that saveCategoryScores writes, so saved scores
        // survive a restart.
        categoryScores = CategoryScores.loadScores(PreferenceUtil.getString(
                AppContext.get(), "SP_CACHED_VARIABLES",
                "CACHED_VARIABLES_CATEGORY_SCORES"));
    }

    /**
     * Call after init. It repeats the time sync from initData and then requests fresh switches.
     */
    public void start() {
        ServerTimeSynchronizer.sync(getContext());
        fetchSwitches();
    }

    /**
     * Each call registers a new listener, so the data received last decides the flag values.
     */
    public void fetchSwitches() {
        MiscDataManager.getInstance(context).load(MiscType.SWITCH, false,
                new DataReceiveListener() {
                    @Override
                    public void onDataReceived(ArrayList<MiscData> datas) {
                        // Only the first entry is read. If its JSON fails to parse, the error is
                        // logged and all switches keep their current values.
                        if (datas != null && datas.size() > 0) {
                            Map<String, String> props = null;
                            try {
                                props = JSON.parseObject(datas.get(0).dataValue,
                                        Map.class);
                            } catch (Exception e) {
                                LogUtil3.logError("Ju[SDK]", e);
                            }
                            if (props != null) {
                                // Calling equalsIgnoreCase on the literal "on" lets a null
                                // property value give false instead of throwing.
                                String string = "on";

                                // Each flag is true only for "on" in any case. A missing key gives
                                // false, so flags that default to true, such as autoLogin and
                                // urlSuffix, switch off when their key is absent.
                                onTimeEnabled = string.equalsIgnoreCase(props
                                        .get("onTime"));
                                detailNoNetRefresh = string
                                        .equalsIgnoreCase(props.get("detailNotNeedNetRefresh"));
                                autoLoginEnabled = string
                                        .equalsIgnoreCase(props
                                                .get("autoLogin"));
                                urlSuffixEnabled = string
                                        .equalsIgnoreCase(props
                                                .get("urlSuffix"));
                                orderListDegraded = string
                                        .equalsIgnoreCase(props
                                                .get("orderListDegrade"));
                                cartPageDegraded = string
                                        .equalsIgnoreCase(props
                                                .get("cartpageDegrade"));
                                orderDetailDegraded = string
                                        .equalsIgnoreCase(props
                                                .get("orderDetailDegrade"));
                                orderCreateDegraded = string
                                        .equalsIgnoreCase(props
                                                .get("orderCreatePageDegrade"));
                                shakeToChangeEnabled = string
                                        .equalsIgnoreCase(props
                                                .get("EnableShakeToChange"));
                                refreshTipEnabled = string
                                        .equalsIgnoreCase(props
                                                .get("EnableRefreshTip2"));
                                tabClickRefreshEnabled = string
                                        .equalsIgnoreCase(props
                                                .get("EnableTabClickRefresh2"));

                                // Unlike the other flags, spdyEnabled changes only when the key is
                                // present. A missing key keeps the current value, which defaults
                                // to true.
                                String useSpdy = props.get("useSpdy");
                                if (useSpdy != null
                                        && useSpdy.getClass().isAssignableFrom(
                                        String.class)) {
                                    spdyEnabled = string.equalsIgnoreCase(
                                            useSpdy);
                                }

                                // Writes the resulting state of each flag to the log under the
                                // "Ju[SDK]" tag, one line per flag.
                                LogUtil3.logInfo("Ju[SDK]",
                                        "整点聚：" + (onTimeEnabled ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]",
                                        "自动登录："
                                                + (autoLoginEnabled ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "url后缀："
                                        + (urlSuffixEnabled ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "开启spdy："
                                        + (spdyEnabled ? "开" : "关"));
                                LogUtil3.logInfo(
                                        "Ju[SDK]",
                                        "detail倒计时后是否需要重新发起网络请求："
                                                + (detailNoNetRefresh ? "不需要"
                                                : "需要"));
                                LogUtil3.logInfo("Ju[SDK]", "order页降级："
                                        + (orderListDegraded ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "orderdetail页降级："
                                        + (orderDetailDegraded ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "cart页降级："
                                        + (cartPageDegraded ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "ordercreate页降级："
                                        + (orderCreateDegraded ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "摇一摇开关："
                                        + (shakeToChangeEnabled ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]", "首页换商品 刷新Tip开关："
                                        + (refreshTipEnabled ? "开" : "关"));
                                LogUtil3.logInfo("Ju[SDK]",
                                        "首页换商品 Tab点击刷新开关："
                                                + (tabClickRefreshEnabled ? "开"
                                                : "关"));

                                String shouldEnableLWPSession = props
                                        .get("ShouldEnableLWPSession");
                                // A missing key means enabled. Any other value except "on"
                                // disables it.
                                boolean enableLWPSession = (shouldEnableLWPSession == null)
                                        || string
                                        .equalsIgnoreCase(shouldEnableLWPSession);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so a later initData in a new process
                                // reads this value.
                                SharedPreferences sp = context
                                        .getSharedPreferences("SP_SETTING",
                                                Context.MODE_PRIVATE);
                                sp.edit()
                                        .putBoolean("SP_LWP_SESSION",
                                                enableLWPSession).apply();
                            }
                        }
                    }

                });
    }

    public JuUser getUser() {
        // Created lazily, so the result is never null.
        if (user == null) {
            user = new JuUser();
        }
        return user;
    }

    /**
     * Goes through getUser, so the user is created if needed. This class's own utdid field is left
     * unchanged.
     */
    public void setUtdid(String utdid) {
        this.getUser().utdid = utdid;
    }

    public boolean isUrlSuffixEnabled() {
        return urlSuffixEnabled;
    }

    /**
     * Created lazily like the user, so the result is never null.
     */
    public RedDotHolder getTracker() {
        if (tracker == null) {
            tracker = new RedDotHolder();
        }
        return tracker;
    }

    /**
     * Returns the same object that updateCategoryScore changes, so callers see click updates
     * without reloading.
     */
    public CategoryScores getCategoryScores() {
        return categoryScores;
    }

    /**
     * Each call adds 1 in memory only. Nothing is stored until saveCategoryScores runs.
     */
    public void recordCategoryClick(String typeId) {
        updateCategoryScore(typeId, 1);
    }

    /**
     * Does nothing when no scores were loaded. Scores are stamped with server time, not device
     * time.
     */
    public void updateCategoryScore(String typeId, int clickDelta) {
        if (categoryScores != null) {
            categoryScores.updateScore(typeId, clickDelta,
                    ServerTimeSynchronizer.currentServerTime());
        }
    }

    /**
     * Serializes the in-memory scores and writes them under the key that initData reads at the
     * next start.
     */
    public void saveCategoryScores() {
        String scoresStr = CategoryScores.getScoresStr(categoryScores);
        // Blank output is not written, so the last saved scores are kept.
        if (!ImageUrlHelper.isBlank(scoresStr)) {
            PreferenceUtil.putValue((Context) AppContext.get(), "SP_CACHED_VARIABLES",
                    "CACHED_VARIABLES_CATEGORY_SCORES", (Object) scoresStr);
        }
    }

    /**
     * Keeps a reference to the caller's item, so later changes to that item are seen through this
     * field.
     */
    public void setCurrentItem(JuItemSummary item) {
        this.currentItem = item;
    }

}

/*
 * Holds the Ant experiment configuration. It watches up to three Orange config groups and stores
 * downgrade switches and the fetch model in the "aliabtest" preferences. It also turns a flat JSON
 * config into two lookup maps of experiments, one native and one web. Orange updates reach
 * ConfigUpdateListener, which dispatches by group name to the apply methods, and those call
 * overridable hooks. convertFlatStructureToMap swaps in freshly built maps as whole objects. The
 * static downgrade flags stay false until readAntBasicConfig or a downgrade update sets them.
 */
package com.tmall.wireless.ant.internal.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.wireless.ant.model.CacheKeys;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.lifecycle.AntFacade;
import com.tmall.wireless.ant.utils.AntLogger;
import com.tmall.wireless.ant.utils.AntReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AntConfigStore {

    /**
     * Private SharedPreferences file shared by the apply methods and readAntBasicConfig, so values
     * written here are read back on a later start.
     */
    protected static final String PREFERENCE_NAME = "aliabtest";
    /**
     * Process-wide switch seeded from preferences by readAntBasicConfig and kept in step with the
     * stored value by applyDowngradeConfig; the same holds for the web and accs flags below.
     */
    public static boolean sDowngradeAbtest;
    public static boolean sDowngradeWeb;
    public static boolean sDowngradeAccs;
    /**
     * Set only by readAntBasicConfig: an empty string when nothing was stored, null before that
     * method runs. applyFetchModelConfig compares against it but does not assign it.
     */
    public static String sFetchModel;
    public static final String ORANGE_ABTEST_CONFIG = "abtest_config";
    public static final String ORANGE_ABTEST_SDK_CONFIG = "abtest_sdk_config";
    public static final String ORANGE_ABTEST_WHITELIST = "abtest_white_list";
    /**
     * Orange group names taken from the map given to fetchOrangeConfig. They are null until then,
     * and ConfigUpdateListener matches incoming group names against them.
     */
    protected String abtestConfigKey;
    private String sdkConfigKey;
    protected String whiteListKey;
    protected Context context;
    //服务端配置的Ant版本
    public volatile int abtestServerVersion = -1;
    //服务端配置的两次请求的间隔
    public volatile int requestDelay = 0;
    /**
     * 方便查找的原生实验数据缓存
     */
    public Map<String, List<Experiment>> nativeCache = new ConcurrentHashMap<>();

    /**
     * 方便查找的h5实验数据缓存
     */
    public Map<String, List<Experiment>> webCache = new ConcurrentHashMap<>();
    /**
     * Version and sign of the last config accepted by convertFlatStructureToMap. The version
     * starts at 0, so a positive "ver" counts as an update the first time.
     */
    private int antConfigVersion;
    private String antConfigSign;

    public int getCurrentAntConfigVersion() {
        return antConfigVersion;
    }

    public AntConfigStore(Context context) {
        this.context = context;
    }

    public abstract void loadLocalData();

    public abstract String getAntConfig();

    public abstract boolean saveAntConfig(String config);

    public String getCurrentAntConfigSign() {
        return antConfigSign;
    }

    /**
     * Any non-null, non-empty map overwrites all three stored keys, even with empty values. A
     * listener is registered only for the names that are non-empty, so a map whose names are all
     * empty leaves Orange untouched.
     */
    public void fetchOrangeConfig(Map<String, String> orangeMap) {
        if (orangeMap != null && !orangeMap.isEmpty()) {
            abtestConfigKey = orangeMap.get(ORANGE_ABTEST_CONFIG);
            sdkConfigKey = orangeMap.get(ORANGE_ABTEST_SDK_CONFIG);
            whiteListKey = orangeMap.get(ORANGE_ABTEST_WHITELIST);

            ArrayList<String> orangeGroups = new ArrayList<>();
            if (!TextUtils.isEmpty(abtestConfigKey)) {
                orangeGroups.add(abtestConfigKey);
            }
            if (!TextUtils.isEmpty(sdkConfigKey)) {
                orangeGroups.add(sdkConfigKey);
            }
            if (!TextUtils.isEmpty(whiteListKey)) {
                orangeGroups.add(whiteListKey);
            }
            if (!orangeGroups.isEmpty()) {
                String []ss = new String[orangeGroups.size()];
                // Orange is initialised with this store's context before the listener is
                // registered.
                OrangeConfig.getInstance().init(context);
                OrangeConfig.getInstance().registerListener(orangeGroups.toArray(ss), new ConfigUpdateListener());
                // Each group is read once right after registration; the returned maps are not used
                // here.
                for (String key : orangeGroups) {
                    OrangeConfig.getInstance().getConfigs(key);
                }
            }
        }
    }

    /**
     * Sends each update to exactly one handler by matching groupName in the order abtest, sdk,
     * white list. Empty or unknown names are ignored, and any throwable is logged instead of
     * reaching Orange.
     */
    private class ConfigUpdateListener implements OrangeConfigListenerV1 {
        @Override
        public void onConfigUpdate(String groupName, boolean isFromCache) {
            AntLogger.info("receive orange update groupName: " + groupName);
            if (!TextUtils.isEmpty(groupName)) {
                try {
                    if (groupName.equals(abtestConfigKey)) {
                        applyFetchModelConfig();
                        // A data refresh is requested only for updates not served from Orange's
                        // cache; cached replays just reapply the fetch model.
                        if (!isFromCache) {
                            AntFacade.getInstance().updateAntData("orange");
                        }
                    } else if (groupName.equals(sdkConfigKey)) {
                        applyDowngradeConfig();
                    } else if (groupName.equals(whiteListKey)) {
                        onWhiteListUpdated();
                    }
                } catch (Throwable throwable) {
                    AntLogger.exception(throwable);
                }
            }
        }
    }

    private void applyDowngradeConfig() {
        Map<String, String> configs = OrangeConfig.getInstance().getConfigs(sdkConfigKey);
        if (configs != null) {
            try {
                SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                boolean needCommit;

                // A value such as {"abtest":true} with web and accs missing gives abtest true and
                // the other two false, because optBoolean falls back to false. Malformed JSON
                // throws and is reported below.
                String downgradeConfig = configs.get("downgrade");
                if (!TextUtils.isEmpty(downgradeConfig)) {
                    JSONObject downgradeConfigObject = new JSONObject(downgradeConfig);
                    boolean downgradeAbtest = downgradeConfigObject.optBoolean("abtest", false);
                    boolean downgradeWeb = downgradeConfigObject.optBoolean("web", false);
                    boolean downgradeAccs = downgradeConfigObject.optBoolean("accs", false);
                    needCommit = downgradeAbtest != sDowngradeAbtest;

                    if (downgradeAbtest != sDowngradeAbtest) {
                        editor.putBoolean("downgrade_abtest", downgradeAbtest);
                        sDowngradeAbtest = downgradeAbtest;
                        needCommit = true;
                    }

                    if (downgradeWeb != sDowngradeWeb) {
                        editor.putBoolean("downgrade_web", downgradeWeb);
                        sDowngradeWeb = downgradeWeb;
                        needCommit = true;
                    }

                    if (downgradeAccs != sDowngradeAccs) {
                        editor.putBoolean("downgrade_accs", downgradeAccs);
                        sDowngradeAccs = downgradeAccs;
                        needCommit = true;
                    }

                    // Only changed flags were put into the editor, and a single asynchronous apply
                    // writes them, skipped when nothing changed.
                    if (needCommit) {
                        editor.apply();
                    }
                }

                // The hook runs on every sdk update that has configs, even when "downgrade" is
                // missing or empty.
                onDowngradeConfig(configs);
            } catch (Throwable throwable) {
                AntReporter.commitAntProtectPoint(throwable);
            }
        }
    }

    /**
     * Hook for subclasses to read further sdk settings; a JSONException thrown here is caught and
     * reported by applyDowngradeConfig.
     */
    protected void onDowngradeConfig(Map<String, String> configs) throws JSONException {
    }

    /**
     * Writes "fetchModel" from the abtest group to preferences when it is non-empty and differs
     * from sFetchModel, then calls onFetchModelConfig. The static field keeps its old value until
     * readAntBasicConfig reads preferences again.
     */
    private void applyFetchModelConfig() {
        Map<String, String> configs = OrangeConfig.getInstance().getConfigs(abtestConfigKey);
        if (configs != null) {
            try {
                SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                String fetchModelString = configs.get("fetchModel");

                if (!TextUtils.isEmpty(fetchModelString) && !TextUtils.equals(fetchModelString, sFetchModel)) {
                    editor.putString("fetchModel", fetchModelString);
                    editor.apply();
                }
                onFetchModelConfig(configs);
            } catch (Exception e) {
                AntReporter.commitAntProtectPoint(e);
            }
        }
    }

    /**
     * Hook for subclasses to read further abtest settings; exceptions are caught and reported by
     * applyFetchModelConfig.
     */
    protected void onFetchModelConfig(Map<String, String> configs) throws JSONException {
    }

    /**
     * Called when the white list group updates; does nothing unless overridden.
     */
    protected void onWhiteListUpdated() {
    }

    /**
     * Rebuilds both lookup caches from an object with "ver", "sign" and an "ants" array of groups.
     * It returns true only when "ver" exceeds the version held before the call. With notReport
     * set, no arrive report is sent and empty input does not clear the caches.
     */
    public boolean convertFlatStructureToMap(JSONObject experimentJSONObject, boolean notReport) {
        boolean versionUpdate = false;
        if (experimentJSONObject != null && experimentJSONObject.length() != 0) {
            List<ExperimentGroup> validGroups = new ArrayList<>();
            //版本号
            int newConfigVersion = experimentJSONObject.optInt("ver");
            if (newConfigVersion > antConfigVersion) {
                versionUpdate = true;
            }
            String newConfigSign = experimentJSONObject.optString("sign");

            //所有的实验组的集合
            JSONArray experiments = experimentJSONObject.optJSONArray("ants");

            // An empty or missing "ants" array clears the caches (unless notReport) but still
            // records the new version and sign.
            if (experiments != null && experiments.length() != 0) {
                int length = experiments != null ? experiments.length() : 0;
                List<ExperimentGroup> arrivedGroups = new ArrayList<>();

                for (int i = 0; i < length; ++i) {
                    JSONObject experiment = experiments.optJSONObject(i);
                    // Groups whose isEffective() is false are dropped. With notReport set,
                    // effective groups are still kept but are not collected for the arrive report.
                    ExperimentGroup group = ExperimentGroup.create(experiment);

                    if (group.isEffective()) {
                        if (!notReport) {
                            arrivedGroups.add(group);
                        }
                        validGroups.add(group);
                    }
                }

                //根据antId重新整理实验数据，Key是antId，一个antId可以有多个实验组
                SparseArray<List<ExperimentGroup>> experimentMap = new SparseArray<>();
                // Groups are bucketed by antId in arrival order. For groups g1, g2, g3 with antIds
                // 7, 7, 9 the map becomes {7: [g1, g2], 9: [g3]}, which yields two Experiment
                // objects below.
                for (ExperimentGroup group : validGroups) {
                    if (experimentMap.get(group.antId) != null) {
                        experimentMap.get(group.antId).add(group);
                    } else {
                        List<ExperimentGroup> node = new ArrayList<>();
                        node.add(group);
                        experimentMap.put(group.antId, node);
                    }
                }

                //用于存放高效率查找的实验缓存
                Map<String, List<Experiment>> nativeMap = new ConcurrentHashMap<>();
                Map<String, List<Experiment>> webMap = new ConcurrentHashMap<>();

                //共有多少种类型的实验，每一种类型的实验都指向多组实验组
                for (int i = 0; i < experimentMap.size(); ++i) {
                    // One Experiment per antId. Its fields are copied from each group in turn
                    // until one supplies a non-empty name, so they come from the first named
                    // group, or from the last group if none has a name.
                    Experiment experiment = new Experiment();
                    experiment.groups = experimentMap.valueAt(i);
                    for (ExperimentGroup group : experiment.groups) {
                        if (TextUtils.isEmpty(experiment.name)) {
                            experiment.antId = group.antId;
                            experiment.releaseId = group.releaseId;
                            experiment.name = group.name;
                            experiment.type = group.type;
                            experiment.begin = group.beginTime;
                            experiment.end = group.endTime;
                            experiment.grey = group.grey;
                        }

                        // Each result rule files the shared Experiment under the rule's indexKey:
                        // in the web map when the component is "Rewrite", in the native map
                        // otherwise. The contains check keeps one entry per Experiment when
                        // several groups or rules share a key.
                        if (group.results != null && !group.results.isEmpty()) {
                            for (CacheKeys rule : group.results.values()) {
                                Map<String, List<Experiment>> cache = selectCache(rule.component, nativeMap, webMap);
                                List<Experiment> nodes = cache.get(rule.indexKey);
                                if (nodes == null) {
                                    nodes = new ArrayList<>();
                                    cache.put(rule.indexKey, nodes);
                                }
                                if (!nodes.contains(experiment)) {
                                    nodes.add(experiment);
                                }
                            }
                        }
                    }
                }

                // The maps are installed only after they are fully built, so a reader holding the
                // previous map keeps a complete set rather than a half-filled one.
                nativeCache = nativeMap;
                webCache = webMap;
                antConfigVersion = newConfigVersion;
                antConfigSign = newConfigSign;
                if (!notReport) {
                    //汇报实验数据命中情况
                    AntReporter.commitAntArrivePoint(arrivedGroups);
                }
            } else {
                if (!notReport) {
                    clear();
                }
                antConfigVersion = newConfigVersion;
                antConfigSign = newConfigSign;
            }
        } else {
            if (!notReport) {
                clear();
            }
        }
        return versionUpdate;
    }

    /**
     * Returns the second map for the "Rewrite" component and the first for any other value,
     * including null.
     */
    private Map<String, List<Experiment>> selectCache(String component, Map<String, List<Experiment>> brewery,
                                                      Map<String, List<Experiment>> forward) {
        return "Rewrite".equals(component) ? forward : brewery;
    }

    /**
     * Both caches become immutable empty maps. A put on them would throw until a later conversion
     * installs new maps.
     */
    public void clear() {
        nativeCache = Collections.emptyMap();
        webCache = Collections.emptyMap();
    }

    /**
     * By default no group counts as white-listed; subclasses can override this.
     */
    public boolean isGroupInWhitelist(ExperimentGroup group) {
        return false;
    }

    /**
     * Loads the static downgrade flags and fetch model from preferences, using false and an empty
     * string when nothing was stored.
     */
    public static void readAntBasicConfig(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sDowngradeAbtest = preferences.getBoolean("downgrade_abtest", false);
        sDowngradeWeb = preferences.getBoolean("downgrade_web", false);
        sDowngradeAccs = preferences.getBoolean("downgrade_accs", false);
        sFetchModel = preferences.getString("fetchModel", "");
    }
}

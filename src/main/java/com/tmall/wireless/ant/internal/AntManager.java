/*
 * Holds the in-memory view of client experiments and answers bucket, switch and experiment-id
 * queries from it. After `init` creates a single-thread executor, a config fetcher, a
 * shared-preferences store and an effectiveness calculator, `updateAntData` queues an
 * `AntSyncTask` that fetches and saves the config JSON. `syncAntData` then rebuilds `exptList`,
 * `exptMapByCmpMod` and `exptMapByPage` from the stored "ants" array and swaps them in.
 * `getBucket(componentId, moduleId)` consults `exptMapByCmpMod` and, on a miss, parses the stored
 * config for just that pair, caching either the found group or `EMPTY_GROUP`. Analytics events
 * record a newly arrived config, each bucket served and each caught exception.
 */
package com.tmall.wireless.ant.internal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;

import com.tmall.wireless.ant.Ant;
import com.tmall.wireless.ant.TMAnt;
import com.tmall.wireless.ant.TMAntTool;
import com.tmall.wireless.ant.internal.fetcher.impl.MtopAntConfigFetcher;
import com.tmall.wireless.ant.internal.jsbridge.AntJsPlugin;
import com.tmall.wireless.ant.internal.store.AntStore;
import com.tmall.wireless.ant.internal.store.prefs.SharedPrefsAntStore;
import com.tmall.wireless.ant.lifecycle.AntInitConfig;
import com.tmall.wireless.ant.lifecycle.AntLifecycle;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.model.ExperimentItem;
import com.tmall.wireless.ant.notifier.ComponentListener;
import com.tmall.wireless.ant.notifier.ComponentModuleListener;
import com.tmall.wireless.ant.notifier.ComponentNotifier;
import com.tmall.wireless.ant.notifier.OrangeConfigWatcher;
import com.tmall.wireless.ant.spi.AntConfigFetcher;
import com.tmall.wireless.ant.tracker.AntTracker;
import com.tmall.wireless.ant.tracker.AntUTPlugin;
import com.tmall.wireless.ant.tracker.ExtParamsManager;
import com.tmall.wireless.ant.util.AntLogger;
import com.tmall.wireless.ant.util.AntUtReporter;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single process-wide instance, obtained through `getInstance`, backs every implemented
 * interface, so all callers share the same experiment state.
 */
public class AntManager implements Ant, TMAnt, TMAntTool, AntLifecycle, AntTracker {
    public Context context;
    /**
     * Running experiments in config order. `syncAntData` and `clearExperiments` replace the list;
     * `loadExperiment` and `addOrReplaceExperiment` append to it or replace entries in place.
     */
    public List<ExperimentGroup> exptList;
    /**
     * Keyed by `ExperimentItem.createKey(component, module)`. A value of `EMPTY_GROUP` records
     * that the key was looked up and has no experiment, so it is not parsed again.
     */
    public ArrayMap<String, ExperimentGroup> exptMapByCmpMod;
    /**
     * Page name to the groups that list that page; one group can appear under several pages.
     */
    private ArrayMap<String, List<ExperimentGroup>> exptMapByPage;
    /**
     * Filters groups during sync and resolves single-argument `getBucket`; its cache map is
     * replaced on each successful sync.
     */
    private ClientCalculateEffective effectiveCalculator;
    public ComponentNotifier antNotifier;

    public AntStore antStore; //for local store
    public AntConfigFetcher antConfigFetcher; //for syncing the data
    private OrangeConfigWatcher orangeManager;

    private ExecutorService executor;
    /**
     * Reused by `getExperiments` and `getExperimentsByPageName`, each of which empties it before
     * appending.
     */
    private StringBuilder resultBuilder;
    /**
     * Read by `AntSyncTask` at the start of each run; flipped by `toggleSyncEnable`.
     */
    public boolean mSyncEnable = true;


    /**
     * Collections start empty, so lookups made before the first sync find no experiments.
     */
    private AntManager() {
        this.resultBuilder = new StringBuilder();
        this.exptList = new ArrayList<>();
        this.exptMapByCmpMod = new ArrayMap<>();
        this.exptMapByPage = new ArrayMap<>();
        this.antNotifier = new ComponentNotifier();
    }

    /**
     * Holder-class idiom: the instance is built the first time this method touches
     * `InstanceHolder`.
     */
    public static AntManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void init(Application application) {
        // A null config leaves the group timestamp unset and creates no config watcher.
        init(application, null);
    }

    @Override
    public synchronized void init(Application application, AntInitConfig config) {
        // Later calls return at once, so the collaborators are created at most once; the method
        // and `isInitialized` share the same monitor.
        if (isInitialized()) {
            return;
        }

        if (null == application) {
            throw new IllegalArgumentException("parameter context cannot be null!");
        } else {
            context = application;

            //init executor
            executor = Executors.newSingleThreadExecutor();

            //init config fetcher
            antConfigFetcher = new MtopAntConfigFetcher(application);

            //init ant store
            antStore = new SharedPrefsAntStore(application);

            //init effective calculator
            effectiveCalculator = new ClientCalculateEffective(antStore);

            // init config
            if(config != null){
                // Stored in a static field of `ExperimentGroup`, so the value is process-wide
                // rather than per group.
                ExperimentGroup.TIME_STAMP = config.timeStamp;
                // The watcher is built only for a non-empty key; otherwise `orangeManager` stays
                // null.
                if(!TextUtils.isEmpty(config.orangeKey)){
                    orangeManager = new OrangeConfigWatcher();
                    orangeManager.init(application, config.orangeKey);
                }
            }

            UTAnalytics.getInstance().registerPlugin(new AntUTPlugin());

            WVPluginManager.registerPlugin("Ant",AntJsPlugin.class,false);

            // The flag is set only after every collaborator exists, so code gated on
            // `isInitialized` can use the executor, store and calculator. The broadcast follows so
            // that receivers can already query.
            initialized = true;
            notifyBroadcast("ant_init_finish_action");
        }
    }

    private boolean initialized = false;
    private synchronized boolean isInitialized() {
        return initialized;
    }

    @Override
    public void updateAntData() {
        if (isInitialized()) {
            // Tasks run on a single-thread executor, so repeated calls queue syncs one after
            // another instead of running them in parallel.
            executor.execute(new AntSyncTask(this));
        }
    }

    @Override
    public void registerComponentListener(String componentId, ComponentListener componentListener){
        antNotifier.registerComponentListener(componentId, componentListener);
    }

    @Override
    public void unregisterComponentListener(String componentId){
        antNotifier.unregisterComponentListener(componentId);
    }

    @Override
    public void registerComponentModuleListener(String componentId, String moduleId, ComponentModuleListener componentModuleListener){
        antNotifier.registerComponentModuleListener(componentId, moduleId, componentModuleListener);
    }

    @Override
    public void unregisterComponentModuleListener(String componentId, String moduleId){
        antNotifier.unregisterComponentModuleListener(componentId, moduleId);
    }

    /** @return whether syncing is enabled */
    @Override
    public boolean getSyncEnable(){
        return mSyncEnable;
    }

    @Override
    public void toggleSyncEnable(){
        mSyncEnable = !mSyncEnable;
    }

    /**
     * @return current version,if there isn't stored config, return 0
     */
    @Override
    public int getCurrentVersion(){
        // Reads the "ver" key of the stored JSON. It yields 0 when the store does not exist yet,
        // the config is empty, "ver" is absent (`optInt` default) or parsing throws. For example,
        // {"ver":12,...} gives 12.
        int version = 0;
        if(null != antStore){
            String antConfig = antStore.getAntConfig();
            if(!TextUtils.isEmpty(antConfig)){
                try {
                    JSONObject cfgJO = new JSONObject(antConfig);
                    version = cfgJO.optInt("ver");
                }catch (Exception e){
                    AntLogger.exception(e);
                }
            }
        }
        return version;
    }

    @Override
    public String getAllExperimentInfo(){
        // Returns the raw stored JSON string, not the parsed in-memory state.
        return antStore.getAntConfig();
    }

    @Override
    public synchronized String getBucket(String componentId, String moduleId){
        // Before `init` the store and maps are not ready, so null is returned instead.
        if(!isInitialized()){
            return null;
        }

        ExperimentGroup group = findExperiment(componentId, moduleId);
        if (group == null) {
            // Populates the cache for this pair with the parsed group or with `EMPTY_GROUP`, so
            // later calls for the same pair skip parsing the stored config.
            loadExperiment(componentId, moduleId);
            group = findExperiment(componentId, moduleId);
        }
        // `EMPTY_GROUP` is a sentinel compared by identity; it means "no experiment" for this key.
        if (group == ExperimentGroup.EMPTY_GROUP) {
            return null;
        }
        ExperimentItem item = group.getItemBy(componentId, moduleId);
        String bucketValue = null;
        if (item != null) {
            //commitexptUT
            commitOperativeUT(group);
            bucketValue = item.bucket;
        }
        return bucketValue;
    }

    @Override
    public Boolean getSwitch(String componentId, String moduleId) {
        // Three-valued result: true for bucket "on" and false for "off", both case-insensitive.
        // Any other bucket, or no bucket, gives null. For example, "ON" gives true and "b" gives
        // null.
        Boolean switchValue = null;
        String sv = getBucket(componentId, moduleId);
        String switchLog = "switch bucket is " + sv;
        if(sv != null) {
            if ("on".equalsIgnoreCase(sv)) {
                switchValue = true;
            } else if ("off".equalsIgnoreCase(sv)) {
                switchValue = false;
            }
        }

        return switchValue;
    }

    @Override
    public Boolean getSwitch(String componentId, String moduleId, Boolean defaultSwitch) {
        Boolean switchValue = getSwitch(componentId, moduleId);
        // The default applies both when no experiment exists and when the bucket is neither "on"
        // nor "off".
        if(switchValue == null){
            return defaultSwitch;
        }

        return switchValue;
    }

    /**
     * Parses into local collections and assigns the fields only after the whole array is
     * processed, so a parse failure leaves the previous in-memory state intact. It returns true
     * only when the stored "ver" exceeds `currVersion` and nothing threw. For example, with
     * `currVersion` 5, stored ver 7 gives true; stored ver 5 gives false, yet the collections are
     * still rebuilt.
     */
    public synchronized boolean syncAntData(int currVersion){
        boolean isUpdated = false;

        String antConfig = antStore.getAntConfig();

        if(!TextUtils.isEmpty(antConfig)) {
            List<ExperimentGroup> exptList = new ArrayList<>();
            ArrayMap<String, ExperimentGroup> exptMapByCmpMod = new ArrayMap<>();
            ArrayMap<String, List<ExperimentGroup>> exptMapByPage = new ArrayMap<>();
            // Passed to `isFilteredOut` for every effective group so that filtering can depend on
            // earlier groups. It becomes the calculator's cache once parsing finishes.
            ArrayMap<ClientCalculateEffective.CacheLevel, Map<String, List<ExperimentGroup>>> tempCountMap = new ArrayMap<>();

            ExperimentGroup tmpGroup;
            try {
                JSONObject cfgJO = new JSONObject(antConfig);
                isUpdated =  cfgJO.optInt("ver") > currVersion;

                JSONArray expArray = cfgJO.optJSONArray("ants");
                // A missing or empty "ants" array clears memory. It still returns the version
                // comparison, so moving to an empty config counts as an update.
                if (expArray != null && expArray.length() != 0) {
                    //将结果转换为实体类并缓存
                    int len = expArray != null ? expArray.length() : 0;
                    String lengthLog = "Antconfig length = " + len;
                    for (int i = 0; i < len; i++) {
                        tmpGroup = ExperimentGroup.create(expArray.optJSONObject(i));
                        // Ineffective groups are dropped first; effective ones can still be
                        // rejected by the calculator.
                        if (tmpGroup.isEffective()) {
                            if (effectiveCalculator.isFilteredOut(tmpGroup, tempCountMap)) {
                                continue;
                            }

                            exptList.add(tmpGroup);

                            int size = tmpGroup.results.size();
                            for (int j = 0; j < size; j++) {
                                String key = tmpGroup.results.keyAt(j);
                                // When two groups share a key, the later one in the array wins in
                                // this map, while both remain in `exptList`.
                                exptMapByCmpMod.put(key, tmpGroup);
                            }
                            if(tmpGroup.pageName != null && !tmpGroup.pageName.isEmpty()){
                                int pageSize = tmpGroup.pageName.size();
                                for(int k=0; k < pageSize; k++){
                                    String pageName = tmpGroup.pageName.get(k);
                                    List<ExperimentGroup> expList = exptMapByPage.get(pageName);
                                    if(expList == null){
                                        expList = new ArrayList<>();
                                        exptMapByPage.put(pageName, expList);
                                    }
                                    expList.add(tmpGroup);
                                }
                            }
                        }
                    }
                } else {
                    // This path returns without sending arrival events.
                    clearExperiments();
                    return isUpdated;
                }

                //再刷数据放到内存
                this.exptList = exptList;
                this.exptMapByCmpMod = exptMapByCmpMod;
                this.exptMapByPage = exptMapByPage;
                effectiveCalculator.cacheMap = tempCountMap;

                // Sent after the swap so the events describe the new `exptList`.
                commitArriveUT(antConfig);
            } catch (Throwable e) {
                // Any failure reports "not updated", so `AntSyncTask` sends no update
                // notifications; the error is logged and sent as an "ant_protect" event.
                isUpdated = false;
                AntLogger.exception(e);
                commitAntProtectPoint(e);
            }
        } else {
            clearExperiments();
        }
        return isUpdated;
    }

    @Override
    public String getBucket(String componentId) {
        AntLogger.info("input: ", componentId);
        if (isInitialized()) {
            try {
                // If the calculator throws, or before `init`, the input `componentId` is returned
                // unchanged.
                componentId = effectiveCalculator.calculate(componentId, context);
            } catch (Throwable e) {
                AntLogger.exception(e);
                commitAntProtectPoint(e);
            }

            AntLogger.info("output: ", componentId);
        }
        return componentId;
    }


    @Override
    public void updateExtInfoOnPage(Object object) {
        ExtParamsManager.getInstance().updateExtInfoOnPage(object);
    }

    @Override
    public void registerABTestInfoOnPage(String info) {
        ExtParamsManager.getInstance().registerABTestInfoOnPage(info);
    }

    @Override
    public void registerCustomABTestInfoOnPage(String info) {
        ExtParamsManager.getInstance().registerCustomABTestInfoOnPage(info);
    }

    @Override
    public void registerExtInfoOnPage(Map<String, String> exts) {
        ExtParamsManager.getInstance().registerExtInfoOnPage(exts);
    }

    @Override
    public String getExperiments(String componentId, String bucket) {
        String exptsStr = null;

        // `bucket` fills the module slot of the key. A hit yields "releaseId/groupId", e.g.
        // "123/4"; a miss or an `EMPTY_GROUP` entry yields null.
        if(!TextUtils.isEmpty(componentId) && !TextUtils.isEmpty(bucket)) {
            ExperimentGroup group = exptMapByCmpMod.get(ExperimentItem.createKey(componentId, bucket));
            if (group != null && group != ExperimentGroup.EMPTY_GROUP) {
                resultBuilder.delete(0, resultBuilder.length());
                resultBuilder.append(group.releaseId).append("/")
                        .append(group.groupId);
                exptsStr = resultBuilder.toString();
            }
        }
        return exptsStr;
    }

    @Override
    public String getExperimentsByPageName(String pageName) {
        // Joins "releaseId/groupId" for each group on the page with "." and drops the trailing
        // dot. For example, groups 10/1 and 20/3 give "10/1.20/3". It returns null for an empty or
        // unknown page name.
        String experimentsByPageName = null;
        if(!TextUtils.isEmpty(pageName)) {
            try{
                ExperimentGroup group;
                resultBuilder.delete(0, resultBuilder.length());
                List<ExperimentGroup> groupList = exptMapByPage.get(pageName);
                if (groupList != null) {
                    int size = groupList.size();
                    for (int i = 0; i < size; i++) {
                        group = groupList.get(i);
                        resultBuilder.append(group.releaseId)
                                .append("/")
                                .append(group.groupId)
                                .append(".");
                    }
                    if (resultBuilder.length() > 0) {
                        resultBuilder.deleteCharAt(resultBuilder.length() - 1);
                    }
                }

                if (resultBuilder.length() > 0) {
                    experimentsByPageName = resultBuilder.toString();
                }

            }catch (Exception e){
                AntLogger.exception(e);
            }
        }

        return experimentsByPageName;
    }

    public void notifyBroadcast(String action){
        Intent intent = new Intent(action);
        // Needs the context set by `init`; receivers are limited to this app's local broadcasts.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private ExperimentGroup findExperiment(String componentId, String moduleId) {
        return exptMapByCmpMod.get(ExperimentItem.createKey(componentId, moduleId));
    }

    /**
     * Scans the stored "ants" array for the first effective group that contains the pair and adds
     * it to all three collections. Unlike `syncAntData`, it applies no calculator filter. If any
     * of that group's keys is already cached as `EMPTY_GROUP`, every key of the group is marked
     * empty instead. When nothing is added, including on a parse error, the requested key gets
     * `EMPTY_GROUP`.
     */
    private void loadExperiment(String componentId, String moduleId) {
        String antConfig = antStore.getAntConfig();

        boolean exsit = false;
        if(!TextUtils.isEmpty(antConfig)) {
            try {
                JSONObject cfgJO = new JSONObject(antConfig);
                JSONArray expArray = cfgJO.optJSONArray("ants");
                //将结果转换为实体类并缓存
                int len = expArray != null ? expArray.length() : 0;
                String lengthLog = "Antconfig length = " + len;
                int count;
                for (int i = 0; i < len; i++) {
                    ExperimentGroup tmpGroup = ExperimentGroup.create(expArray.optJSONObject(i));
                    if (tmpGroup.isEffective() && tmpGroup.contains(componentId, moduleId)) {
                        count = 0;
                        int size = tmpGroup.results.size();
                        for (int j = 0; j < size; j++) {
                            String key = tmpGroup.results.keyAt(j);
                            // `count` acts only as a flag; the loop stops at the first key cached
                            // as empty.
                            if (exptMapByCmpMod.get(key) == ExperimentGroup.EMPTY_GROUP) {
                                ++count;
                                break;
                            }
                        }
                        if (count > 0) {
                            size = tmpGroup.results.size();
                            for (int j = 0; j < size; j++) {
                                String key = tmpGroup.results.keyAt(j);
                                // Every sibling key of the group now returns null from `getBucket`
                                // without reparsing.
                                exptMapByCmpMod.put(key, ExperimentGroup.EMPTY_GROUP);
                            }
                            break;
                        }
                        exptList.add(tmpGroup);

                        size = tmpGroup.results.size();
                        for (int j = 0; j < size; j++) {
                            String key = tmpGroup.results.keyAt(j);
                            exptMapByCmpMod.put(key, tmpGroup);
                        }

                        if(tmpGroup.pageName != null && !tmpGroup.pageName.isEmpty()){
                            int pageSize = tmpGroup.pageName.size();
                            for(int k=0; k < pageSize; k++){
                                String pageName = tmpGroup.pageName.get(k);
                                List<ExperimentGroup> expList = exptMapByPage.get(pageName);
                                if(expList == null){
                                    expList = new ArrayList<>();
                                    exptMapByPage.put(pageName, expList);
                                }
                                expList.add(tmpGroup);
                            }
                        }
                        exsit = true;
                        break;
                    }
                    String groupLog = "group.isValid() ? " + tmpGroup.isEffective()
                            + " contains ? " + tmpGroup.contains(componentId, moduleId);
                }
            }catch (Throwable e){
                AntLogger.exception(e);
                commitAntProtectPoint(e);
            }
        }


        if (!exsit) {
            String emptyLog = "build empty expt for " + componentId + " " + moduleId;
            // The negative cache entry lasts until the next sync or `clearExperiments` replaces
            // the map.
            exptMapByCmpMod.put(ExperimentItem.createKey(componentId, moduleId), ExperimentGroup.EMPTY_GROUP);
        }

    }

    private static class InstanceHolder {
        /**
         * Class initialization runs once and is serialized by the JVM, so exactly one instance is
         * created even under concurrent first calls.
         */
        public static final AntManager INSTANCE = new AntManager();
    }


    @Override
    public void clearExperiments() {
        // New collections are created rather than cleared, so lists already handed out by
        // `getRunningPoolExperiments` or copied by `AntSyncTask` are unaffected.
        exptList = new ArrayList<>();
        exptMapByCmpMod = new ArrayMap<>();
        exptMapByPage = new ArrayMap<>();
        effectiveCalculator.clear();
    }

    @Override
    public boolean enableExperiment(String componentId, String moduleId) {
        // True for any non-empty bucket; as a side effect it sends an "ant_operative" event
        // through `getBucket`.
        String bucket = getBucket(componentId, moduleId);
        return !TextUtils.isEmpty(bucket);
    }

    @Override
    public List<ExperimentGroup> getSyncPoolExperiments() {
        // Parses every stored entry with no effectiveness or filter check, fresh on each call. A
        // JSON error returns the groups parsed up to that point.
        List<ExperimentGroup> experiment = new ArrayList<>();
        String antConfig = antStore.getAntConfig();
        if(!TextUtils.isEmpty(antConfig)) {
            JSONObject cfgJO;
            try {
                cfgJO = new JSONObject(antConfig);
                JSONArray expArray = cfgJO.optJSONArray("ants");
                ExperimentGroup group = null;
                //将结果转换为实体类并缓存
                int len = expArray != null ? expArray.length() : 0;
                for (int i = 0; i < len; i++) {
                    group =  ExperimentGroup.create(expArray.optJSONObject(i));
                    experiment.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return experiment;
    }

    @Override
    public List<ExperimentGroup> getRunningPoolExperiments() {
        // A read-only view of the list current at call time. Later in-place additions show through
        // it, but a sync that replaces the field does not.
        return Collections.unmodifiableList(exptList);
    }

    /**
     * @param group testing experiment only.
     */
    @Override
    public boolean mockExperiment(ExperimentGroup group) {
        // Returns false for null or for a group without results; otherwise the group replaces any
        // running group with the same `releaseId` or is appended.
        if(group != null && group.results != null && group.results.size() != 0) {
            addOrReplaceExperiment(group);
        }else{
            return false;
        }
        return true;
    }

    @Override
    public synchronized List<String> getBucketsByComponent(String component) {
        // Scans only `exptList` and keeps duplicates; the order follows the list and then each
        // group's result map.
        List<String> buckets = new ArrayList<>();
        for (ExperimentGroup group: exptList) {
            if (group.results != null) {
                for (String key: group.results.keySet()) {
                    ExperimentItem item = group.results.get(key);
                    if (!TextUtils.isEmpty(item.component) && item.component.equals(component)) {
                        buckets.add(item.bucket);
                    }
                }
            }
        }
        return buckets;
    }

    /**
     * 强制替换当前的实验
     * @param newExpt
     */
    private void addOrReplaceExperiment(ExperimentGroup newExpt) {
        // Finds the running group with the same `releaseId`. Inserting at that index and then
        // removing index+1 replaces it in place while keeping its position. For example, [A,B,C]
        // with B' matching index 1 becomes [A,B',B,C] and then [A,B',C].
        int size = exptList.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (exptList.get(i).releaseId == newExpt.releaseId) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            exptList.add(index, newExpt);
            exptList.remove(index + 1);
        } else {
            exptList.add(newExpt);
        }

        size = newExpt.results.size();
        for (int i = 0; i < size; i++) {
            String key = newExpt.results.keyAt(i);
            // The new group's keys overwrite existing entries; keys that only the old group had
            // still map to the old group.
            exptMapByCmpMod.put(key, newExpt);
        }

        if(newExpt.pageName != null && !newExpt.pageName.isEmpty()){
            int pageSize = newExpt.pageName.size();
            for(int k=0; k < pageSize; k++){
                String pageName = newExpt.pageName.get(k);
                List<ExperimentGroup> expList = exptMapByPage.get(pageName);
                // A page seen for the first time gets a new list; otherwise the same in-place
                // replacement by `releaseId` is applied to that page's list.
                if(expList == null){
                    expList = new ArrayList<>();
                    expList.add(newExpt);
                    exptMapByPage.put(pageName, expList);
                }else {
                    index = -1;
                    size = expList.size();
                    for (int i = 0; i < size; i++) {
                        if (expList.get(i).releaseId == newExpt.releaseId) {
                            index = i;
                            break;
                        }
                    }

                    if (index >= 0) {
                        expList.add(index, newExpt);
                        expList.remove(index + 1);
                    } else {
                        expList.add(newExpt);
                    }
                }
            }
        }

    }

    /**Log the log when request it successfully.*/
    private String lastAntConfig;
    /**
     * Sends one "ant_arrive" event per running group, but only when the config string differs from
     * the last one reported and the list is non-empty. Re-syncing an identical config therefore
     * sends nothing. `lastAntConfig` changes only when events are sent.
     */
    private void commitArriveUT(String newAntCfg) {

        String referCfg = null;
        if(!TextUtils.isEmpty(lastAntConfig)){
            referCfg = lastAntConfig;
        }

        if((TextUtils.isEmpty(referCfg) || !referCfg.equals(newAntCfg))
                && exptList != null && exptList.size() != 0) {
            lastAntConfig = newAntCfg;

            HashMap<String, String> args = new HashMap<String, String>();

            ExperimentGroup group;
            for (int i = 0; i < exptList.size(); i++) {
                group = exptList.get(i);
                if (group == null) {
                    continue;
                }

                // The same `args` map is refilled for each group, so all four keys are overwritten
                // before each commit.
                args.put("releaseId", String.valueOf(group.releaseId));
                args.put("groupId", String.valueOf(group.groupId));
                args.put("antName", group.name);
                args.put("groupName", group.groupName);

                AntUtReporter.commitCustomUT("ant_arrive", args);
            }

        }
    }

    /**
     * Exceptions while building or sending the event are only printed, so a failed report does not
     * affect the bucket returned by `getBucket`.
     */
    private void commitOperativeUT(ExperimentGroup group) {
        try {
            if (group == null) {
                return;
            }

            HashMap<String, String> args = new HashMap<>();
            args.put("releaseId", String.valueOf(group.releaseId));
            args.put("groupId", String.valueOf(group.groupId));
            args.put("antName", group.name);
            args.put("groupName", group.groupName);

            AntUtReporter.commitCustomUT("ant_operative", args);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the exception text plus one stack frame per line and sends it as "errInfo" of an
     * "ant_protect" event. A null argument sends nothing.
     */
    public void commitAntProtectPoint(Throwable e) {
        if (e != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(e.toString()).append("\n");
            //get the call stack information
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            for (int i = 0; i < stackTraceElements.length; i++) {
                sb.append(stackTraceElements[i].toString()).append("\n");
            }
            HashMap<String, String> args = new HashMap<>();
            args.put("errInfo", sb.toString());
            AntUtReporter.commitCustomUT("ant_protect", args);
        }
    }

}

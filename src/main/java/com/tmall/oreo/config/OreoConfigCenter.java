/*
 * Keeps the local module cache in step with server config. An Orange listener on the oreo group
 * schedules a version check after a random delay; if the Orange version differs from the cache's
 * version, a check-update task runs on the thread pool with the cache's check list, and its result
 * expires changed modules and stores required ones. fetchOreoModule runs one fetch task per module
 * name, caches the result, and on failure falls back to the previous cache entry or bundled assets
 * before notifying sync listeners on the main thread.
 */
package com.tmall.oreo.config;

import android.os.Looper;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.oreo.OreoRegistry;
import com.tmall.oreo.cache.AssetsCacheLoader;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.model.OreoChangeListItem;
import com.tmall.oreo.model.OreoCheckUpdateDO;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.network.ICheckUpdateState;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.IOnSyncCacheListener;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;
import com.tmall.oreo.util.Asserts;
import com.tmall.oreo.util.MainThreadHandler;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.util.OreoThreadPool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class OreoConfigCenter {
    public static final String ORANGE_CENTER_OREO_GROUP = "oreo";
    public static final String ORANGE_CENTER_OREO_DATA_KEY = "data";
    private static volatile OreoConfigCenter instance;

    public static OreoConfigCenter getInstance() {
        if(instance == null) {
            synchronized (OreoConfigCenter.class){
                if(instance == null) {
                    instance = new OreoConfigCenter();
                }
            }
        }

        return instance;
    }

    /**
     * Shared formatter for log timestamps, set to GMT+8 by the static block below.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * In-flight fetch module tasks.
     */
    protected Map<String, IFetchModuleTask> fetchTasks = new ConcurrentHashMap<>();

    /**
     * Whether a check update task is in flight.
     */
    protected boolean checkUpdating= false;
    /**
     * The time the last check update task was started.
     */
    protected long lastCheckTime = 0;

    private OreoEntity localEntity = new OreoEntity();
    private OreoConfigCenter() {
        // orangeListener is a field initializer, so it is already assigned when this constructor
        // body registers it, and the listener is live from the first getInstance call.
        OrangeConfig.getInstance().registerListener(new String[]{ORANGE_CENTER_OREO_GROUP}, orangeListener);
    }

    public void tryTriggerDefaultOrangeUpdate() {
        OrangeConfig.getInstance().getConfigs(ORANGE_CENTER_OREO_GROUP);
    }

    public void registerSyncCacheListener(IOnSyncCacheListener listener) {
        // The listener passes through Asserts.assertNotNull; the Vector does not check duplicates,
        // so a listener added twice is notified twice.
        syncListeners.add(Asserts.assertNotNull(listener, "Register a null OnSyncCacheListener to OreoConfigCenter"));
    }

    public void unregisterSyncCacheListener(IOnSyncCacheListener listener) {
        if (syncListeners.contains(listener)) {
            syncListeners.remove(listener);
        }
    }

    List<IOnSyncCacheListener> syncListeners = new Vector<IOnSyncCacheListener>();

    //----------------listener----------------

    private OrangeConfigListenerV1 orangeListener = new OrangeConfigListenerV1() {

        @Override
        public void onConfigUpdate(String group, boolean isFromCache) {
            OreoLog.i("OreoConfigCenter", "Orange received groupName=" + group);
            // Other groups are ignored. The delay is a random whole number from 0 to 9999 ms; a
            // value of 0 takes the immediate branch and starts a check without any version
            // comparison.
            if (ORANGE_CENTER_OREO_GROUP.equals(group)) {
                long tenSecondsDelay = (long) (Math.random() * 1000 * 10);
                runVerifyLocalCacheTaskDelay(tenSecondsDelay);
            }
        }

    };

    ICheckUpdateState checkUpdateState = new ICheckUpdateState(){
        @Override
        public void onTaskBegin(long beginTime) {
            OreoLog.i("OreoConfigCenter", "Oreo check update task has just begun at "+dateFormat.format(new Date()));
        }

        @Override
        public void onCheckUpdateSuccess(final OreoCheckUpdateDO checkUpdateDO) {
            OreoLog.i("OreoConfigCenter", "Oreo check update task success.");
            // Applying the result is queued on the thread pool instead of running on the thread
            // that delivered the callback.
            OreoThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    applyCheckUpdate(checkUpdateDO);
                }
            });
        }

        @Override
        public void onCheckUpdateFailed(String errCode, String errMsg) {
            OreoLog.e("OreoConfigCenter", "Oreo check update task failed. errorCode=" + errCode + " errMsg=" + errMsg);
        }

        @Override
        public void onTaskEnd(long costMs, boolean isSuccess) {
            // Clearing the flag whatever the outcome lets the next immediate request start a new
            // task; if onTaskEnd never arrives, the 10-second window in
            // runVerifyLocalCacheTaskDelay still allows a retry.
            checkUpdating = false;
            OreoLog.i("OreoConfigCenter", "Oreo check update task costs " + costMs + "ms");
        }
    };

    private IFetchModuleState fetchModuleState = new IFetchModuleState() {
        @Override
        public void onTaskBegin(String oreoName, long beginTime) {
            OreoLog.i("OreoConfigCenter", "Oreo fetch module task has just begun at "+dateFormat.format(new Date()) + ". oreo name=" + oreoName);
        }

        @Override
        public void onFetchModuleSuccess(final OreoModuleDO modelDO) {
            OreoLog.i("OreoConfigCenter", "Oreo fetch module task success.");
            // Runs on whichever thread the task reports success from; applyModule only hands the
            // check-list update to the pool.
            applyModule(modelDO);
        }

        @Override
        public void onFetchModuleFailed(String oreoName, String errCode, String errMsg) {
            OreoLog.e("OreoConfigCenter", "Oreo fetch module task failed. errorCode=" + errCode + " errMsg=" + errMsg);
        }

        @Override
        public void onTaskEnd(final String oreoName, long costMs, boolean isSuccess) {
            OreoLog.i("OreoConfigCenter", "Oreo fetch module task costs " + costMs + "ms. oreo name=" + oreoName);

            // Removing the entry first lets a new fetchOreoModule call for this name start a fresh
            // task, and unregistering drops this state from the finished task.
            final IFetchModuleTask task = fetchTasks.remove(oreoName);
            if(task != null){
                task.unregisterListener(this);
            }

            // On success listeners are only told to resync; storing the module happens in
            // onFetchModuleSuccess.
            if (isSuccess) {
                postSyncCache(oreoName);
                OreoStats.sourceFrom(oreoName, "请求后台");
            } else {
                OreoEntity entity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
                // Any existing entry other than NONE_STUB serves as the fallback, so only a
                // notification is posted.
                if (entity != OreoCacheManager.NONE_STUB) {
                    postSyncCache(oreoName);
                    OreoStats.sourceFrom(oreoName, "新配置获取失败使用上一个版本");
                } else {
                    // With no cache entry, bundled assets are tried: used directly if already
                    // loaded, otherwise loaded on the pool first. Listeners are notified either
                    // way, even when the name is not among the assets.
                    if (AssetsCacheLoader.assetsCache != null) {
                        if(AssetsCacheLoader.assetsCache.containsKey(oreoName)){
                            applyModule(AssetsCacheLoader.assetsCache.get(oreoName));
                            OreoStats.sourceFrom(oreoName, "来自文件");
                        }
                        postSyncCache(oreoName);
                    }else {
                        OreoThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                AssetsCacheLoader.doLoadModule();
                                if(AssetsCacheLoader.assetsCache != null && AssetsCacheLoader.assetsCache.containsKey(oreoName)){
                                    applyModule(AssetsCacheLoader.assetsCache.get(oreoName));
                                    OreoStats.sourceFrom(oreoName, "来自文件");
                                }
                                postSyncCache(oreoName);
                            }
                        });
                    }
                }
            }
        }

        // Makes listeners run on the main thread: directly when already on it, otherwise by
        // posting.
        void postSyncCache(final String oreoName){
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                notifySyncListeners(oreoName);
            } else {
                MainThreadHandler.post2UIThread(new Runnable() {
                    @Override
                    public void run() {
                        notifySyncListeners(oreoName);
                    }
                });
            }
        }

        void notifySyncListeners(String oreoName){
            if (syncListeners.size() > 0) {
                // Iterates a snapshot so a listener that unregisters during its callback does not
                // disturb the loop; null entries are skipped.
                for (IOnSyncCacheListener i : new ArrayList<>(syncListeners)) {
                    if (i != null) i.onSyncOreoCacheFinish(oreoName);
                }
            }
        }
    };

    // ----------------listener----------------

    public void init() {
        // -1 takes the immediate branch, so init starts a check-update task without comparing
        // versions unless one was started under 10 s ago and is still flagged in flight.
        runVerifyLocalCacheTaskDelay(-1);
    }

    public void runVerifyLocalCacheTaskDelay(long delayTimeMs){
        // Non-positive delays start a check-update task now; positive delays post a version
        // comparison to the main thread, which may end in no task at all.
        if(delayTimeMs <= 0){
            // The in-flight guard lasts 10 s: a task started at t=0 that never reports onTaskEnd
            // blocks calls until t=10000 ms, after which a new one starts anyway.
            if(checkUpdating
                    && System.currentTimeMillis() - lastCheckTime < 10000L){
                OreoLog.i("OreoConfigCenter", "A check update task is already in flight, take it easy.");
            }else{
                lastCheckTime = System.currentTimeMillis();
                checkUpdating = true;
                OreoThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The check list is read and the task created on the pool thread, and the
                        // listener is registered before execute.
                        List<OreoCheckUpdateItem> items = OreoCacheManager.getInstance().getCheckEntityList();
                        ICheckUpdateTask task = OreoRegistry.newCheckUpdateTask();
                        task.registerListener(checkUpdateState);
                        task.execute(items);
                    }
                });
            }
        }else {
            MainThreadHandler.getUiMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The comparison runs on the main thread when the delay fires, reading the
                    // cache's version at that moment.
                    String localCacheVer = OreoCacheManager.getInstance().getLocalConfigCacheVersion();
                    runVerifyUpdateTaskIfneeded(localCacheVer);
                }
            }, delayTimeMs);
            OreoLog.i("OreoConfigCenter", "Check update task will begin in "+delayTimeMs+"ms later.");
        }
    }

    public void runVerifyUpdateTaskIfneeded(String localCacheVersion) {
        String serverVersion = getServerConfigCacheVersion();

        StringBuilder builder = new StringBuilder();
        // A null server version never matches, so a missing Orange value always leads to a check
        // attempt; for example local "3" and server null logs (Local,Server)=(3,null) and calls
        // the immediate branch.
        if (serverVersion != null && serverVersion.equals(localCacheVersion)) {
            builder.append("Version has synced, need no check update task.");
        } else {
            runVerifyLocalCacheTaskDelay(-1);
            builder.append("Version is not sync, run check update task now.");
        }
        builder.append(" (Local,Server)=(")
                .append(localCacheVersion)
                .append(",")
                .append(serverVersion)
                .append(")");
        OreoLog.i("OreoConfigCenter", builder.toString());
    }

    public String getServerConfigCacheVersion() {
        // Returns null when the oreo group has no data key, the default passed to Orange.
        return OrangeConfig.getInstance().getConfig(ORANGE_CENTER_OREO_GROUP, ORANGE_CENTER_OREO_DATA_KEY, null);
    }

    /**
     * Expires changed modules and caches required modules from a check update result.
     */
    protected void applyCheckUpdate(OreoCheckUpdateDO ocudo){
        if(ocudo == null){
            OreoLog.i("OreoConfigCenter", "Check update returned null result object");
            return;
        }
        // The current Orange version goes to the cache manager first, before any module is expired
        // or stored, whatever the outcome of those puts.
        OreoCacheManager.getInstance().updateLocalConfigCacheVersion(getServerConfigCacheVersion());
        OreoCacheManager mgr = OreoCacheManager.getInstance();

        if(ocudo.changeList != null && ocudo.changeList.length > 0){
            int expireCount = 0;

            StringBuilder expireModuleList = new StringBuilder();
            //prepare for the expire list!
            List<String> expireList = new ArrayList<>();
            boolean res = false;
            for(OreoChangeListItem item : ocudo.changeList){
                // Null or invalid items are skipped; every valid item joins the expire list even
                // when no cache entry exists for it.
                if(item == null || !item.isValid()) continue;
                expireList.add(item.moduleName);
                expireModuleList.append(item.moduleName).append(",");

                OreoEntity entity = mgr.getCacheEntity(item.moduleName);
                if(entity != null){
                    // Expiring marks the entry invalid and writes it back rather than deleting it.
                    entity.isValid = false;
                    res = mgr.putCacheEntry(item.moduleName, entity);
                }
                expireCount += res ? 1 : 0;
            }

            if(expireList.size() > 0){
                // Expired names are removed from the check list that the next check-update task
                // sends.
                mgr.delCheckEntityList(expireList);
                OreoStats.expireSuccess(null, "expire", expireList.size());
            }

            OreoLog.i("OreoConfigCenter", "Oreo check update expire " + expireCount + " items: " + expireModuleList.toString());
        }else {
            OreoLog.i("OreoConfigCenter", "Oreo check update expire nothing, changeList is empty.");
        }

        if(ocudo.requiredList != null && ocudo.requiredList.length > 0){
            int refreshCount = 0;

            StringBuilder refreshModuleList = new StringBuilder();
            //prepare for the require list!
            List<OreoCheckUpdateItem> requiredList = new ArrayList<>();
            // Each valid required module is stored as a fresh entity; only those whose put
            // succeeds join the check list, with the module's lastModifyTime, so failed puts are
            // left out of it.
            for(OreoModuleDO item : ocudo.requiredList){
                if(item == null || !item.isValid()) continue;
                OreoEntity entity = new OreoEntity();
                entity.mapFrom(item);

                boolean res = mgr.putCacheEntry(item.moduleName, entity);
                refreshCount += res ? 1 : 0;
                if(res){
                    OreoCheckUpdateItem addMe = new OreoCheckUpdateItem();
                    addMe.moduleName = item.moduleName;
                    addMe.lastModifyTime = item.lastModifyTime;
                    requiredList.add(addMe);

                    refreshModuleList.append(item.moduleName).append(",");
                }else{
                    OreoLog.e("OreoConfigCenter", "Oreo check update put require module: " + item.moduleName + " failed.");
                }
            }

            if(requiredList.size() > 0){
                mgr.addCheckEntityList(requiredList);
                OreoStats.preloadSuccess(null, "preload", requiredList.size());
            }

            OreoLog.i("OreoConfigCenter", "Oreo check update preload " + refreshCount + " items: " + refreshModuleList.toString());
        }else {
            OreoLog.i("OreoConfigCenter", "Oreo check update preload nothing, requireList is empty.");
        }
    }

    public void fetchOreoModule(String oreoName) {
        if (oreoName == null || oreoName.length() == 0) {
            OreoLog.w("OreoConfigCenter", "Cannot fetch a oreo module when provided empty oreo name. Discard.");
        } else {
            // A request for a name already in fetchTasks is merged: no new task starts, and its
            // caller relies on the sync listeners notified when the first task ends.
            IFetchModuleTask inFly = fetchTasks.get(oreoName);
            if (inFly == null) {
                IFetchModuleTask task = OreoRegistry.newFetchModuleTask();
                task.registerListener(fetchModuleState);
                // The task is entered in the map before execute so onTaskEnd can find and remove
                // it even if the task finishes synchronously.
                fetchTasks.put(oreoName, task);
                task.execute(oreoName);
            } else {
                OreoLog.i("OreoConfigCenter", "A same fetch module task is already in flight. Merge request of "+oreoName);
            }
        }
    }

    /**
     * Caches a fetched module and records it for later update checks.
     */
    protected void applyModule(final OreoModuleDO omdo) {
        // Null modules or empty module data are ignored, leaving both the cache and the check list
        // untouched.
        if(omdo == null || TextUtils.isEmpty(omdo.moduleData)){
            OreoLog.w("OreoConfigCenter", "Oreo fetch module received empty data.");
            return;
        }

        OreoEntity entity = new OreoEntity();
        entity.mapFrom(omdo);

        boolean res = OreoCacheManager.getInstance().putCacheEntry(entity.oreoName, entity);
        if(res){
            OreoLog.i("OreoConfigCenter", "Update local cache successfully. oreo name="+entity.oreoName);
        }else{
            OreoLog.i("OreoConfigCenter", "Update local cache failed. oreo name="+entity.oreoName);
        }

        // The check item is added whether or not the put succeeded, and the append runs later on
        // the pool, so it may land after this method returns.
        final OreoCheckUpdateItem item = new OreoCheckUpdateItem();
        item.moduleName = entity.oreoName;
        item.lastModifyTime = entity.lastModifyTime;

        OreoThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                OreoCacheManager.getInstance().addCheckEntityList(Collections.singletonList(item));
            }
        });
    }
}

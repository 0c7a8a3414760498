/*
 * Loads misc data entries keyed by group and key from a memory and disk cache, asking the network
 * only for entries whose last fetch is older than cacheTime. An asynchronous request runs in two
 * phases of a ParallelTask. The background step sorts the keys, registers the callback under a
 * request key built from them and, if no identical request is in flight, works out which keys to
 * fetch. The UI step then either sends the batch to MiscDataBusiness or answers from the cache.
 * Callbacks for the same sorted key set are pooled and answered together, and requestedKeys marks
 * a set as in flight until its request ends.
 */
package com.taobao.ju.android.common.miscdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.business.MiscDataBusiness;
import com.taobao.ju.android.common.miscdata.cache.IMiscDataCachePolicy;
import com.taobao.ju.android.common.miscdata.cache.MiscDataCache;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponseData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MiscDataLoader implements IMiscDataLoader {

    private Context context = null;

    /**
     * Pending callbacks per request key. A caller asking for a key set that is already in flight
     * joins this list instead of starting a new request, and the list is dropped after each
     * notify.
     */
    private HashMap<String, List<MiscDataCallback>> callbacksByKey = new HashMap<String, List<MiscDataCallback>>();

    /**
     * 当前正在请求的key
     */
    private List<String> requestedKeys = new ArrayList<String>();

    /**
     * Error code given to callbacks when the cache-only path finds no data.
     */
    private int lastErrorCode = 0;

    /**
     * 需要mock的miscdata列表
     */
    private List<String> mockList = null;

    private boolean mocked = false;

    /**
     * Minimum age in milliseconds before a key is fetched again; the constructor sets it to
     * 300000, which is 5 minutes.
     */
    private long cacheTime;

    private IMiscDataCachePolicy cachePolicy;

    /**
     * In-memory copy of per-key fetch times, backed by the preferences so the times survive
     * restarts.
     */
    private HashMap<String, Long> lastRequestTimes;

    private SharedPreferences preferences;

    public MiscDataLoader(Context context) {
        this.context = context;
        cacheTime = 1000 * 60 * 5;
        cachePolicy = new MiscDataCache(context);
        lastRequestTimes = new HashMap<String, Long>();
        // This file holds fetch times under each compound key plus the mocked_list and ismocked
        // settings; clearCache wipes all of them together.
        preferences = context.getSharedPreferences("miscdata",
                Context.MODE_PRIVATE);
    }

    @Override
    public void getMiscdata(MiscType type, boolean forceNetwork,
            MiscDataCallback callback) {
        // An invalid single type is ignored silently and no callback is made, unlike the array
        // form, which throws.
        if (null == type) {
            return;
        }
        String miscKey = type.getGroupName(), key = type.getKey();
        if (TextUtils.isEmpty(miscKey) || TextUtils.isEmpty(key)) {
            return;
        }
        ArrayList<MiscDataKey> list = new ArrayList<MiscDataKey>();
        list.add(new MiscDataKey(miscKey, key));
        requestMiscData(list, forceNetwork, callback);
    }

    @Override
    public void getMiscdata(MiscType[] types, boolean forceNetwork,
            MiscDataCallback callback) {
        // Null or empty arrays throw. Null or incomplete entries are skipped, and if none remain,
        // requestMiscData throws as well.
        if (types == null || types.length <= 0) {
            throw new IllegalArgumentException("the arguments can't be null");
        }
        ArrayList<MiscDataKey> list = new ArrayList<MiscDataKey>();
        for (int i = 0; i < types.length; i++) {
            MiscType type = types[i];
            if (null == type) {
                continue;
            }
            String group = type.getGroupName(), key = type.getKey();
            if (TextUtils.isEmpty(group) || TextUtils.isEmpty(key)) {
                continue;
            }
            list.add(new MiscDataKey(group, key));
        }
        requestMiscData(list, forceNetwork, callback);
    }

    @Override
    public MiscData getMiscdataSync(MiscType type, boolean forceNetwork) {
        if (null == type) {
            return null;
        }
        String miscKey = type.getGroupName(), key = type.getKey();
        if (TextUtils.isEmpty(miscKey) || TextUtils.isEmpty(key)) {
            return null;
        }
        ArrayList<MiscDataKey> list = new ArrayList<MiscDataKey>();
        list.add(new MiscDataKey(miscKey, key));
        // Answers from the cache alone and returns the first entry, or null on a miss.
        ArrayList<MiscData> data = getListFromCache(list);
        if (null != data && data.size() > 0) {
            MiscData ret = data.get(0);
            return ret;
        }
        return null;
    }

    @Override
    public List<MiscData> getMiscdataSync(MiscType[] types, boolean forceNetwork) {
        if (null == types || types.length == 0) {
            return null;
        }
        ArrayList<MiscDataKey> list = new ArrayList<MiscDataKey>();
        for (int i = 0; i < types.length; i++) {
            MiscType type = types[i];
            if (null == type) {
                continue;
            }
            String group = type.getGroupName(), key = type.getKey();
            if (TextUtils.isEmpty(group) || TextUtils.isEmpty(key)) {
                continue;
            }
            list.add(new MiscDataKey(group, key));
        }
        ArrayList<MiscData> ret = getListFromCache(list);
        return ret;
    }

    private void requestMiscData(final List<MiscDataKey> list,
            final boolean forceNetwork, final MiscDataCallback callback) {
        // An empty list reaches here when every given type was invalid.
        if (null == list || list.size() <= 0) {
            throw new IllegalArgumentException("userRequestList can't be null");
        }
        new ParallelTask() {
            @Override
            protected Object onDoAsync() throws GenericException {
                return doAsync();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                handleResult((RequestBatch) result);
            }

            @Override
            protected void onUIBefore() throws GenericException {

            }

            protected RequestBatch doAsync() throws GenericException {
                // Sorting in place makes the request key independent of caller order, so [b, a]
                // and [a, b] share callbacks and the in-flight mark. Later buildRequestKey(list)
                // calls rely on this same sorted order.
                sortByCompoundKey(list);
                String requestKey = buildRequestKey(list);
                // The callback is added before the in-flight check, so a duplicate request is
                // still answered by the request already running.
                addCallback(requestKey, callback);
                // Returns false when this key set is already in flight; doAsync then returns null
                // and the UI step does nothing.
                if (markRequesting(requestKey)) {
                    List<MiscDataKey> requests = null;
                    if (forceNetwork) {
                        // Copies the list so the mock filter's removals do not touch the caller's
                        // list. The key objects are shared, so fillTimestamps still sets t on
                        // them.
                        requests = new ArrayList<MiscDataKey>(list);
                    } else {
                        // Keeps only the keys whose last fetch is at least cacheTime old.
                        requests = filterExpired(list);
                    }
                    applyMockFilter(requests);
                    // Null when nothing is left to fetch, which sends the UI step down the cache
                    // path.
                    List<MiscDataKey> realRequest = fillTimestamps(requests);
                    String requestJson = null;
                    // If serialization fails, the JSON stays null and the batch is still returned.
                    try {
                        requestJson = JsonUtils.pojo2json(realRequest);
                    } catch (Exception e) {
                        Logger.e("DefaultMiscDataLoader", e);
                    }
                    RequestBatch batch = new RequestBatch();
                    batch.userRequestList = list;
                    batch.shouldRequestList = realRequest;
                    batch.requestJsonString = requestJson;
                    return batch;
                }

                return null;
            }

            protected void handleResult(RequestBatch batch)
                    throws GenericException {
                if (batch != null) {
                    // A null batch means another request owns this key set and will notify its
                    // callbacks.
                    if (batch.shouldRequestList != null
                            && batch.shouldRequestList.size() > 0) {
                        requestFromNetwork(batch);
                    } else { // 不需要请求网络的话,单独查询本地数据，并进行回调
                        Logger.d("DefaultMiscDataLoader",
                                "don't ask network, just use cache");
                        String compoundKey = buildRequestKey(list);
                        // Clears the in-flight mark first, since no network callback will do it on
                        // this path.
                        finishRequest(compoundKey);
                        ArrayList<MiscData> caches = getListFromCache(batch.userRequestList);
                        if (caches != null && caches.size() > 0) {
                            Logger.d("DefaultMiscDataLoader",
                                    "use cache on success");
                            // notifySuccess drops any cache entries that fail
                            // MiscDataUtil.isTimeValid before calling back.
                            notifySuccess(list, caches);
                        } else {
                            Logger.d("DefaultMiscDataLoader",
                                    "use cache on error");
                            notifyFailure(list, lastErrorCode);
                        }
                    }
                }

            }

        }.fire();
    }

    /**
     * Acts only in debug builds, with mocking on and a loaded mockList. It drops each request key
     * whose compound key is listed and removes that key's memory cache entry. mockList is filled
     * from preferences only by setMockList or getMockList.
     */
    private void applyMockFilter(List<MiscDataKey> requests) {
        if (!EnvConfig.isDebug) {
            return;
        }
        if (requests == null) {
            return;
        }
        if (!isMocked() || mockList == null) {
            return;
        }
        for (String mockKey : mockList) {
            for (int i = 0; i < requests.size(); i++) {
                MiscDataKey key = requests.get(i);
                if (key != null && key.compoundKey().equals(mockKey)) {
                    requests.remove(key);
                    cachePolicy.removeMemCache(mockKey);
                    Logger.d("DefaultMiscDataLoader", "remove compoundKey : "
                            + key.compoundKey());
                }
            }
        }
    }

    /**
     * 标记为“正在请求状态”
     * 
     * @param requestKey
     *            请求key,由miscdata的key拼接而成
     */
    private synchronized boolean markRequesting(String requestKey) {
        // True only for a non-empty key not already in requestedKeys. The check and the add happen
        // under one lock, so two threads cannot both claim the same key.
        boolean handled = false;
        if (!TextUtils.isEmpty(requestKey)) {
            if (!requestedKeys.contains(requestKey)) {
                requestedKeys.add(requestKey);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Null callbacks are stored too, and the notify methods skip them. An empty key registers
     * nothing.
     */
    private synchronized void addCallback(String requestKey, MiscDataCallback callback) {
        if (!TextUtils.isEmpty(requestKey)) {
            List<MiscDataCallback> callbacks = callbacksByKey.get(requestKey);
            if (callbacks == null) {
                callbacks = new ArrayList<MiscDataCallback>();
                callbacks.add(callback);
                callbacksByKey.put(requestKey, callbacks);
            } else {
                callbacks.add(callback);
            }
        }
    }

    /**
     * Sends the batch JSON. Every outcome notifies the whole callback group for userRequestList,
     * and onUITaskEnd clears the in-flight mark.
     */
    private void requestFromNetwork(final RequestBatch batch) {
        if (batch != null) {
            Logger.d("DefaultMiscDataLoader", "get data from network");
            MiscDataBusiness miscdataBusiness = new MiscDataBusiness(context,
                    null);
            miscdataBusiness.setConfigObject(batch);
            miscdataBusiness.getMiscdata(batch.requestJsonString,
                    new INetListener() {
                        @Override
                        public void onUIBefore(int code, Object object)
                                throws GenericException {
                        }

                        @Override
                        public void onException(int code, Object object,
                                GenericException e) {
                            notifyFailure(batch.userRequestList, code);
                        }

                        @Override
                        public void onSuccess(int code,
                                MtopResponse mtopResponse, BaseOutDo baseOutDo,
                                Object object) throws GenericException {
                            ArrayList<MiscData> all = null;
                            // Entries the server returned; null when the response carries no data.
                            ArrayList<MiscData> fromNets = extractModels(baseOutDo);
                            // Fills in from the cache any requested keys that the network did not
                            // return.
                            ArrayList<MiscData> fromCaches = resolveFromCache(
                                    batch.userRequestList, fromNets);
                            // 缓存最新的数据
                            putToCache(fromNets);
                            // 标记数据的来源，方便上层做一些辅助判断
                            markFromNet(fromNets);
                            markFromCache(fromCaches);
                            // putToCache already took its copy, so appending the cache entries
                            // here does not write them back to the cache.
                            if (null != fromNets) {
                                fromNets.addAll(fromCaches);
                                all = fromNets;
                            } else {
                                all = fromCaches;
                            }
                            // Success needs at least one entry from either source. Only then are
                            // fetch times saved, so a failed fetch is retried on the next call.
                            boolean success = (batch.userRequestList != null
                                    && all != null && all.size() > 0);
                            if (success) {
                                notifySuccess(batch.userRequestList, all);
                                // Times are saved only for the keys actually fetched, not for keys
                                // answered from the cache.
                                saveRequestTimes((ArrayList<MiscDataKey>) batch.shouldRequestList);
                            } else {
                                notifyFailure(batch.userRequestList, code);
                            }
                        }

                        @Override
                        public void onError(int code,
                                MtopResponse mtopResponse, Object object)
                                throws GenericException {
                            notifyFailure(batch.userRequestList, code);
                        }

                        @Override
                        public void onUITaskEnd(int code, Object object)
                                throws GenericException {
                            // Clears the in-flight mark for this key set so the next identical
                            // request can go out.
                            String compoundKey = buildRequestKey(batch.userRequestList);
                            finishRequest(compoundKey);
                        }
                    });
        }
    }

    /**
     * 标记数据为缓存数据
     */
    private void markFromCache(ArrayList<MiscData> datas) {
        if (null == datas || datas.size() == 0) {
            return;
        }
        for (MiscData data : datas) {
            data.fromNet = false;
        }
    }

    /**
     * 标记数据为从网络下来的数据
     */
    private void markFromNet(ArrayList<MiscData> datas) {
        if (null == datas || datas.size() == 0) {
            return;
        }
        for (MiscData data : datas) {
            data.fromNet = true;
        }
    }

    /**
     * Takes the same lock as markRequesting.
     */
    private synchronized void finishRequest(String compoundKey) {
        requestedKeys.remove(compoundKey);
    }

    /**
     * 保存miscdata到内存和本地缓存
     */
    @SuppressWarnings("unchecked")
    private void putToCache(ArrayList<MiscData> list) {
        // Puts the entries in memory at once, then persists them with putList on a background
        // task.
        if (list != null && list.size() > 0) {
            ArrayList<MiscData> realCache = new ArrayList<MiscData>(
                    (ArrayList<MiscData>) list.clone());
            final ArrayList<MiscData> copy = realCache;
            // 快速将cache放到内存里备用
            cachePolicy.putMemCache(copy);
            new ParallelTask() {
                @Override
                protected Object onDoAsync() throws GenericException {
                    return doAsync();
                }

                @Override
                protected void onUIAfter(Object result) throws GenericException {
                    handleResult((Void) result);
                }

                @Override
                protected void onUIBefore() throws GenericException {

                }

                protected Void doAsync() throws GenericException {
                    cachePolicy.putList(copy);
                    return null;
                }

                protected void handleResult(Void result)
                        throws GenericException {

                }
            }.fire();
        }
    }

    /**
     * Stamps every fetched compound key with the same server time, both in memory and in
     * preferences; commit writes synchronously.
     */
    private synchronized void saveRequestTimes(ArrayList<MiscDataKey> list) {
        if (null != list && list.size() > 0) {
            Long time = ServerTimeSynchronizer.getLocalServTime();
            SharedPreferences.Editor editor = preferences.edit();
            for (int i = 0; i < list.size(); i++) {
                lastRequestTimes.put(list.get(i).compoundKey(), time);
                editor.putLong(list.get(i).compoundKey(), time);
            }
            editor.commit();
        }
    }

    /**
     * Returns null when there are no requests. With network data, each requested key not matched
     * by both group and key is looked up on its own; with no network data, the whole list comes
     * from the cache.
     */
    private ArrayList<MiscData> resolveFromCache(List<MiscDataKey> userRequests,
            ArrayList<MiscData> alreadyNetSources) {
        ArrayList<MiscData> reals = null;
        if (userRequests != null && userRequests.size() > 0) {
            reals = new ArrayList<MiscData>();
            if (alreadyNetSources != null && alreadyNetSources.size() > 0) {
                for (MiscDataKey key : userRequests) {
                    boolean needCheckCache = true;
                    for (int i = 0; i < alreadyNetSources.size(); i++) {
                        MiscData data = alreadyNetSources.get(i);
                        if (key.group.equals(data.groupName)
                                && key.key.equals(data.dataKey)) {
                            needCheckCache = false;
                            break;
                        }
                    }
                    if (needCheckCache) {
                        MiscData fromCache = getFromCache(key);
                        if (null != fromCache) {
                            reals.add(fromCache);
                        }
                    }
                }
            } else {
                reals = getListFromCache(userRequests);
            }
        }
        return reals;
    }

    /**
     * 从缓存获取数据
     */
    private MiscData getFromCache(MiscDataKey key) {
        MiscData data = cachePolicy.get(key);
        return data;
    }

    private ArrayList<MiscData> getListFromCache(List<MiscDataKey> keys) {
        return cachePolicy.getList(keys);
    }

    /**
     * Casts the data to MtopJuConfigMiscdataGetsResponseData and returns its model list, which may be null.
     */
    private ArrayList<MiscData> extractModels(BaseOutDo base) {
        if (base != null && base.getData() != null) {
            MtopJuConfigMiscdataGetsResponseData miscdata = (MtopJuConfigMiscdataGetsResponseData) base.getData();
            return miscdata.model;
        }
        return null;
    }

    /**
     * Copies t from each key's cached entry, if there is one, into the key itself; keys without a
     * cached entry keep their t. Returns null for an empty list.
     */
    private List<MiscDataKey> fillTimestamps(List<MiscDataKey> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            list.set(i, fillTimestamp(list.get(i)));
        }
        return list;
    }

    private MiscDataKey fillTimestamp(MiscDataKey key) {
        MiscData data = cachePolicy.get(key);
        if (data != null) {
            key.t = data.t;
        }
        return key;
    }

    /**
     * 设置数据的缓存时间
     */
    @Override
    public void setCacheTime(long miliseconds) {
        cacheTime = miliseconds;
    }

    @Override
    public long getCacheTime() {
        return cacheTime;
    }

    @Override
    public void clearCache() {
        cachePolicy.removeAllCache();
        lastRequestTimes.clear();
        // The same preferences file holds the mock settings, so clearing it also resets
        // mocked_list and ismocked.
        if (preferences != null) {
            preferences.edit().clear().commit();
        }
    }

    @Override
    public void setMockList(List<String> list) {
        // A null list is kept in memory only and the stored set is left as it was. The HashSet
        // drops duplicates and order.
        mockList = list;
        if (mockList != null) {
            Set<String> set = new HashSet<String>(mockList);
            preferences.edit().putStringSet("mocked_list", set).apply();
        }
    }

    @Override
    public List<String> getMockList() {
        // Loads from preferences while the field is still null.
        if (mockList == null) {
            Set<String> set = preferences.getStringSet("mocked_list", null);
            if (set != null) {
                mockList = new ArrayList<String>(set);
            }
        }
        return mockList;
    }

    @Override
    public void setMocked(boolean isMock) {
        mocked = isMock;
        preferences.edit().putBoolean("ismocked", mocked).apply();
    }

    @Override
    public boolean isMocked() {
        // Reads the stored flag only while the field is false; once true, it stays true until
        // setMocked(false).
        if (!mocked) {
            mocked = preferences.getBoolean("ismocked", false);
        }
        return mocked;
    }

    /**
     * 通过参数，创建查询key
     */
    private String buildRequestKey(List<MiscDataKey> list) {
        // Concatenates compound keys in list order and returns null for a null or empty list.
        // Callers pass the sorted list so the result matches the key used at registration.
        String userRequestKey = null;
        if (list != null && list.size() > 0) {
            userRequestKey = "";
            for (int i = 0; i < list.size(); i++) {
                userRequestKey += list.get(i).compoundKey();
            }
        }
        return userRequestKey;
    }

    private void sortByCompoundKey(List<MiscDataKey> list) {
        Collections.sort(list, new Comparator<MiscDataKey>() {

            @Override
            public int compare(MiscDataKey f1, MiscDataKey f2) {
                return f1.compoundKey().compareTo(f2.compoundKey());
            }
        });
    }

    /**
     * Example with cacheTime 300000: a key last fetched at 1000000 is skipped at time 1250000,
     * being only 250000 old, and kept at 1300000. A key never fetched reads 0 from preferences, so
     * it passes once the server time reaches cacheTime.
     */
    private synchronized List<MiscDataKey> filterExpired(List<MiscDataKey> list) {
        List<MiscDataKey> reals = new ArrayList<MiscDataKey>();
        if (list == null || list.size() == 0) {
            return null;
        }
        Long currentTime = ServerTimeSynchronizer.getLocalServTime();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).compoundKey();
            Long lastTime = lastRequestTimes.get(key);
            if (lastTime == null) {
                lastTime = preferences.getLong(key, 0);
            }
            if (currentTime - lastTime >= cacheTime) {
                reals.add(list.get(i));
            }
        }
        return reals;
    }

    private synchronized void notifySuccess(List<MiscDataKey> userRequestList,
            ArrayList<MiscData> result) {
        // Removes time-invalid entries from result in place, then calls each non-null callback.
        // Afterwards it drops the group, so later results for this key find no callbacks.
        String userRequestKey = buildRequestKey(userRequestList);
        List<MiscDataCallback> callback = callbacksByKey.get(userRequestKey);
        if (result != null) {
            Iterator<MiscData> iterator = result.iterator();
            while (iterator.hasNext()) {
                MiscData data = iterator.next();
                if (!MiscDataUtil.isTimeValid(data)) {
                    iterator.remove();
                }
            }
        }
        if (callback != null && callback.size() > 0) {
            for (int i = 0; i < callback.size(); i++) {
                MiscDataCallback c = callback.get(i);
                if (null != c) {
                    c.onSuccess(result);
                }
            }
        }
        removeCallbacks(userRequestKey);
    }

    private synchronized void notifyFailure(List<MiscDataKey> userRequestList,
            int errorCode) {
        // Uses the same group lookup as notifySuccess; a missing callback list is tolerated.
        String userRequestKey = buildRequestKey(userRequestList);
        List<MiscDataCallback> callback = callbacksByKey.get(userRequestKey);
        if (callback != null && callback.size() > 0) {
            for (int i = 0; i < callback.size(); i++) {
                MiscDataCallback c = callback.get(i);
                if (null != c) {
                    c.onFail(errorCode);
                }
            }
        }
        removeCallbacks(userRequestKey);
    }

    /**
     * Called only from the synchronized notify methods, which hold the lock for it.
     */
    private void removeCallbacks(String key) {
        callbacksByKey.remove(key);
    }
}

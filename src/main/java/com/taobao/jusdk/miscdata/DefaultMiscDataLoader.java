/*
 * Loads misc data entries, each named by a group and a key, and refreshes only the ones that have
 * gone stale. Each public get call becomes a RequestTask, which sorts the keys and joins them into
 * one request key. The task registers the caller's callbacks under that key and claims the key in
 * pendingKeys, so only one fetch per key set runs at a time. Keys whose last fetch time, taken
 * from memory or else from the "miscdata" preferences, is older than cacheTime are sent through
 * MiscDataBusiness. NetCallback then decodes and persists the response, merges it with cached
 * entries and calls notifySuccess or notifyFailure, which fire and drop every callback under that
 * key.
 */
package com.taobao.jusdk.miscdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.akita.util.Log;
import com.taobao.jusdk.miscdata.cache.IMiscDataCachePolicy;
import com.taobao.jusdk.miscdata.cache.MiscDataCache;
import com.taobao.jusdk.model.MiscData;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import api.mtop.ju.config.miscdata.gets.MiscDataList;
import api.mtop.ju.service.MiscDataBusiness;
import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The callback maps, pendingKeys and the fetch times are shared between request tasks and network
 * callbacks, so the methods that register, claim, notify and check times are synchronized on the
 * loader.
 */
public class DefaultMiscDataLoader implements IMiscDataLoader {

    private Context context = null;

    /**
     * Freshness window in milliseconds. filterStale skips a key while the time since its last
     * recorded fetch is below this value.
     */
    private long cacheTime;

    /**
     * Holds the MiscData entries themselves; lastFetchTimes and prefs only decide whether a key
     * goes to the network.
     */
    IMiscDataCachePolicy cachePolicy;

    /**
     * Maps a compound key to the server-synchronised time of its last successful fetch. It mirrors
     * prefs in memory; onDestroy clears it while prefs survive, so filterStale falls back to
     * prefs.
     */
    private HashMap<String, Long> lastFetchTimes;

    /**
     * Keyed by buildRequestKey's string, so callers asking for the same key set in any order share
     * one list and one notification.
     */
    private HashMap<String, List<MiscDataCallback>> dataCallbacks = new HashMap<String, List<MiscDataCallback>>();

    private HashMap<String, List<ParseCallback>> typedCallbacks = new HashMap<String, List<ParseCallback>>();

    /**
     * Request keys with a fetch in progress. A second caller for the same key set only adds its
     * callback and waits for the first fetch.
     */
    private List<String> pendingKeys = new ArrayList<String>();

    private SharedPreferences prefs;

    /**
     * Used by RequestTask as the failure code when a cache-only answer finds nothing. This class
     * never changes it from 0.
     */
    int errorCode = 0;

    /**
     * The context must be non-null, because the constructor opens the "miscdata" preferences
     * through it.
     */
    public DefaultMiscDataLoader(Context context) {
        this.context = context;

        //init cachetime, 5 minutes by default.
        cacheTime = 5 * 60 * 1000;

        //init cache policy
        cachePolicy = new MiscDataCache(context);

        //init lastFetchTime
        lastFetchTimes = new HashMap<String, Long>();

        //init preference
        prefs = context.getSharedPreferences("miscdata", Context.MODE_PRIVATE);
    }

    @Override
    public void getMiscdata(String group, String key, boolean forceRequest, MiscDataCallback callback) {
        List<MiscKey> miscKeytmps = new ArrayList<MiscKey>();
        miscKeytmps.add(new MiscKey(group, key));
        requestData(miscKeytmps, forceRequest, callback, null, null);
    }

    @Override
    public void getMiscdata(IMiscType type, boolean forceRequest, MiscDataCallback callback) {
        String groupName = type.getGroupName();
        String key = type.getKey();
        getMiscdata(groupName, key, forceRequest, callback);
    }

    @Override
    public void getMiscdata(List<MiscKey> miscKeyList, boolean forceRequest, MiscDataCallback callback) {
        requestData(miscKeyList, forceRequest, callback, null, null);
    }

    @Override
    public MiscData getMiscdataSync(String group, String key, boolean forceRequest) {
        ArrayList<MiscKey> userLists = new ArrayList<MiscKey>();
        userLists.add(new MiscKey(group, key));
        ArrayList<MiscData> returnList = getCachedList(userLists);
        requestData(userLists, forceRequest, null, null, null);
        if (returnList != null && returnList.size() > 0) {
            return returnList.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<MiscData> getMiscdataSync(IMiscType[] miscTypesList, boolean forceRequest/*not used*/) {
        ArrayList<MiscData> returnList = null;
        if (miscTypesList != null && miscTypesList.length != 0) {
            ArrayList<MiscKey> usrKeys = new ArrayList<MiscKey>();
            //transfer to miscKeys.
            for (int i = 0; i < miscTypesList.length; i++) {
                usrKeys.add(new MiscKey(miscTypesList[i].getGroupName(), miscTypesList[i].getKey()));
            }
            returnList = getCachedList(usrKeys);

            //sanity check,make sure each elements are cached data.
            if (returnList != null && returnList.size() == miscTypesList.length) {

            } else {
                //eliminate all elements if no all miscTypesList is cached.
                returnList = null;
            }

        }
        return returnList;
    }

    @Override
    public List<MiscData> getMiscdataSync(List<IMiscType> miscTypesList, boolean forceRequest/*not used*/) {
        ArrayList<MiscData> returnList = null;
        if (miscTypesList != null && miscTypesList.size() != 0) {
            ArrayList<MiscKey> usrKeys = new ArrayList<MiscKey>();
            //transfer to miscKeys.
            for (int i = 0; i < miscTypesList.size(); i++) {
                usrKeys.add(new MiscKey(miscTypesList.get(i).getGroupName(), miscTypesList.get(i).getKey()));
            }
            returnList = getCachedList(usrKeys);

            //sanity check,make sure each elements are cached data.
            if (returnList != null && returnList.size() == miscTypesList.size()) {

            } else {
                //eliminate all elements if no all miscTypesList is cached.
                returnList = null;
            }

        }
        return returnList;
    }

    @Override
    public void getMiscDataWithPreDispatched(IMiscType type, boolean forceRequest, ParseCallback callback) {

        String group = type.getGroupName();
        String key = type.getKey();
        //do the request here
        MiscKey miscKeytmp = new MiscKey(group, key);
        ArrayList<MiscKey> miscKeytmps = new ArrayList<MiscKey>();
        miscKeytmps.add(miscKeytmp);
        requestData(miscKeytmps, forceRequest, null, callback, type);

    }

    /**
     * A null or empty list fails here with IllegalArgumentException before any task or callback is
     * registered.
     */
    private void requestData(List<MiscKey> userRequestList, boolean forceRequest, MiscDataCallback callback,
                             ParseCallback typedCallback, IMiscType type) {

        if (userRequestList != null && userRequestList.size() > 0) {
            RequestTask task = new RequestTask(this, userRequestList, callback, typedCallback, type, forceRequest);
            task.fire();
        } else {
            throw new IllegalArgumentException("userRequestList can't be null");
        }
    }

    /**
     * Returns true only for a non-empty key that is not already pending; only the task that gets
     * true builds a MiscDataRequest.
     */
    synchronized boolean addPendingKey(String requestKey) {
        boolean res = false;
        if (!TextUtils.isEmpty(requestKey)) {
            if (!pendingKeys.contains(requestKey)) {
                pendingKeys.add(requestKey);
                res = true;
            }
        }
        return res;
    }

    /**
     * Called by NetCallback.onUITaskEnd after a network fetch, or directly by RequestTask when it
     * answers from cache.
     */
    synchronized void removePendingKey(String requestKey) {
        pendingKeys.remove(requestKey);
    }

    /**
     * A null callback, as passed by the sync getters, is still stored; the notify methods skip
     * null entries.
     */
    synchronized void addCallback(String requestKey, MiscDataCallback callback) {

        if (!TextUtils.isEmpty(requestKey)) {
            List<MiscDataCallback> callbacks = dataCallbacks.get(requestKey);
            if (callbacks == null) {
                callbacks = new ArrayList<MiscDataCallback>();
                callbacks.add(callback);
                dataCallbacks.put(requestKey, callbacks);
            } else {
                callbacks.add(callback);
            }
        }
    }

    /**
     * Stamps the type onto the callback so notifySuccess can read its data class. Nothing is
     * stored unless the key, callback and type are all present.
     */
    final synchronized void addTypedCallback(String requestKey, ParseCallback typedCallback, IMiscType type) {

        if (!TextUtils.isEmpty(requestKey) && typedCallback != null && type != null) {
            typedCallback.setType(type);

            List<ParseCallback> callbacks = typedCallbacks.get(requestKey);
            if (callbacks == null) {
                callbacks = new ArrayList<ParseCallback>();
                callbacks.add(typedCallback);
                typedCallbacks.put(requestKey, callbacks);
            } else {
                callbacks.add(typedCallback);
            }
        }
    }

    /**
     * The request rides on the business object as its config object, so NetCallback can read the
     * user and sent key lists when the response arrives.
     */
    void requestFromNetwork(MiscDataRequest miscDataRequest) {
        Log.d("DefaultMiscDataLoader", "get data from network");
        MiscDataBusiness miscDataBusiness = new MiscDataBusiness(this.context, null);
        miscDataBusiness.setConfigObject(miscDataRequest);
        miscDataBusiness.getMiscdata(miscDataRequest.getRequestJsonString(), new NetCallback(this, miscDataBusiness));
    }

    /**
     * Writes entries asynchronously through CachePutTask; a null or empty list writes nothing.
     */
    void persistList(ArrayList<MiscData> misDataList) {
        if (misDataList != null && misDataList.size() > 0) {
            CachePutTask task = new CachePutTask(this, misDataList);
            task.fire();
        }
    }

    /**
     * Every key in the list gets the same timestamp, both in memory and in prefs; apply() writes
     * prefs asynchronously.
     */
    synchronized void recordFetchTimes(ArrayList<MiscKey> requestList) {
        if (requestList != null && requestList.size() > 0) {

            Long timestamp = ServerTimeSynchronizer.getLocalServTime();
            SharedPreferences.Editor editor = prefs.edit();
            for (int i = 0; i < requestList.size(); i++) {
                lastFetchTimes.put(requestList.get(i).compoundKey(), timestamp);
                editor.putLong(requestList.get(i).compoundKey(), timestamp);
            }
            editor.apply();
        }
    }

    /**
     * Despite its name, missedList holds the decoded response. The method returns cached entries
     * for requested keys the response did not include, e.g. request a_x and b_y with a response
     * holding only a_x returns b_y's cached entry. With no response entries it returns the cache
     * for the whole request.
     */
    ArrayList<MiscData> resolveFromCache(List<MiscKey> requestList, ArrayList<MiscData> missedList) {
        ArrayList<MiscData> fromCacheList = null;
        if (requestList != null && requestList.size() > 0) {
            fromCacheList = new ArrayList<MiscData>();

            if (missedList != null && missedList.size() > 0) {
                for (MiscKey key : requestList) {
                    boolean missed = true;
                    for (int i = 0; i < missedList.size(); i++) {
                        MiscData data = missedList.get(i);
                        if (key.group.equals(data.groupName) && key.key.equals(data.dataKey)) {
                            missed = false;
                            break;
                        }
                    }

                    if (missed) {
                        // A key the cache also lacks is left out, so the merged result can be
                        // shorter than the request.
                        MiscData data = getCachedData(key);
                        if (data != null) {
                            fromCacheList.add(data);
                        }
                    }
                }
            } else {
                fromCacheList = getCachedList(requestList);
            }
        }

        return fromCacheList;
    }

    private MiscData getCachedData(MiscKey key) {
        return cachePolicy.get(key);
    }

    ArrayList<MiscData> getCachedList(List<MiscKey> requestList) {
        return cachePolicy.getList(requestList);
    }

    /**
     * Returns null when the response or its data is missing; otherwise the data is cast to
     * MiscDataList and its model list is decoded.
     */
    ArrayList<MiscData> extractResponseData(BaseOutDo baseOutDo) {
        return baseOutDo != null && baseOutDo.getData() != null ? decodeAll(((MiscDataList) baseOutDo.getData()).model)
                : null;
    }

    /**
     * Works in place on the response list and returns that same instance; an entry whose dataValue
     * is null is replaced by null.
     */
    private ArrayList<MiscData> decodeAll(ArrayList<MiscData> rawList) {
        ArrayList<MiscData> miscDataList = null;
        if (rawList != null && rawList.size() > 0) {
            miscDataList = rawList;
            for (int i = 0; i < miscDataList.size(); i++) {
                miscDataList.set(i, decodeValue(miscDataList.get(i)));
            }
        }
        return miscDataList;
    }

    /**
     * URL-decodes dataValue as UTF-8, so "a%20b" becomes "a b". A malformed escape throws
     * IllegalArgumentException, which is caught, and the raw value is kept.
     */
    private MiscData decodeValue(MiscData data) {
        MiscData ret = null;
        if (data != null && data.dataValue != null) {
            String retValue = null;
            try {
                retValue = URLDecoder.decode(data.dataValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (retValue != null) {
                data.dataValue = retValue;
            }
            ret = data;
        }
        return ret;
    }

    /**
     * Mutates the list in place. Under forceRequest this list is the caller's own list, so its
     * keys gain t values too.
     */
    List<MiscKey> fillDataTypes(List<MiscKey> requestList) {
        List<MiscKey> filledList = null;
        if (requestList != null && requestList.size() > 0) {
            filledList = requestList;
            for (int i = 0; i < filledList.size(); i++) {
                filledList.set(i, fillDataType(filledList.get(i)));
            }
        }
        return filledList;
    }

    /**
     * Copies the cached entry's t onto the key so the request JSON carries it; t is left unchanged
     * when nothing is cached.
     */
    private MiscKey fillDataType(MiscKey key) {
        MiscData data = cachePolicy.get(key);
        if (data != null) {
            key.t = data.t;
        }
        return key;
    }

    @Override
    public void setCacheTime(long time) {
        cacheTime = time;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Clears the entry cache and in-memory times but not prefs, so persisted fetch times still
     * count in filterStale afterwards.
     */
    @Override
    public void onDestroy() {
        cachePolicy.clear();
        lastFetchTimes.clear();
    }

    @Override
    public void clearAllCache() {
        // Also clears prefs with a blocking commit, so every key reads a last fetch of 0 and
        // becomes stale.
        cachePolicy.removeAllCache();
        lastFetchTimes.clear();
        if (prefs != null)
            prefs.edit().clear().commit();
    }


    /**
     * build request key
     * @param userRequestList
     * @return
     */
    String buildRequestKey(List<MiscKey> userRequestList) {
        // Concatenates compound keys with no separator, e.g. [a_x, b_y] gives "a_xb_y". It relies
        // on sortKeys having run first so that equal sets match; an empty or null list gives null.
        String ret = null;
        if (userRequestList != null && userRequestList.size() > 0) {
            ret = "";
            for (int i = 0; i < userRequestList.size(); i++) {
                ret += userRequestList.get(i).compoundKey();
            }

        }
        return ret;
    }

    /**
     * sort the user request list
     */
    final void sortKeys(List<MiscKey> userRequestList) {
        // Sorts the caller's list in place by compound key.
        Collections.sort(userRequestList, new KeyComparator(this));
    }

    /**
     * filter any data which is not out of date
     */
    final synchronized List<MiscKey> filterStale(List<MiscKey> userRequestList) {

        // A key with no recorded time reads 0 from prefs, so it counts as stale. Example:
        // cacheTime 300000, lastFetch 1000, now 200000: 199000 < 300000, so the key is skipped.
        List<MiscKey> retList = new ArrayList<MiscKey>();

        long now = ServerTimeSynchronizer.getLocalServTime();
        for (int i = 0; i < userRequestList.size(); i++) {
            String compoundKey = userRequestList.get(i).compoundKey();
            Long lastFetch = lastFetchTimes.get(compoundKey);

            if (lastFetch == null) {
                lastFetch = prefs.getLong(compoundKey, 0);
            }

            if (now - lastFetch >= cacheTime) {
                retList.add(userRequestList.get(i));
            }
        }

        return retList;

    }

    /**
     * Each registration fires once, because the callbacks are removed afterwards. When typed
     * callbacks exist, results must be non-empty, since only results.get(0) is parsed, and each
     * callback gets that value as its own type's class.
     */
    final synchronized void notifySuccess(List<MiscKey> userRequestList, ArrayList<MiscData> results) {

        String requestKey = buildRequestKey(userRequestList);

        // executes all callback & listener method
        List<MiscDataCallback> callbacks = dataCallbacks.get(requestKey);

        if (callbacks != null && callbacks.size() > 0) {
            for (int i = 0; i < callbacks.size(); i++) {
                MiscDataCallback callback = callbacks.get(i);
                if (callback != null) {
                    callback.onSuccess(results);
                }
            }
        }

        // execute parse callback;
        List<ParseCallback> typedCallbackList = typedCallbacks.get(requestKey);
        if (typedCallbackList != null && typedCallbackList.size() > 0) {
            MiscData misdata = results.get(0);

            for (int i = 0; i < typedCallbackList.size(); i++) {
                ParseCallback callback = typedCallbackList.get(i);
                if (callback != null) {
                    MiscDataParser.parseData(misdata.dataValue, callback.getType().getDataClz(), callback);
                }
            }

        }

        removeCallbacks(requestKey);

    }

    /**
     * errorCode is whatever the caller passes; NetCallback passes its request id.
     */
    synchronized void notifyFailure(List<MiscKey> userRequestList, int errorCode) {

        String requestKey = buildRequestKey(userRequestList);
        // executes all callback & listener method
        List<MiscDataCallback> callbacks = dataCallbacks.get(requestKey);
        if (callbacks != null && callbacks.size() > 0) {
            for (int i = 0; i < callbacks.size(); i++) {
                MiscDataCallback callback = callbacks.get(i);
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        }

        List<ParseCallback> typedCallbackList = typedCallbacks.get(requestKey);
        if (typedCallbackList != null && typedCallbackList.size() > 0) {

            for (int i = 0; i < typedCallbackList.size(); i++) {
                ParseCallback callback = typedCallbackList.get(i);
                if (callback != null) {
                    callback.onFail();
                }
            }

        }

        removeCallbacks(requestKey);

    }

    /**
     * Runs only from the synchronized notify methods, which is why it needs no lock of its own.
     */
    private void removeCallbacks(String requestKey) {
        dataCallbacks.remove(requestKey);
        typedCallbacks.remove(requestKey);
    }
}

package com.taobao.jusdk.miscdata;

import android.content.Context;

import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide facade; every call goes to one DefaultMiscDataLoader.
 */
public class MiscDataManager {

    private static MiscDataManager instance = null;
    private final Context context;

    private IMiscDataLoader loader;

    private MiscDataManager(Context context) {
        this.context = context;
        loader = new DefaultMiscDataLoader(context);
    }

    /**
     * Keeps the Context from the first call; later Context arguments are ignored.
     */
    public static MiscDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new MiscDataManager(context);
        }
        return instance;
    }

    /**
     * get misc data from remote website
     */
    public void getMiscdata(String group, String key, boolean forceRequest, MiscDataCallback callback) {
        loader.getMiscdata(group, key, forceRequest, callback);
    }

    public void getMiscdata(IMiscType miscKey, boolean forceRequest, MiscDataCallback callback) {
        loader.getMiscdata(miscKey,forceRequest, callback);
    }

    /**
     * get misc data with special misc data fetch info list & default cache time.
     *
     * @param miscTypesList  misc data fetchInfo Array.
     */
    public void getMiscdata(IMiscType[] miscTypesList, boolean forceRequest, MiscDataCallback callback) {
        // Null elements are skipped. If all of them are null, the loader receives an empty list
        // and throws IllegalArgumentException.
        if (miscTypesList != null && miscTypesList.length > 0) {

            List<MiscKey> miscKeys = new ArrayList<MiscKey>();
            for (int i = 0; i < miscTypesList.length; i++) {
                IMiscType miscKey = miscTypesList[i];
                if (miscKey != null) {
                    miscKeys.add(new MiscKey(miscKey.getGroupName(), miscKey.getKey()));
                }
            }

            loader.getMiscdata(miscKeys, forceRequest, callback);
        } else {
            throw new IllegalArgumentException("miscTypesList can't be null");
        }
    }

    /**
     * get misc data with special misc data fetch info & default cache time.
     *
     * @param miscInfo key: group, value: key
     */
    public void getMiscdata(Map<String, String> miscInfo, boolean forceRequest, MiscDataCallback callback) {
        // A null or empty map does nothing, and no callback fires. A map holds one key per group,
        // so two keys of the same group need separate calls.
        if (miscInfo != null && miscInfo.size() > 0) {
            List<MiscKey> miscKeys = new ArrayList<MiscKey>();

            Iterator<Map.Entry<String, String>> iter = miscInfo.entrySet()
                    .iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter
                        .next();
                miscKeys.add(new MiscKey(entry.getKey(), entry.getValue()));
            }

            loader.getMiscdata(miscKeys, forceRequest, callback);
        }
    }

    /**
     * same as method getMiscdataSync(String group, String key, boolean forceRequest),
     * using miscType instead, see <code>IMiscType</code>
     *
     * @param miscType    misc data type
     * @param forceRequest if true, will ignore cache
     * @return MiscData
     */
    public MiscData getMiscdataSync(IMiscType miscType, boolean forceRequest) {
        // miscType must not be null. Returns the cached value, and also fires a request that
        // refreshes the cache for later calls.
        String group = miscType.getGroupName();
        String key = miscType.getKey();
        return loader.getMiscdataSync(group, key, forceRequest);
    }

    /**
     * synchronized interface for MisaData fetching
     *
     * @param group
     * @param key
     * @param forceRequest
     * @return
     */
    public MiscData getMiscdataSync(String group, String key, boolean forceRequest) {
        return loader.getMiscdataSync(group, key, forceRequest);
    }

    /**
     * same as method synchronized Method:getMiscdataSync(String group, String key, boolean forceRequest),
     * using miscTypesList instead, see <code>IMiscType</code>
     *
     * @param miscTypesList misc data type Array
     * @param forceRequest if true, will ignore cache
     * @return List<MiscData>
     */
    public List<MiscData> getMiscdataSync(IMiscType[] miscTypesList, boolean forceRequest) {
        // Cache only: the default loader ignores forceRequest and returns null unless every type
        // is cached.
        return loader.getMiscdataSync(miscTypesList, forceRequest);
    }

    /**
     * same as method synchronized Method:getMiscdataSync(String group, String key, boolean forceRequest),
     * using miscTypesList instead, see <code>IMiscType</code>
     *
     * @param miscTypesList  misc data type List.
     * @param forceRequest if true, will ignore cache
     * @return List<MiscData>
     */
    public List<MiscData> getMiscdataSync(List<IMiscType> miscTypesList, boolean forceRequest) {
        return loader.getMiscdataSync(miscTypesList, forceRequest);
    }

    /**
     * how long cache data will be invalid from current time, default max cache time is 300000 ms = 5min
     *
     * @param time
     */
    public void setCacheTime(long time) {
        // Applies to later staleness checks; 0 or less sends every request to the network.
        loader.setCacheTime(time);
    }

    /**
     * get max cache time for misc data
     *
     * @return
     */
    public long getCacheTime() {
        return loader.getCacheTime();
    }

    /**
     * will be called when application exist or misc data is not needed
     */
    public void onDestroy() {
        // Persisted fetch times survive this call, so keys fetched within the cache time are not
        // requested again.
        loader.onDestroy();
    }

    /**
     * clear local cache for misc data
     */
    public void clearAllCache() {
        // Also clears fetch times, so the next request fetches every key.
        loader.clearAllCache();
    }

    /**
     * parse MiscData value into specific class and deliver it to the callback.
     *
     * @param data
     * @param clazz
     * @param callback
     */
    public void parseData(MiscData data, Class<?> clazz, ParseCallback callback) {
        // data must not be null.
        parseData(data.dataValue, clazz, callback);
    }

    /**
     * parse json value into specific class and deliver it to the callback.
     * json's format should follow clz's properties format.
     *
     * @param json
     * @param clazz
     * @param callback
     */
    public void parseData(String json, Class<?> clazz, ParseCallback callback) {
        // A null clazz throws IllegalArgumentException; a parse failure calls callback.onFail().
        MiscDataParser.parseData(json, clazz, callback);
    }

    /**
     * request misc data of the given type and deliver the parsed value to the callback.
     *
     * @param misckey, the misc data type you defined
     */
    public void getMiscDataWithPreDispatched(IMiscType misckey, ParseCallback callback) {
        //without force request
        loader.getMiscDataWithPreDispatched(misckey, false, callback);
    }

    /**
     * parse MiscData value into specific class and dispatch it to the callback.
     *
     * @param data
     * @param clazz
     * @param callback
     */
    public void dispatchDataWithClass(MiscData data, Class<?> clazz, DispatchCallback callback) {
        // data must not be null; callback.type is left unset.
        dispatchDataWithClass(data.dataValue, clazz, callback);
    }

    /**
     * parse json value into specific class and dispatch it to the callback.
     * json's format should follow clz's properties format.
     *
     * @param json
     * @param clazz
     * @param callback
     */
    public void dispatchDataWithClass(String json, Class<?> clazz, DispatchCallback callback) {
        MiscDataParser.dispatchWithListener(json, clazz, callback);
    }

}

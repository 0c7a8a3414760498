/*
 * Loads configuration items by group and key, combining a cache store with network requests. Each
 * load sorts its requests and joins their compound keys into a list key. Listeners are registered
 * under that key, and only the caller that acquires the key builds a request, so identical
 * concurrent loads share one result. Items requested within the last five minutes are served from
 * the cache. Expired ones are sent to the server with their cached t values, and the reply is
 * merged with cached items, persisted, timestamped and dispatched. Listeners for a key are dropped
 * after each dispatch, so a registration is answered at most once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponseData;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DefaultMiscDataLoader implements MiscDataLoader{

    private Context context = null;
    // key: buildListKey()
    private HashMap<String, List<DataReceiveListener>> listenerMap;
    // key: buildListKey()
    private HashMap<String, List<MiscDataParseListener>> preDispatchedListenerMap;
    /**
     * List keys whose load is in progress. acquireListKey adds a key and releaseListKey removes
     * it; while a key is present, later identical loads only register their listeners.
     */
    private List<String> requestingKeys;

    /**
     * Last successful request time per compound key, in server time. filterExpired falls back to
     * the "miscdata" preferences when a key is absent here, and recordRequestTime writes to both.
     */
    private HashMap<String, Long> lastRequestTimes;

    private long cacheExpireMillis;// 300000ms; 5min
    /**
     * Consulted for cache hits and for t values. updateList changes it at once, and saveList
     * persists it.
     */
    public MiscDataStore cacheStore;
    private SharedPreferences prefs;

    /**
     * Used as the error code when a cache-only load finds no cached items.
     */
    public int errorCode = 0;//配置请求失败的错误ID

    /**
     * Needs a non-null context, since it builds the cache store and opens the private "miscdata"
     * preferences that hold the request timestamps.
     */
    public DefaultMiscDataLoader(Context context) {
        this.context = context;
        listenerMap = new HashMap<String, List<DataReceiveListener>>();
        preDispatchedListenerMap = new HashMap<String, List<MiscDataParseListener>>();
        requestingKeys = new ArrayList<String>();

        cacheExpireMillis = 5 * 60 * 1000;
        cacheStore = new MiscDataCache(this.context);

        lastRequestTimes = new HashMap<String, Long>();

        prefs = context.getSharedPreferences("miscdata", Context.MODE_PRIVATE);
    }

    /**
     * 加载单个配置
     */
    private void loadSingle(String groupName, String key, boolean forceRefresh, DataReceiveListener listener) {
        // Wraps one group/key pair in a fresh list, so the in-place sort in loadInternal never
        // touches caller data.
        List<MiscDataRequestObject> userRequestList = new ArrayList<MiscDataRequestObject>();
        MiscDataRequestObject obj = new MiscDataRequestObject(groupName, key);
        userRequestList.add(obj);
        loadInternal(userRequestList, forceRefresh, listener, null, null);
    }

    @Override
    public void load(final MiscType miscType, boolean forceRefresh, DataReceiveListener listener) {
        loadSingle(miscType.groupName, miscType.key, forceRefresh, listener);
    }

    @Override
    public void load(List<MiscDataRequestObject> userRequestList, boolean forceRefresh, DataReceiveListener listener) {
        // The caller's list is sorted in place, and its entries may have their t field overwritten
        // from the cache.
        loadInternal(userRequestList, forceRefresh, listener, null, null);
    }

    @Override
    public MiscData getMiscData(String groupName, String key, boolean shouldRefresh) {
        //取缓存
        ArrayList<MiscDataRequestObject> requestList = new ArrayList<MiscDataRequestObject>();
        MiscDataRequestObject obj = new MiscDataRequestObject(groupName, key);
        requestList.add(obj);
        // The cache is read before the load starts, so the returned value cannot reflect the
        // refresh this call triggers; a later call sees it after the cache is updated.
        ArrayList<MiscData> result = getCachedList(requestList);

        // A null listener is stored and skipped at dispatch. The load only goes to the network
        // when the item is expired or shouldRefresh is true.
        loadInternal(requestList, shouldRefresh, null, null, null);//加载（如果缓存超时则从网络加载）

        if (result != null && result.size() > 0) {
            return result.get(0);
        } else {
            return null;//缓存miss
        }
    }

    /**
     * @param shouldRefresh 标志是否要刷新（即是否取缓存结果）
     */
    private void loadInternal(final List<MiscDataRequestObject> userRequestList, final boolean shouldRefresh, final DataReceiveListener listener, final MiscDataParseListener preDispatchedListener, final MiscType miscType) {
        // Fails synchronously, before any task starts, for null or empty input. MiscDataManager's
        // array overload reaches this when every type it is given is invalid.
        if (userRequestList == null || userRequestList.size() <= 0) {
            throw new IllegalArgumentException("userRequestList can't be null");
        }

        // The object returned by onDoAsync is cast to RequestBundle in onUIAfter, so
        // buildRequestBundle must return a RequestBundle or null.
        new AsyncUiTask(){

            @Override
            protected Object onDoAsync() throws GenericException {
                return buildRequestBundle();//这里获取打包好准备向网络请求的数据
            }

            @Override
            protected void onUIBefore() throws GenericException {

            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                handleBundle((RequestBundle) result);
            }

            protected RequestBundle buildRequestBundle() throws GenericException {
                // Sorting first makes the list key independent of request order. Keys K2, K1
                // become K1, K2, giving the key K1K2 for either order.
                sortRequests(userRequestList);
                String listKey = buildListKey(userRequestList);

                // Listeners are registered before the key is taken. A caller that loses the race
                // therefore still receives the result dispatched by the load holding the key.
                addListener(listKey, listener);
                addPreDispatchedListener(listKey, preDispatchedListener, miscType);

                boolean getLock = acquireListKey(listKey);//标志之前的同一请求是否正在中
                // null tells handleBundle to do nothing. The running load will dispatch to every
                // listener now stored under this key.
                if (!getLock) {
                    return null;
                }

                //如果forceRefresh为true，则不过滤直接加载
                List<MiscDataRequestObject> networkRequestList = shouldRefresh ? userRequestList : filterExpired(userRequestList);//过滤掉未过期的
                // With shouldRefresh false, only items whose last request is at least
                // cacheExpireMillis old stay in the list; the rest are filled from the cache
                // later. An empty list comes back as null.
                networkRequestList = applyCacheToList(networkRequestList);//将缓存的对应项的t应用到请求中

                String requestJson = null;
                // If serialization fails, the error is only logged and requestJson stays null.
                try {
                    requestJson = RequestJsonUtils.toJson(networkRequestList);//打包发送给服务器的请求的json串
                } catch (Exception e) {
                    LogUtil3.logError(TAG, e);
                }

                RequestBundle result = new RequestBundle();
                // The full sorted user list is kept alongside the network subset, because dispatch
                // and the key lock are both keyed by the full list.
                result.requestList = userRequestList;
                result.networkRequestList = networkRequestList;
                result.requestJson = requestJson;
                return result;
            }

            protected void handleBundle(RequestBundle result) throws GenericException {
                if (result == null) {
                    return;
                }
                // A null or empty network list means every item is still fresh. No request is
                // sent, so the key is released here instead of in onUITaskEnd.
                if (result.networkRequestList == null || result.networkRequestList.size() <= 0) {//全是未过期的，直接返回缓存结果
                    LogUtil3.logDebug(TAG, "don't ask network, just use cache");
                    releaseListKey(buildListKey(userRequestList));
                    ArrayList<MiscData> cacheList = getCachedList(result.requestList);
                    // Fresh items that are missing from the cache end in dispatchError with
                    // errorCode, which also drops the waiting listeners.
                    if (cacheList != null && cacheList.size() > 0 && userRequestList != null && userRequestList.size() != 0) {
                        LogUtil3.logDebug(TAG, "use cache on success");
                        dispatchResult(userRequestList, cacheList);
                    } else {
                        LogUtil3.logDebug(TAG, "use cache on error");
                        dispatchError(userRequestList,errorCode);
                    }
                    return;
                }
                //请求网络
                requestFromNetwork(result);
            }

        }.fire();
    }

    /**
     * Returns true only to the first caller for a key, and the key stays held until
     * releaseListKey. A null or empty key is never granted.
     */
    public synchronized boolean acquireListKey(String listKey) {
        if (TextUtils.isEmpty(listKey)) {
            return false;
        }
        if (requestingKeys.contains(listKey)) {//已经有相同的请求了，则各监听器继续监听
            return false;
        }
        requestingKeys.add(listKey);
        return true;
    }

    /**
     * Appends without checking for null or duplicates, so the same listener added twice is called
     * twice.
     */
    public synchronized void addListener(String listKey, DataReceiveListener listener) {
        if (TextUtils.isEmpty(listKey)) {
            return;
        }
        List<DataReceiveListener> listeners = listenerMap.get(listKey);
        if (listeners == null) {
            listeners = new ArrayList<DataReceiveListener>();
            listeners.add(listener);
            listenerMap.put(listKey, listeners);
        } else {
            listeners.add(listener);
        }
    }
    /**
     * Ignored unless the key, listener and type are all present. The type is written onto the
     * listener because dispatchResult parses into listener.miscType.dataClz.
     */
    public synchronized void addPreDispatchedListener(String listKey, MiscDataParseListener listener, MiscType miscType) {
        if (TextUtils.isEmpty(listKey) || listener == null || miscType == null) {
            return;
        }
        listener.miscType = miscType;

        List<MiscDataParseListener> listeners = preDispatchedListenerMap.get(listKey);
        if (listeners == null) {
            listeners = new ArrayList<MiscDataParseListener>();
            listeners.add(listener);
            preDispatchedListenerMap.put(listKey, listeners);
        } else {
            listeners.add(listener);
        }
    }
    //触发后台请求
    public void requestFromNetwork(RequestBundle networkRequest) {
        LogUtil3.logDebug(TAG, "get data from network");

        // The bundle is attached with setConfig and read back through getConfig in every callback.
        // Each callback therefore works on the full request list rather than the network subset.
        final MiscConfigRequest miscDataBusiness = new MiscConfigRequest(context, null);
        miscDataBusiness.setConfig(networkRequest);

        //请求网络数据
        miscDataBusiness.requestConfig(networkRequest.requestJson, new INetListener() {
            @Override
            public void onUIBefore(int taskType, Object callbackArg) throws GenericException {

            }

            @Override
            public void onUITaskEnd(int taskType, Object callbackArg) throws GenericException {
                // The key taken in acquireListKey for the network path is released here.
                String listKey = buildListKey(miscDataBusiness.getConfig().requestList);
                releaseListKey(listKey);
            }

            @Override
            public void onSuccess(int taskType, MtopResponse mtopResponse, BaseOutDo outputData, Object callbackArg) throws GenericException {
                //获取返回数据成功触发
                ArrayList<MiscData> responseList = extractModel(outputData);//得到后台返回的配置对象集合

                //根据未从网络命中的过滤出缓存的变更
                ArrayList<MiscData> fromCacheModifiedList = filterCacheMiss(miscDataBusiness.getConfig().requestList, responseList);
                // Only server items are persisted. Items recovered from the cache by
                // filterCacheMiss keep their stored form.
                persistList(responseList);

                //标志是否从网络获取
                markFromNet(responseList);
                // Items that were fresh, or that the server did not return, are flagged as coming
                // from the cache so listeners can tell them apart.
                markNotFromNet(fromCacheModifiedList);

                ArrayList<MiscData> userGetList = responseList;//用户得到的配置列表
                //附加缓存的更新
                if (userGetList != null) {
                    // addAll appends into the server list itself. With a reply holding A and a
                    // fresh cached B, listeners get [A, B].
                    userGetList.addAll(fromCacheModifiedList);//合并列表
                } else {
                    userGetList = fromCacheModifiedList;
                }

                //对于有效配置传递
                if (miscDataBusiness.getConfig().requestList != null && userGetList != null && userGetList.size() > 0) {
                    dispatchResult(miscDataBusiness.getConfig().requestList, userGetList);
                    // Timestamps are written only for items actually sent, and only when something
                    // was dispatched. An empty or failed reply leaves them expired, so they are
                    // requested again on the next load.
                    recordRequestTime(new ArrayList<MiscDataRequestObject>(miscDataBusiness.getConfig().networkRequestList));
                } else {
                    dispatchError(miscDataBusiness.getConfig().requestList,taskType);//为空按错误处理
                }
            }

            @Override
            public void onException(int taskType, Object callbackArg, GenericException exception) {
                // Exceptions and server errors both go through dispatchError with the task type,
                // which drops this key's listeners.
                dispatchError(miscDataBusiness.getConfig().requestList,taskType);
            }

            @Override
            public void onError(int taskType, MtopResponse callbackModel, Object callbackArg) throws GenericException {
                dispatchError(miscDataBusiness.getConfig().requestList,taskType);
            }

        });
    }
    /**
     * 将列表中的数据标记为非来自网络
     */
    public void markNotFromNet(ArrayList<MiscData> responseList) {
        if (responseList == null || responseList.size() == 0) {
            return;
        }
        Iterator<MiscData> iterator = responseList.iterator();
        while (iterator.hasNext()) {
            iterator.next().fromNet = false;
        }
    }

    /**
     * Sets fromNet on each item in place; null or empty lists are left alone.
     */
    public void markFromNet(ArrayList<MiscData> responseList) {
        if (responseList == null || responseList.size() == 0) {
            return;
        }
        Iterator<MiscData> iterator = responseList.iterator();
        while (iterator.hasNext()) {
            iterator.next().fromNet = true;
        }
    }

    public synchronized void releaseListKey(String listKey) {
        // List.remove removes one occurrence; a key that is not present leaves the list unchanged.
        this.requestingKeys.remove(listKey);
    }

    /**
     * 持久化所有来自网络的内容
     */
    public void persistList(ArrayList<MiscData> responseList) {
        if (responseList == null || responseList.size() <= 0) {
            return;
        }

        // The copy keeps the list being saved apart from responseList, which the caller then
        // extends with cache items.
        final ArrayList<MiscData> list = new ArrayList<MiscData>(responseList);
        // The store is updated immediately so later cache reads see the new items. Writing to
        // storage happens afterwards in a separate task.
        cacheStore.updateList(list);//缓存中更新
        new AsyncUiTask() {
            @Override
            protected void onUIBefore() throws GenericException {
            }

            @Override
            protected Void onDoAsync() throws GenericException {
                return saveInBackground();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {

            }

            protected Void saveInBackground() throws GenericException {
                cacheStore.saveList(list);//缓存持久化
                return null;
            }

        }.fire();
    }

    /**
     * 记录来自网络的对象的最后更新时间戳
     */
    public synchronized void recordRequestTime(ArrayList<MiscDataRequestObject> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Uses server time, the same clock filterExpired compares against.
        Long currentTime = ServerTimeSynchronizer.currentServerTime();
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0 ; i < list.size(); i++) {
            lastRequestTimes.put(list.get(i).compoundKey(), currentTime);
            editor.putLong(list.get(i).compoundKey(), currentTime);
        }
        // commit writes synchronously. The in-memory map is updated as well, so filterExpired
        // finds these times without reading the preferences.
        editor.commit();
    }
    //获取未从网络命中的请求的缓存数据
    public ArrayList<MiscData> filterCacheMiss(List<MiscDataRequestObject> userRequestList, ArrayList<MiscData> responseList) {
        // Returns null only for an empty request list. An empty server reply yields every cached
        // item for the request.
        ArrayList<MiscData> result = null;
        if (userRequestList == null || userRequestList.size() <= 0) {
            return result;
        }
        result = new ArrayList<MiscData>();
        if (responseList == null || responseList.size() <= 0) {
            result = getCachedList(userRequestList);
            return result;
        }

        // Matches by group and key. For requests A and B and a reply holding only A, B's cached
        // copy is returned, or nothing if B is not cached.
        for (MiscDataRequestObject wallet : userRequestList) {
            boolean walletMissOnServer = true;
            for (int i = 0; i < responseList.size(); i++) {
                MiscData config = responseList.get(i);
                if (wallet.group.equals(config.groupName) && wallet.key.equals(config.dataKey)) {
                    walletMissOnServer = false;
                    break;
                }
            }
            if (walletMissOnServer) {
                MiscData cachedConfig = getCachedData(wallet);//从本地缓存中提取
                if (cachedConfig != null) {
                    result.add(cachedConfig);
                }
            }
        }
        return result;
    }

    private MiscData getCachedData(MiscDataRequestObject requestObject) {
        return cacheStore.getData(requestObject);
    }

    public ArrayList<MiscData> getCachedList(List<MiscDataRequestObject> userRequestList) {
        return cacheStore.getDataList(userRequestList);
    }

    public ArrayList<MiscData> extractModel(BaseOutDo outputData) {
        // Casts the response data to MtopJuConfigMiscdataGetsResponseData and returns its model
        // list as is, which may be null.
        if (outputData != null && outputData.getData() != null) {
            MtopJuConfigMiscdataGetsResponseData gets = (MtopJuConfigMiscdataGetsResponseData) outputData.getData();
            ArrayList<MiscData> list = gets.model;
            return list;
        }
        return null;
    }

    /**
     * 将缓存中获取到的对应项的t设置到请求的对象中
     */
    public List<MiscDataRequestObject> applyCacheToList(List<MiscDataRequestObject> requestList) {
        // Returns null for null or empty input, which handleBundle treats as nothing to fetch.
        if (requestList == null || requestList.size() <= 0) {
            return null;
        }
        // Each request object is changed in place, so the caller's entries carry the cached t as
        // well.
        for (int i = 0; i < requestList.size(); i++) {
            MiscDataRequestObject obj = requestList.get(i);
            obj = applyCache(obj);
            requestList.set(i, obj);
        }
        return requestList;
    }

    private MiscDataRequestObject applyCache(MiscDataRequestObject obj) {
        MiscData cachedConfig = cacheStore.getData(obj);//取缓存数据的t
        if (cachedConfig != null) {
            // An item with no cached copy keeps whatever t it already had.
            obj.t = cachedConfig.t;
        }
        return obj;
    }

    /**
     * Joins compound keys with no separator. Null or empty input gives null, which acquireListKey
     * and addListener both reject.
     */
    public String buildListKey(List<MiscDataRequestObject> userRequestList) {
        String listKey = null;
        if (userRequestList == null || userRequestList.size() <= 0) {
            return listKey;
        }
        listKey = "";
        for (int i = 0; i < userRequestList.size(); i++) {
            listKey += userRequestList.get(i).compoundKey();
        }
        return listKey;
    }

    public void sortRequests(List<MiscDataRequestObject> newList) {
        // Sorts the given list in place, in ascending compoundKey order.
        Collections.sort(newList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareRequests((MiscDataRequestObject) lhs, (MiscDataRequestObject) rhs);
            }

            public int compareRequests(MiscDataRequestObject o1, MiscDataRequestObject o2) {
                return o1.compoundKey().compareTo(o2.compoundKey());//复合key升序
            }
        });
    }
    //将没过期的都过滤掉
    public synchronized List<MiscDataRequestObject> filterExpired(List<MiscDataRequestObject> userRequestList) {
        // A key with no recorded time reads as 0, so the gap is the whole current time and the
        // item is fetched. Example with the 5-minute limit: a last request at 1,000,000 ms and now
        // 1,200,000 gives a gap of 200,000, so the item is left out; at 1,300,000 the gap is
        // 300,000 and the item is fetched.
        List<MiscDataRequestObject> result = new ArrayList<MiscDataRequestObject>();
        long currentTime = ServerTimeSynchronizer.currentServerTime();
        for (int i = 0; i < userRequestList.size(); i++) {
            String compoundKey = userRequestList.get(i).compoundKey();
            //配置的上次更新时间戳
            Long lastRequestTime = lastRequestTimes.get(compoundKey);
            if (lastRequestTime == null) {
                lastRequestTime = prefs.getLong(compoundKey, 0);//取SharePreference里的时间戳
            }
            if (currentTime - lastRequestTime >= cacheExpireMillis) {//配置过期，取需要加载的项
                result.add(userRequestList.get(i));
            }
        }
        return result;
    }

    /**
     * 将结果分发给与请求相关的监听器
     */
    public synchronized void dispatchResult(List<MiscDataRequestObject> userRequestList, ArrayList<MiscData> userGetList) {
        // The key is rebuilt from the same sorted list, so it matches the one used by addListener.
        String listKey = buildListKey(userRequestList);

        List<DataReceiveListener> listenerList = listenerMap.get(listKey);//与对应请求相关的监听器列表

        //过滤掉不在有效期内的结果
        if (userGetList != null) {
            // Items outside their validity are removed from the passed list itself, so listeners
            // may receive an empty list.
            Iterator<MiscData> iterator = userGetList.iterator();
            while (iterator.hasNext()) {
                MiscData config = iterator.next();
                if (!MiscDataUtils.isWithinValidTime(config)) {
                    iterator.remove();
                }
            }
        }

        if (listenerList != null && listenerList.size() > 0) {
            int i = 0;
            for (; i < listenerList.size(); i++) {
                DataReceiveListener listener = listenerList.get(i);
                if (listener != null) {
                    listener.onDataReceived(userGetList);
                }
            }
        }

        List<MiscDataParseListener> preDispatchedListenerList = preDispatchedListenerMap.get(listKey);//与对应请求相关的预解析监听器列表
        if (preDispatchedListenerList != null && preDispatchedListenerList.size() > 0 && userGetList != null && userGetList.size() > 0) {
            // Parse listeners only see the first remaining item's dataValue.
            MiscData config = userGetList.get(0);
            for (int i = 0; i < preDispatchedListenerList.size(); i++) {
                MiscDataParseListener listener = preDispatchedListenerList.get(i);
                if (listener != null) {
                    MiscDataUtils.parseDataAsync(config.dataValue, listener.miscType.dataClz, listener);//解析数据
                }
            }
        }

        // Clearing makes every registration one-shot; a later load must register again.
        clearListKey(listKey);
    }
    //请求失败
    public synchronized void dispatchError(List<MiscDataRequestObject> userRequestList,int taskType) {
        // Ends with clearListKey, so this key's listeners are dropped.
        String listKey = buildListKey(userRequestList);

        List<DataReceiveListener> listenerList = listenerMap.get(listKey);//与对应请求相关的监听器列表
        if (listenerList != null && listenerList.size() > 0) {
            int i = 0;
            for (; i < listenerList.size(); i++) {
                listenerList.get(i);
            }
        }

        List<MiscDataParseListener> preDispatchedListenerList = preDispatchedListenerMap.get(listKey);//与对应请求相关的预解析监听器列表
        if (preDispatchedListenerList != null && preDispatchedListenerList.size() > 0) {
            for (int i = 0; i < preDispatchedListenerList.size(); i++) {
                preDispatchedListenerList.get(i);
            }
        }

        clearListKey(listKey);
    }

    /**
     * 清理所有相关监听器
     */
    private void clearListKey(String listKey) {
        // Not synchronized itself; its callers, dispatchResult and dispatchError, hold the lock.
        listenerMap.remove(listKey);
        preDispatchedListenerMap.remove(listKey);
    }

    static private final String TAG = "DefaultMiscDataLoader";
}

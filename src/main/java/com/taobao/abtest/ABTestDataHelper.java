/*
 * Keeps A/B test configuration per group in an on-disk cache that is filled from a remote request.
 * fetchAll and fetchGroup read the fetch time stored in shared preferences and start the request
 * when that time is not today, and fetchGroup also starts it when its group is not in the cache.
 * The listener splits the response by group on a background thread, serializes each group's items
 * into the cache under the group name, and then stores the fetch time. The cache and the
 * preferences come from ABTestInitializer, and while the cache is not ready, reads give null and
 * writes give false.
 */
package com.taobao.abtest;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.taobao.abtest.model.ABTestDataItem;
import com.taobao.abtest.model.ABTestRequest;
import com.taobao.abtest.model.ABTestResponse;
import com.taobao.nbcache.MultiNBCache;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ABTestDataHelper {
    /**
     * Handles the remote response: only a successful response that carries data changes anything,
     * and failures are only logged.
     */
    static class ABTestRemoteListener implements IRemoteBaseListener{
        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            Log.d("ABTest","netWork onSuccess().");
            if (baseOutDo != null && ((ABTestResponse) baseOutDo).getData() != null) {
                final ABTestResponse.ABTestResponseData responseData = ((ABTestResponse) baseOutDo).getData();
                // Grouping, serialization and cache writes run on a new thread, and the fetch time
                // is written after every group has been tried, so isFetchedToday turns true only
                // after the cache writes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 根据group写入cache
                        HashMap<String,ArrayList<ABTestDataItem>> groupDatas = new HashMap<>();
                        if (responseData.result != null) {
                            for(ABTestDataItem abTestDataItem : responseData.result) {
                                // Items without a group name are dropped, because the group name
                                // is the cache key.
                                if (TextUtils.isEmpty(abTestDataItem.group)) {
                                    continue;
                                }
                                // Example: items with groups A, B, A give A with the first and
                                // third items and B with the second, in response order.
                                if (groupDatas.containsKey(abTestDataItem.group)) {
                                    groupDatas.get(abTestDataItem.group).add(abTestDataItem);
                                } else {
                                    ArrayList<ABTestDataItem> newGroupDataList = new ArrayList<ABTestDataItem>();
                                    newGroupDataList.add(abTestDataItem);
                                    groupDatas.put(abTestDataItem.group, newGroupDataList);
                                }
                            }
                            // Each group overwrites only its own cache entry, and groups missing
                            // from this response are not touched here.
                            for (Map.Entry<String, ArrayList<ABTestDataItem>> entry : groupDatas.entrySet()) {
                                ABTestDataItem[] abTestDataItems = new ABTestDataItem[entry.getValue().size()];
                                ABTestDataHelper.writeToCache(entry.getKey(), entry.getValue().toArray(abTestDataItems));
                            }
                        }
                        // Runs even when result is null, so a response without results still marks
                        // today as fetched.
                        ABTestDataHelper.updateFetchTime();
                    }
                }).start();
            }
        }

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
            // Treats system errors the same as other errors, so both kinds are logged once.
            onError(requestType, mtopResponse, o);
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object o) {
            Log.d("ABTest","netWork onError().");

        }
    }

    /**
     * 在抓取数据完成后被调用
     */
    static void updateFetchTime() {
        writeFetchTime();
    }

    /**
     * 如果当天还没有拉取过，拉取所有abtest的配置信息到cache
     */
    public static void fetchAll() {
        // A missing fetch time reads as 0, which is never today, so the first call always
        // requests.
        if (!isFetchedToday()) {
            requestRemote();
        }
    }

    /**
     * 输入group名称拉取配置信息
     * @param group group名称
     * @return group对应的配置信息，如果cache里没有就返回null
     */
    public static ABTestDataItem[] fetchGroup(String group) {
        // Registers the config-update receiver on first use, so later config broadcasts trigger a
        // refetch.
        ABTestInitializer.registerConfigReceiver();
        // 在cache里面查找group所对应的数据
        if (isFetchedToday()) {// 如果当天已经访问过，检查本地缓存
            ABTestDataItem[] abTestDataItems = readFromCache(group);
            if (abTestDataItems != null) {
                Log.d("ABTest","fetchGroup ok; group="+group);
                return abTestDataItems;
            }
        }

        // 处理如下两种情况
        // 1.不存在group key; 2.之前没有访问服务器，本地没有缓存这个key 。
        // 直接从网络重新获取。
        requestRemote();
        // The caller gets null even though a request has started; the data is readable only on a
        // later call, after the listener has written it to the cache.
        Log.w("ABTest","fetchGroup fail; group="+group);
        return null;
    }

    protected static void requestRemote() {
        // Each call builds a fresh request and listener, so repeated calls start separate
        // requests.
        RemoteBusiness remoteBusiness = RemoteBusiness.build(new ABTestRequest());
        remoteBusiness.registeListener((MtopListener) new ABTestRemoteListener()).startRequest(0, ABTestResponse.class);
        Log.d("ABTest","start getAll");
    }

    private static ABTestDataItem[] readFromCache(String cacheKey) {
        ABTestDataItem[] abTestDataItems = null;
        // If the cache is not initialized, initCache starts that in the background and returns
        // false, so this read gives null even when data is stored.
        if (ABTestInitializer.initCache()) {
            ObjectInputStream objectInputStream = null;
            try {
                byte[] data = MultiNBCache.read("ABTest", cacheKey);
                if (data == null) {
                    Log.w("ABTest","readFromCache is null; cacheKey="+cacheKey);
                } else {
                    objectInputStream = new ObjectInputStream(new ByteArrayInputStream(data));
                    // The bytes are a Java-serialized ABTestDataItem array as written by
                    // writeToCache; a failure to deserialize or cast is caught and gives null.
                    abTestDataItems = (ABTestDataItem[]) objectInputStream.readObject();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return abTestDataItems;
    }

    private static boolean writeToCache(String cacheKey, ABTestDataItem[] abTestDataItems) {
        // Stays false when the cache is not ready or when serializing or writing throws.
        boolean result = false;
        if (ABTestInitializer.initCache()) {
            ObjectOutputStream objectOutputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(abTestDataItems);
                // The group's whole array becomes one byte value keyed by the group name, which is
                // the form readFromCache expects.
                result = MultiNBCache.write("ABTest", cacheKey, byteArrayOutputStream.toByteArray(), true, -1);
                Log.d("ABTest","writeToCache result="+result+", cacheKey="+cacheKey);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    private static boolean isFetchedToday() {
        // DateUtils.isToday compares with the device's current local day, so a fetch just before
        // midnight is stale just after it.
        return DateUtils.isToday(ABTestInitializer.getPrefs().getLong("ABTest_FetchTime", 0L));
    }

    private static void writeFetchTime() {
        // apply updates the in-memory preferences at once and writes them to disk later.
        ABTestInitializer.getPrefs().edit().putLong("ABTest_FetchTime", System.currentTimeMillis()).apply();
    }
}

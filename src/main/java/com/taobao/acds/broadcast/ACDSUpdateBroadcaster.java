/*
 * Routes data-update notifications to listeners registered by key. sendBroadcast runs on the
 * shared executor and translates a few incoming short keys into their registered names through
 * keyMap. It then calls the matching listener with the body and update info. Registration and
 * removal act directly on a plain HashMap that those executor threads also read.
 */
package com.taobao.acds.broadcast;

import android.text.TextUtils;

import com.taobao.acds.utils.BeanFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ACDSUpdateBroadcaster
{
    /**
     * Holds one listener per key, so registering again under the same key replaces the earlier
     * listener.
     */
    static Map<String, DataUpdateListener> listeners = new HashMap<String, DataUpdateListener>();
    private static String dateUpdateAction = "com.taobao.acds.dateupdate";
    public static ConcurrentHashMap<String, String> keyMap = null;

    public static final String KEY = "key";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    public static void sendBroadcast(final String key, final String body,
                                     final UpdateInfoDO updateInfoDO)
    {
        BeanFactory.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty key is ignored and no listener is called.
                if (!TextUtils.isEmpty(key))
                {
                    // keyMap is built on first delivery and holds four fixed aliases.
                    if(keyMap == null)
                    {
                        keyMap = new ConcurrentHashMap<String, String>(4);
                        keyMap.put("floorData", "meeting_queryFloorData");
                        keyMap.put("lastLogistics", "logistics_lastLogistics");
                        keyMap.put("guoguoMessage", "guoguo_message");
                        keyMap.put("orderCount", "trade_orderCount");
                    }
                    // Keys without an alias pass through unchanged: "orderCount" becomes
                    // "trade_orderCount", while "foo" stays "foo".
                    String mappedKey = keyMap.get(key);
                    if (mappedKey == null || mappedKey.length() <= 0)
                    {
                        mappedKey = key;
                    }
                    DataUpdateListener dataUpdateListener = listeners.get(mappedKey);
                    if(dataUpdateListener != null)
                        dataUpdateListener.callback(body, updateInfoDO);
                }
            }
        });
    }

    public static void addSyncEventListner(String key, DataUpdateListener listener)
    {
        listeners.put(key, listener);
    }

    /**
     * Removes the listener stored under the key and uid joined by a dot, so ("cart", "42") removes
     * "cart.42".
     */
    public static void removeSyncEventListner(String key, String uid)
    {
        listeners.remove(key + "." + uid);
    }

    public static void removeSyncEventListner(String key)
    {
        listeners.remove(key);
    }
}

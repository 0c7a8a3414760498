/*
 * Delivers sync-finished events to listeners on the executor from BeanFactory instead of the
 * caller's thread. Listeners are kept either per sync key or in one list that hears every key.
 * Each event goes first to the listeners of its sync key and then to all global listeners, each
 * getting the same key and data item.
 */
package com.taobao.acds.api.process;

import android.text.TextUtils;

import com.taobao.acds.api.listener.ACDSSyncEventListener;
import com.taobao.acds.api.process.domain.ACDSSyncDataItem;
import com.taobao.acds.utils.BeanFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ACDSSyncEventListenerManager {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String KEY = "key";
    private static String logTag = "ACDSSyncEventListenerManager";


    /**
     * Per-key lists are CopyOnWriteArrayList, so a dispatch loop iterates a snapshot and is not
     * disturbed by listeners added while it runs.
     */
    static Map<String, List<ACDSSyncEventListener>> listenersByKey = Collections.synchronizedMap(new HashMap<String, List<ACDSSyncEventListener>>());
    static List<ACDSSyncEventListener> allDsListeners = new CopyOnWriteArrayList<ACDSSyncEventListener>();

    /**
     * 发送同步事件, 线程调度
     */
    public static void sendSyncDataEvent(final String syncKey, final String key, final ACDSSyncDataItem value) {
        BeanFactory.getExecutor().execute(new Runnable() {
            @Override
            public void run() {


                // A null or empty syncKey notifies nobody, not even the global listeners.
                if (!TextUtils.isEmpty(syncKey)) {

                    List<ACDSSyncEventListener> listeners = listenersByKey.get(syncKey);
                    if (null != listeners && listeners.size() > 0) {

                        for(ACDSSyncEventListener listner : listeners){
                            // Listeners receive the item key, not the syncKey used to pick them.
                            listner.onSyncOverEvent(key, value);
                        }
                    }

                    if(allDsListeners.size() > 0){
                        for(ACDSSyncEventListener listner : allDsListeners){
                            listner.onSyncOverEvent(key, value);
                        }
                    }
                }
            }
        });
    }


    public static void addSyncEventListner(String key, ACDSSyncEventListener value) {

        if (listenersByKey.get(key) == null) {
            // The first listener for a key creates its list; later listeners for that key are
            // appended to it.
            List<ACDSSyncEventListener> listeners = new CopyOnWriteArrayList<ACDSSyncEventListener>();
            listeners.add(value);
            listenersByKey.put(key, listeners);
        } else {
            listenersByKey.get(key).add(value);
        }
    }


    public static void addAllDsSyncEventListner(ACDSSyncEventListener value) {
        allDsListeners.add(value);
    }


    public static void removeSyncEventListner(String key) {
        // Drops every listener for the key at once; global listeners stay registered.
        listenersByKey.remove(key);
    }

    public static List<ACDSSyncEventListener> getSyncEventListner(String key) {
        // Returns the stored list itself, or null if the key has none.
        return listenersByKey.get(key);
    }


}

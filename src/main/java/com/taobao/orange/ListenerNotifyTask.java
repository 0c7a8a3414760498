/*
 * Runnable that tells registered listeners that one namespace's config changed. It walks both
 * listener maps held by ConfigCenter and calls only entries whose key equals the namespace. The
 * old-style listeners get the name alone, and the V1 listeners also get the from-cache flag. Each
 * callback has its own try block, so one throwing listener does not stop the others from being
 * notified.
 */
package com.taobao.orange;

import android.text.TextUtils;

import com.taobao.orange.aidl.ParcelableConfigListener;
import com.taobao.orange.aidl.ParcelableConfigListenerV1;
import com.taobao.orange.util.OLog;

import java.util.Map;

/**
 * 监听通知
 */
class ListenerNotifyTask implements Runnable {

    final ConfigCenter configCenter;
    final String namespace;
    /**
     * Forwarded only to V1 listeners. ConfigCache.loadLocalConfig passes true when it notifies
     * after restoring configs from disk.
     */
    final boolean isFromCache;

    ListenerNotifyTask(ConfigCenter configCenter, String namespace, boolean isFromCache) {
        this.configCenter = configCenter;
        this.namespace = namespace;
        this.isFromCache = isFromCache;
    }

    @Override
    public void run() {
        // A null or empty namespace notifies no one.
        if (TextUtils.isEmpty(namespace)) {
            return;
        }
        long start = System.currentTimeMillis();
        //通知监听者
        for (Map.Entry<String, ParcelableConfigListener> entry : configCenter.mListeners.entrySet()) {
            ParcelableConfigListener listener = entry.getValue();
            try {
                String lsnNamespace = entry.getKey();
                if (namespace.equals(lsnNamespace)) {
                    OLog.i("ConfigCenter", "notifyListener", "namespace", namespace);
                    listener.onConfigUpdate(namespace);
                }
            } catch (Exception e) {
                OLog.e("ConfigCenter", "notifyListeners", e, "namespace", namespace);
                e.printStackTrace();
            }
        }
        for (Map.Entry<String, ParcelableConfigListenerV1> entry : configCenter.mListenersV1.entrySet()) {
            ParcelableConfigListenerV1 listener = entry.getValue();
            try {
                String lsnNamespace = entry.getKey();
                if (namespace.equals(lsnNamespace)) {
                    OLog.i("ConfigCenter", "notifyListener", "namespace", namespace, "fromeCache", isFromCache);
                    listener.onConfigUpdate(namespace, isFromCache);
                }
            } catch (Exception e) {
                OLog.e("ConfigCenter", "notifyListeners", e, "namespace", namespace);
                e.printStackTrace();
            }
        }
        // The cost log line is built only when info-level logging is enabled.
        if (OLog.isPrintLog(OLog.Level.I)) {
            OLog.i("ConfigCenter", "notifyListeners", "cost", System.currentTimeMillis() - start);
        }
    }
}

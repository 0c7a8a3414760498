/*
 * Pools Oreo views by template name for one activity. getOreo hands back a pooled view that is
 * still alive and has no parent, refreshing it with the new params; otherwise it starts async
 * creation through a CallbackHolder, which adds the new view to the pool on success. Pooled views
 * are held only by soft references, so the garbage collector may clear them, and every walk over
 * the pool skips cleared entries. The lifecycle calls fire appear and disappear events to live
 * views and, when the Thera flag is set, register the broadcast receiver between resume and pause.
 * On destroy they tear down every live view and empty all state.
 */
package com.tmall.oreo.pool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoCallbackAdapter;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.engine.OreoViewWrapper;
import com.tmall.oreo.engine.OreoLiveEngine;
import com.tmall.oreo.exception.OreoException;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The Oreo pool manager which controls instance creation and cache hits or misses.
 */
public class OreoPoolManager implements IActivityLifecycle {
    /**
     * Maps each template name to soft references of the views this manager created for it. getOreo
     * adds the lists, and onActivityDestroy empties them together with the map, so a missing list
     * after destroy tells CallbackHolder that the pool is gone.
     */
    Map<String, List<SoftReference<OreoViewWrapper>>> wrapperPool;
    /**
     * Holds each CallbackHolder from the start of async creation until its success or exception
     * arrives, which keeps in-flight holders strongly reachable from this manager; Vector gives
     * synchronized add and remove.
     */
    Vector<CallbackHolder> pendingCallbacks;
    Activity activity;

    /**
     * Read once in the constructor; it gates both the receiver registration in onActivityResume
     * and the unregistration in onActivityPause, so the two stay paired.
     */
    private boolean hasTheraEnv = false;
    private BroadcastReceiver theraReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OreoLog.i("OreoPoolManager", "Thera broadcast received: thera.intent.action.received.oreo");

            if (intent != null) {
                String reason = intent.getStringExtra("intent_key_oreo_reason");

                OreoLog.i("OreoPoolManager", "Thera broadcast reason: " + reason);

                if (TextUtils.equals("oreoChanged", reason)) {
                    String name = intent.getStringExtra("intent_key_module_name");
                    String data = intent.getStringExtra("intent_key_module_data");

                    // On "oreoChanged", every live pooled view under every template name is passed
                    // to replaceOreo; cleared references are skipped.
                    for (String key : wrapperPool.keySet()) {
                        List<SoftReference<OreoViewWrapper>> softReferenceList = wrapperPool.get(key);
                        if (softReferenceList != null && softReferenceList.size() > 0) {
                            for (int i = 0; i < softReferenceList.size(); i++) {
                                OreoViewWrapper wrapper = softReferenceList.get(i).get();
                                if (wrapper != null) {
                                    OreoLiveEngine.getInstance().replaceOreo(wrapper, null, null);
                                }
                            }
                        }
                    }

                } else if (TextUtils.equals("mockChanged", reason)) {
                    OreoLiveEngine.getInstance().reloadOreoInterceptor(context);
                } else {
                    OreoLog.i("OreoPoolManager", "Receive unknown broadcast from thera.");
                }

            }
        }
    };

    public OreoPoolManager(Activity activity) {
        this.activity = activity;
        wrapperPool = new HashMap<>();
        pendingCallbacks = new Vector<>();

        // The flag comes from the private "thera" preferences and defaults to false, so without
        // the stored key no receiver is ever registered.
        SharedPreferences preferences = activity.getSharedPreferences("thera", Context.MODE_PRIVATE);
        hasTheraEnv = preferences.getBoolean("thera_has_thera_env", false);

        // The interceptor is reloaded only when the stored flag is set and Thera is connected at
        // construction time.
        if (hasTheraEnv && OreoLiveEngine.getInstance().isTheraConnected()) {
            OreoLiveEngine.getInstance().reloadOreoInterceptor(activity);
        }
    }

    public boolean getOreo(String oreoName, Map<String, Object> params, int width, int height, OreoCallback callback) {
        // Creates the list on the first request for a name, including after onActivityDestroy
        // cleared the map, so list below is never null.
        if (wrapperPool.get(oreoName) == null) {
            wrapperPool.put(oreoName, new ArrayList<SoftReference<OreoViewWrapper>>());
        }

        List<SoftReference<OreoViewWrapper>> list = wrapperPool.get(oreoName);
        OreoViewWrapper reuse = null;

        if (list.size() > 0) {
            // Walks the list in order. Cleared references are removed as found, views that still
            // have a parent are in use and skipped, and the first view with no parent ends the
            // walk. For [cleared, attached A, detached B, detached C], the first entry is removed,
            // A is passed over and B is chosen; C is not examined.
            Iterator<SoftReference<OreoViewWrapper>> iterator = list.iterator();
            while (iterator.hasNext()) {
                reuse = iterator.next().get();
                if (reuse == null) {
                    // Removing through the iterator is the only way to drop an entry during
                    // iteration without a ConcurrentModificationException.
                    iterator.remove();
                    OreoLog.i("OreoPoolManager",
                            "Pooling oreo was GCed. oreo name=" + oreoName);
                } else if (reuse.getParent() == null) {
                    break;
                } else {
                    // Resetting here means that if the last view examined is attached, the loop
                    // ends with reuse null and a new view is created.
                    reuse = null;
                }
            }
        }

        // UI cache disabled for this module: drop the pooled instance so a new one is created
        if (reuse != null) {
            OreoEntity entity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
            if (entity != null && entity.disableUiCache) {
                // Finds the soft reference whose view is the chosen one by identity, then removes
                // it and destroys the view so the miss branch builds a fresh one. Views for such a
                // module are still pooled on success and are dropped the next time they are
                // picked.
                for (int i = 0; i < list.size(); i++) {
                    OreoViewWrapper tmp = list.get(i).get();
                    if (tmp == reuse) {
                        list.remove(i);
                        reuse.destroy();
                        reuse = null;
                        break;
                    }
                }
            }
        }

        if (reuse != null) {
            OreoLog.i("OreoPoolManager",
                    "View cache hit. oreo name=" + oreoName);
            // On a cache hit, the view gets the new params, and the caller's callback is passed
            // directly without a CallbackHolder because the view is already pooled.
            OreoSdk.getInstance().refreshView(reuse, params, callback);
        } else {
            OreoLog.i("OreoPoolManager",
                    "Cache miss, try create new instance");

            // try load thera resource if available
            if (OreoLiveEngine.getInstance().canProcess(oreoName)) {
                OreoLog.i("OreoPoolManager",
                        "Live preview oreo: " + oreoName);
                OreoLiveEngine.getInstance().loadTheraTemplateIntoCache(activity, oreoName);
            }

            // The holder wraps the caller's callback so the created view can be recorded in the
            // pool; it stays in pendingCallbacks until a result arrives.
            CallbackHolder callbackHolder = new CallbackHolder(callback);
            pendingCallbacks.add(callbackHolder);
            OreoSdk.getInstance().asyncCreateView(activity,
                    oreoName,
                    params,
                    width,
                    height,
                    callbackHolder);
        }
        // Returned on both the hit and the miss path; creation failures arrive later through
        // onException.
        return true;
    }


    public void fireGlobalEvent(String eventKey, Map<String, Object> eventData) {
        // Cleared references are skipped but not removed here; only getOreo and onActivityDestroy
        // prune the lists.
        for (String key : wrapperPool.keySet()) {
            List<SoftReference<OreoViewWrapper>> softReferenceList = wrapperPool.get(key);
            for (int i = 0; i < softReferenceList.size(); i++) {
                OreoViewWrapper wrapper = softReferenceList.get(i).get();
                if (wrapper != null) {
                    wrapper.fireGlobalEvent(eventKey, eventData);
                }
            }
        }
    }

    @Override
    public void onActivityResume() {
        // A fresh empty map is sent as event data on each call.
        fireGlobalEvent("oreo_appear", new HashMap<String, Object>());

        if (hasTheraEnv) {
            // Registered on each resume and unregistered on each pause; unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered, so every pause must
            // follow a matching resume.
            activity.registerReceiver(theraReceiver, new IntentFilter("thera.intent.action.received.oreo"));
        }
    }

    @Override
    public void onActivityPause() {
        fireGlobalEvent("oreo_disappear", new HashMap<String, Object>());

        if (hasTheraEnv) {
            activity.unregisterReceiver(theraReceiver);
        }
    }

    @Override
    public void onActivityDestroy() {
        // Destroys every live view and clears each list, then the map. A CallbackHolder whose
        // creation finishes after this finds no list and destroys its own view.
        for (String key : wrapperPool.keySet()) {
            List<SoftReference<OreoViewWrapper>> softReferenceList = wrapperPool.get(key);
            for (int i = 0; i < softReferenceList.size(); i++) {
                OreoViewWrapper wrapper = softReferenceList.get(i).get();
                if (wrapper != null) {
                    wrapper.destroy();
                } else {
                    OreoLog.e("OreoPoolManager", "onActivityDestroy soft reference missed!!");
                }
            }

            softReferenceList.clear();
        }

        wrapperPool.clear();
        pendingCallbacks.clear();

        // When WeApp is usable, a new WeAppEngine is built on this activity only to call destroy;
        // any Throwable is printed and swallowed, so this method does not throw after the pool has
        // been emptied.
        try {
            if (OreoGlobal.sIsWeappUsable) {
                WeAppEngine weAppEngine = new WeAppEngine(activity);
                weAppEngine.destroy();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Wraps a caller callback for a pending creation; every call is forwarded to the caller first,
     * and a null callback is tolerated.
     */
    private class CallbackHolder extends OreoCallbackAdapter {
        private OreoCallback callback;

        public CallbackHolder(OreoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String oreoName, View oreoView, OreoParams params) {
            if (callback != null) {
                callback.onSuccess(oreoName, oreoView, params);
            }

            // Only views that are OreoViewWrapper instances are pooled; other views reach the
            // caller without being recorded.
            if (OreoViewWrapper.class.isInstance(oreoView)) {
                OreoViewWrapper wrapper = (OreoViewWrapper) oreoView;
                SoftReference<OreoViewWrapper> wrapperSoftReference = new SoftReference<>(wrapper);
                List<SoftReference<OreoViewWrapper>> list = wrapperPool.get(oreoName);
                if (list != null) {
                    list.add(wrapperSoftReference);
                } else {
                    OreoLog.i("OreoPoolManager",
                            "Null list encountered in CallbackHolder which indicates pool has been destroyed. Destroy the instance to avoid mem leak !!");
                    wrapper.destroy();
                }
            }

            // Runs after the pool update on success and after forwarding on exception, which ends
            // this holder's tracking on either outcome.
            pendingCallbacks.remove(this);
        }

        @Override
        public void onException(String oreoName, OreoException exception, OreoParams params) {
            if (callback != null) {
                callback.onException(oreoName, exception, params);
            }

            pendingCallbacks.remove(this);
        }

        @Override
        public void onAction(String type, Object data) {
            // Forwarded only when the caller's callback is itself an OreoCallbackAdapter, because
            // the declared OreoCallback type is cast to reach onAction.
            if (callback != null && callback instanceof OreoCallbackAdapter) {
                ((OreoCallbackAdapter) callback).onAction(type, data);
            }
        }
    }
}

/*
 * Delivers lifecycle actions to registered listeners one message at a time through a Handler, and
 * rebroadcasts the app exit and startup finish actions as Intents limited to the app's own
 * package. A single shared instance holds a map from action to listeners. dispatch looks up the
 * list, wraps each listener with the action and Bundle in a pooled event, and queues it, so
 * listeners run later, in registration order, on the handler's thread. init must supply a Context
 * before any broadcast or debug toast, since both use it.
 */
package com.tmall.wireless.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

public class LifecycleDispatcher implements Handler.Callback {
    private static LifecycleDispatcher instance;

    private Handler handler;

    private Context context;
    private MultiValueMap<String, OnLifecycleListener> listeners = new MultiValueMap<>();

    private LifecycleDispatcher() {
        // A Handler built with no Looper argument binds to the looper of the thread that first
        // calls getInstance, and that thread is where every listener callback runs.
        handler = new Handler(this);
    }

    public static synchronized LifecycleDispatcher getInstance() {
        if (instance == null) {
            instance = new LifecycleDispatcher();
        }

        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Synchronized with register and unregister so the listener list does not change while it is
     * walked; every listener receives the same Bundle instance.
     */
    public synchronized void dispatch(String action, Bundle params) {
        List<OnLifecycleListener> list = listeners.get(action);
        Logger.print("dispatch event: %s", action);
        if (params != null) {
            Logger.print("dispatch event params: %s", params);
        }

        if (list != null && !list.isEmpty()) {

            for (OnLifecycleListener l : list) {
                PooledEvent event = PooledEvent.obtain();
                event.params = params;
                event.action = action;
                event.listener = l;

                Message msg = Message.obtain();
                // Value 1 is the only kind of message handleMessage acts on.
                msg.what = 1;
                msg.obj = event;

                handler.sendMessage(msg);
            }
        }

        // Runs whether or not any listener is registered, so an app-level action with no listeners
        // is still broadcast.
        if (isAppLifecycleAction(action)) {
            Logger.print("broadcast event: %s", action);
            broadcast(action, params);
        }
    }

    public synchronized void registerLifecycleListener(String action, OnLifecycleListener listener) {
        // Keeps one entry per action and listener pair; the same listener may still be registered
        // under several actions and is then queued once for each.
        if (!listeners.contains(action, listener)) {
            listeners.put(action, listener);
        }
    }

    /**
     * 取消注册的Activity生命周期监听
     */
    public synchronized void unregisterLifecycleListener(String action, OnLifecycleListener listener) {
        listeners.remove(action, listener);
    }

    /**
     * 取消注册的Activity生命周期监听
     */
    public synchronized void unregisterLifecycleListener(OnLifecycleListener listener) {
        // Removes the listener from every action it was registered under.
        listeners.removeValue(listener);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            long start = System.currentTimeMillis();

            PooledEvent event = (PooledEvent) msg.obj;
            OnLifecycleListener instance = event.listener;
            String action = event.action;
            Bundle params = event.params;

            // The fields are copied into locals first because recycle clears them and may hand the
            // object to another dispatch.
            event.recycle();

            instance.onLifecycleChange(action, params);

            long end = System.currentTimeMillis();

            // For example, start 1000 and end 1045 give 45 ms, which is logged and, being over 30,
            // also shown as a toast.
            long costTime = (end - start);
            if (LifecycleConstants.DEBUG) {
                String name = instance.getClass().getName();
                if (name == null) {
                    name = "";
                }

                String tip = String.format("Lifecycle Warning: %s (action %s) cost time: %s ms", name, action, costTime);
                Logger.err(tip);
                if (costTime > 30) {
                    Toast.makeText(this.context, tip, Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Returning false lets the Handler's own handleMessage run as well; for a plain Handler
        // that does nothing.
        return false;
    }

    private void broadcast(String action, Bundle params) {
        Intent intent = new Intent(action);
        if (params != null) {
            intent.putExtras(params);
        }

        /**
         * if not specific package, many apps will receive
         */
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
    }

    private boolean isAppLifecycleAction(String action) {
        return TextUtils.equals(action, LifecycleConstants.ACTION_APP_EXIT)
                || TextUtils.equals(action, LifecycleConstants.ACTION_APP_START_FINISH);
    }

    /**
     * Reusable message payload kept in a singly linked free list through next and capped at
     * POOL_MAX_SIZE entries, so a burst of dispatches does not allocate a new object for every
     * listener.
     */
    private static class PooledEvent {
        String action;
        Bundle params;
        OnLifecycleListener listener;

        private static PooledEvent pool;
        private static int poolSize = 0;
        private static final int POOL_MAX_SIZE = 10;
        private PooledEvent next;

        public synchronized void recycle() {
            action = null;
            params = null;
            listener = null;

            // Once ten objects are pooled, further recycled events are not linked in and are left
            // for garbage collection.
            if (poolSize < POOL_MAX_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }

        public static synchronized PooledEvent obtain() {
            PooledEvent event;
            // Pops the head of the free list and clears its link; when the pool is empty, a fresh
            // event is built.
            if (pool != null) {
                event = PooledEvent.pool;
                pool = event.next;
                event.next = null;
                poolSize--;
            } else {
                Logger.print("create msg params");
                event = new PooledEvent();
            }

            return event;
        }
    }
}

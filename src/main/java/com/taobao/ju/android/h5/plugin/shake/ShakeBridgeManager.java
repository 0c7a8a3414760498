/*
 * Process-wide relay for shake pause and resume requests. A lazily created singleton keeps a
 * synchronized list of IShakeBridge listeners, and continueShake or suspendShake calls each one in
 * registration order. A listener receives requests only after registListener and until
 * unRegistListener or clearAllListener. The list keeps every listener referenced until it is
 * removed.
 */
package com.taobao.ju.android.h5.plugin.shake;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 接受h5通知，进行摇一摇处理
 */
public class ShakeBridgeManager {

    private List<IShakeBridge> listeners = Collections.synchronizedList(new ArrayList<IShakeBridge>());
    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * instance to other threads.
     */
    private static volatile ShakeBridgeManager instance = null;

    private ShakeBridgeManager() {
    }

    public static ShakeBridgeManager getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check, under
        // the class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ShakeBridgeManager.class) {
                if (instance == null) {
                    instance = new ShakeBridgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册监听
     */
    public synchronized void registListener(IShakeBridge listener) {
        if (listeners != null) {
            // Duplicates are not filtered, so a listener registered twice is notified twice per
            // request.
            listeners.add(listener);
        }
    }

    /**
     * 取消注册
     */
    public synchronized void unRegistListener(IShakeBridge listener) {
        if (listeners != null) {
            // Removes only the first matching entry, so a listener added twice needs two calls to
            // be fully removed.
            listeners.remove(listener);
        }
    }

    /**
     * 清空所有监听
     */
    public synchronized void clearAllListener() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * 恢复摇一摇
     */
    public synchronized void continueShake() {
        // An exception from any listener ends the loop, so the listeners after it miss that
        // request.
        try {
            if (listeners != null && listeners.size() > 0) {
                for (IShakeBridge listener : listeners) {
                    listener.onContinueShake();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停摇一摇
     */
    public synchronized void suspendShake() {
        try {
            if (listeners != null && listeners.size() > 0) {
                for (IShakeBridge listener : listeners) {
                    listener.onSuspendShake();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks run on the thread that made the request, while the manager's lock is held.
     */
    public interface IShakeBridge {
        public void onContinueShake();

        public void onSuspendShake();
    }
}

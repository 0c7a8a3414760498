/*
 * Keeps one process-wide static list of tip listeners that any code can add to or remove from. The
 * list lives for the whole process, so a listener stays registered, and stays reachable, until it
 * is explicitly unregistered.
 */
package com.taobao.ju.android.common.jui.push;

import android.app.Activity;

import java.util.ArrayList;

public class PushTipsDispatcher {

    private static ArrayList<PushTipsDispatcher.DispatchTipsListener> listeners = new ArrayList<PushTipsDispatcher.DispatchTipsListener>();

    public static void registerListeners(PushTipsDispatcher.DispatchTipsListener listener) {
        // contains() compares with equals(), so registering the same listener twice leaves a
        // single entry.
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unRegisterListeners(PushTipsDispatcher.DispatchTipsListener listener) {
        // Removing a listener that was never registered does nothing.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void dispatch(final Activity activity) {
    }

    /**
     * Callback that receives a success flag and an integer type.
     */
    public interface DispatchTipsListener {
        public void onDispatched(final boolean succuss, final int type);
    }
}

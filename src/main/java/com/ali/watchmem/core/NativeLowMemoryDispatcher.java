/*
 * A process-wide singleton fans out native low-memory notifications to its listeners, and
 * WatchmemActivityManager is registered first when it is created. Add, remove and dispatch are
 * each posted to the WatchmemEnv handler, so the list is changed and iterated on that handler in
 * the order the posts were made.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.context.WatchmemEnv;

import java.util.ArrayList;

public class NativeLowMemoryDispatcher implements INativeLowMemoryListener {
    private ArrayList<INativeLowMemoryListener> listeners = new ArrayList<>();

    private NativeLowMemoryDispatcher(){
        listeners.add(WatchmemActivityManager.instance());
    }

    private static class DispatcherHolder{
        final static NativeLowMemoryDispatcher instance = new NativeLowMemoryDispatcher();
    }
    public static NativeLowMemoryDispatcher instance(){
        return DispatcherHolder.instance;
    }

    public void addNativeLowMemoryListener(final INativeLowMemoryListener listener){
        // Null and already-present listeners are rejected at call time, but the add itself happens
        // later on the handler.
        if(listener == null || listeners.contains(listener))return;
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
            }
        });

    }

    public void removeNativeLowMemoryListener(final INativeLowMemoryListener listener){
        if(listener == null || !listeners.contains(listener))return;
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        });
    }

    @Override
    public void onNativeLowMemory(final WatchmemLevel level) {
        WatchmemEnv.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                // Delivery is asynchronous, and listeners are called in registration order.
                for(INativeLowMemoryListener listener: listeners){
                    if(listener != null){
                        listener.onNativeLowMemory(level);
                    }
                }
            }
        });

    }
}

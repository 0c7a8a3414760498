package com.tmall.wireless.lifecycle.listener;

/**
 * App life cycle listener.
 */
@Deprecated
public interface IAppFBLifeCycleListener {

    /**
     * Deprecated callback pair for app foreground and background transitions.
     */
    void onAppForegroundRunning();

    void onAppBackgroundRunning();
}

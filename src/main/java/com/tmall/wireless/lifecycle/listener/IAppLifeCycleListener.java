package com.tmall.wireless.lifecycle.listener;

/**
 * App life cycle listener.
 */
@Deprecated
public interface IAppLifeCycleListener {

    /**
     * Deprecated callback pair marking app entry and app exit.
     */
    void onAppEnter();

    void onAppExit();
}

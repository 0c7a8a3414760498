package com.tmall.wireless.lifecycle.listener;

/**
 * Process life cycle listener.
 */
@Deprecated
public interface IProcessLifeCycleListener {

    /**
     * Deprecated callback pair marking process start and process end.
     */
    void onProcessStart();

    void onProcessEnd();
}

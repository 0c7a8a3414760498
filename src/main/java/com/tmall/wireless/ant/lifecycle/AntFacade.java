package com.tmall.wireless.ant.lifecycle;

import com.tmall.wireless.ant.internal.AntManager;
import com.tmall.wireless.ant.tracker.AntTracker;

/**
 * 门面类
 */

public class AntFacade {

    private AntFacade() {

    }

    /**
     * 获取生命周期管理实例
     *
     * @return AntLifecycle
     */
    public static AntLifecycle getInstance() {
        // Same AntManager singleton as getTrackerInstance(), typed as the lifecycle interface.
        return AntManager.getInstance();
    }

    /**
     * 获取tracker实例
     *
     * @return AntTracker
     */
    public static AntTracker getTrackerInstance() {
        return AntManager.getInstance();
    }

}

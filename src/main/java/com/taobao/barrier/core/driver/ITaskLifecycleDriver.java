package com.taobao.barrier.core.driver;

import com.taobao.verify.Verifier;

/**
 * interface that defines the methods on task lifecycle driver, the methods
 * corresponds to different (Activity) task lifecycle methods.
 *
 */
public interface ITaskLifecycleDriver extends IBarrierDriver {
    
    /**
     * Always String.class. TaskLifecycleConvertor calls the task methods only on transitions of
     * the whole activity count, not for every activity.
     */
    public static Class _inject_field__ = Boolean.TRUE.booleanValue()? String.class: Verifier.class;
    
    /**
     * @see Application#onCreate()
     */
    void onApplicationCreate();

    /**
     * @see Activity#onCreate(Bundle)
     */
    void onActivityTaskCreate();

    /**
     * @see Activity#onStart()
     */
    void onActivityTaskStart();

    /**
     * @see Activity#onStop()
     */
    void onActivityTaskStop();

    /**
     * @see Activity#onDestroy()
     */
    void onActivityTaskDestroy();

}

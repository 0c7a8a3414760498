/*
 * Declares a serializable contract through which an implementing activity supplies its lifecycle
 * observer.
 */
package com.alibaba.taodetail.base.adapter.core;

import com.alibaba.taodetail.base.lifecycle.ActivityLifecycleObserver;

import java.io.Serializable;

/**
 * Customer Activity extend this 
 *
 */
public interface IActivityAdapter extends Serializable {
    
    ActivityLifecycleObserver getLifecycleObserver();
    
}

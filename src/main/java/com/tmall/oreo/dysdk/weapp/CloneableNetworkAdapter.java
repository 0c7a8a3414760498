/*
 * Abstract network request adapter that supports cloning and carries an activity context, which is
 * set on each per-engine copy after cloning.
 */
package com.tmall.oreo.dysdk.weapp;

import android.content.Context;

import com.taobao.weapp.adapter.WeAppNetworkRequestAdapter;

public abstract class CloneableNetworkAdapter implements WeAppNetworkRequestAdapter, Cloneable {
    
    protected Context mActivityContext;
    
    public void setActivityContext(Context activityContext) {
        this.mActivityContext = activityContext;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so setting the context on a copy leaves the
        // prototype's field unchanged.
        return super.clone();
    }
}

/*
 * Base for module holders that start and cancel their own requests and report data to an
 * IClientListener. The activity is held weakly so a pending request does not keep it alive; a null
 * activity throws IllegalArgumentException.
 */
package com.taobao.order.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * abstract module holder, managing their request directly
 */
public abstract class AbsHolder {
    protected IClientListener listener;
    protected WeakReference<Activity> activityRef;
    protected IActivityHelper helper;

    public AbsHolder(Activity activity, IActivityHelper helper, IClientListener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("new AbsHolder fail,act is null");
        }

        this.activityRef = new WeakReference<Activity>(activity);
        this.listener = listener;
        this.helper = helper;
    }

    public abstract void start();

    public abstract void cancel();
}

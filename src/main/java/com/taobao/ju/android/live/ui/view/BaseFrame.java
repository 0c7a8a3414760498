/*
 * Base for UI sections of a live page. It holds their Context, a tag taken from the concrete class
 * name, and a status of live, ended or replay. Subclasses implement onCreate and onDestroy and may
 * override onStatusChange to react when changeStatus runs.
 */
package com.taobao.ju.android.live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class BaseFrame {
    public static final int STATUS_LIVE = 0, STATUS_END = 1, STATUS_REPLAY = 2;
    protected Context context;
    protected String frameTag;
    /**
     * Starts at -1, which matches none of the status constants, so isStatus is false for all of
     * them until a status is set.
     */
    private int status = -1;

    public BaseFrame(Context context) {
        this.context = context;
        frameTag = this.getClass().getSimpleName();
    }

    public Activity getActivity() {
        // Casts without checking, so a context that is not an Activity throws ClassCastException.
        return context != null ? (Activity) context : null;
    }

    public abstract void onCreate();

    public abstract void onDestroy();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStatusChange() {

    }

    /**
     * Unlike setStatus, this calls onStatusChange after storing the new value.
     */
    public void changeStatus(int status) {
        this.status = status;
        onStatusChange();
    }

    public boolean isStatus(int st) {
        return this.status == st;
    }

    /**
     * Stores the value silently, without triggering onStatusChange.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    protected final <T extends View> T findView(int resId) {
        // The return type is inferred unchecked at the call site, so a wrong view type fails at
        // the caller's assignment. A null context fails here.
        return (T) getActivity().findViewById(resId);
    }

}

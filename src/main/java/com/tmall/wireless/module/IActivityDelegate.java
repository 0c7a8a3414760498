/*
 * Hooks that a host activity calls for its lifecycle, navigation, input and page monitoring.
 * TMActivity forwards lifecycle, startActivityForResult, finish, key and touch calls, and ignores
 * the boolean results of the last two.
 */
package com.tmall.wireless.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Activity delegate interface.
 */
public interface IActivityDelegate {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * New started activity for result.
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Finish current activity.
     */
    void finish(Activity activity);

    boolean dispatchTouchEvent(Activity activity, MotionEvent ev);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void monitorOnDataReadyFromCache();

    void monitorOnDataReadyFromServer();

    void monitorOnPageFinish();

    void monitorAppendTraceId(String traceId);
}

/*
 * Lifecycle listener that ties a UiAsyncTask to one activity. Every callback does nothing except
 * onStopped, which unregisters this listener and then cancels the task without interrupting it.
 */
package com.taobao.android.routine;

import android.app.Activity;

import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.verify.Verifier;

class ActivityStopCallback implements PanguActivity.IndividualActivityLifecycleCallback {
    final UiAsyncTask task;
    final Activity activity;

    ActivityStopCallback(UiAsyncTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreated(Activity activity) {
    }

    @Override
    public void onStarted(Activity activity) {
    }

    @Override
    public void onResumed(Activity activity) {
    }

    @Override
    public void onPaused(Activity activity) {
    }

    @Override
    public void onStopped(Activity activity) {
        ((PanguActivity) this.activity).unregisterIndividualActivityLifecycleCallback(this);
        // With false, a doInBackground that is already running is not interrupted.
        task.cancel(false);
    }

    @Override
    public void onDestroyed(Activity activity) {
    }
}

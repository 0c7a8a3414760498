// Stand-in for the Pangu framework's base activity (the maker's framework, not in the tree): an Activity that tells
// the callbacks registered on it of its own lifecycle.
package com.taobao.android.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class PanguActivity extends Activity {

    public interface IndividualActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }

    private final CopyOnWriteArrayList<IndividualActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<IndividualActivityLifecycleCallback>();

    public void registerIndividualActivityLifecycleCallback(IndividualActivityLifecycleCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterIndividualActivityLifecycleCallback(IndividualActivityLifecycleCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onCreated(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onStopped(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (IndividualActivityLifecycleCallback callback : callbacks) {
            callback.onDestroyed(this);
        }
    }
}

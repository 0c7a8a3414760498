package com.tmall.oreo.pool;

/**
 * Interface for integrating activity lifecycles to Oreo pool.
 * For example, call {@link #onActivityResume()} in activity's onResume to keep pool up-to-date.
 */
public interface IActivityLifecycle {
    void onActivityResume();

    void onActivityPause();

    /**
     * Call when the activity is destroyed; pooled views are released here.
     */
    void onActivityDestroy();
}

package com.tmall.oreo.pool;

import android.app.Activity;
import android.text.TextUtils;

import com.tmall.oreo.OreoCallback;

import java.util.Map;

/**
 * Oreo pool for activity, it will keep soft references of Oreo for each name and reuse them when needed.
 */
public class ActivityOreoPool implements IActivityLifecycle {
    private Activity activity;
    private OreoPoolManager poolManager;

    /**
     * Each activity gets its own OreoPoolManager, so resume, pause and destroy must be forwarded
     * to this pool.
     */
    public ActivityOreoPool(Activity activity) {
        this.activity = activity;
        poolManager = new OreoPoolManager(activity);
    }

    public boolean asyncCreateView(String oreoName, Map<String, Object> params, OreoCallback callback) {
        // Uses width -1 and height -2 as the default size.
        return asyncCreateView(oreoName, params, -1, -2, callback);
    }

    /**
     * Get view from pool or create view asynchronously with the given width and height.
     * This method will search the soft referenced instances and find one which is unused, if no such instance exists,
     * then create a new instance and notify the view by callback.
     *
     * @param oreoName oreo template name/identifier
     * @param params   template data
     * @param width    the expect view width by pixel
     * @param height   the expect view height by pixel
     * @param callback result callback
     * @return always true if oreoName is not empty and callback is not null
     */
    public boolean asyncCreateView(String oreoName, Map<String, Object> params, int width, int height, OreoCallback callback) {
        // Returns false without touching the pool when the name is empty or the callback is null;
        // otherwise getOreo always returns true.
        return !TextUtils.isEmpty(oreoName) && callback != null && poolManager.getOreo(oreoName, params, width, height, callback);
    }

    /**
     * Dispatch given event to all alive Oreos stored within the pool.
     *
     * @param eventKey  event identifier
     * @param eventData event data
     */
    public void fireGlobalEvent(String eventKey, Map<String, Object> eventData) {
        // Only wrappers that have not been collected receive the event.
        poolManager.fireGlobalEvent(eventKey, eventData);
    }

    @Override
    public void onActivityResume() {
        poolManager.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        poolManager.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        poolManager.onActivityDestroy();
    }
}

/*
 * Front end for creating oreo views. It owns an OreoViewCache, passing itself in so new components
 * receive it as their oreo proxy, and forwards the activity lifecycle to that cache.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

public class OreoViewManager implements IOreoLifecycle{
    private OreoViewCache viewCache;

    private Activity activity;

    private ITMUIEventListener listener;

    public OreoViewManager(Activity activity,ITMUIEventListener listener) {
        this.activity = activity;
        this.listener = listener;

        viewCache = new OreoViewCache(this,this.activity,this.listener);
    }

    /**
     * Creates an oreo view for the given model through the view cache.
     */
    public boolean syncCreateOreoView(OreoDataModel model,XOreoCallback callback) {
        // A null model, an empty module name or a null callback returns false without invoking the
        // callback. Otherwise the cache decides, and the request may still complete asynchronously
        // for names the async loader accepts.
        if(null == model || TextUtils.isEmpty(model.moduleName) || null == callback)
            return false;
        return viewCache.getOreo(model,callback);
    }

    @Override
    public void onActivityResume() {
        viewCache.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        viewCache.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        viewCache.onActivityDestroy();
    }
}

/*
 * Entry point a host Activity uses to create search components and to forward its lifecycle. It
 * owns one OreoPool and passes itself in, so created components receive it through setOreoProxy.
 * Resume, pause and destroy are relayed to the pool unchanged.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

/**
 * 组件代理。持有Activity或者Fragment的引用
 */
public class OreoProxy implements IOreoLifecycle {

    private Activity mContext;
    private ITMUIEventListener mListener;
    private OreoPool oreoPool;

    public OreoProxy(Activity context, ITMUIEventListener listener) {
        mContext = context;
        mListener = listener;

        oreoPool = new OreoPool(this, mContext, mListener);
    }

    public boolean syncCreateOreoView(OreoDataModel data, XOreoCallback callback) {
        // A null model, an empty module name or a null callback returns false without notifying
        // anyone. The callback check matters because the pool calls the callback directly on every
        // failure.
        if (data == null
                || TextUtils.isEmpty(data.moduleName)
                || callback == null) {
            return false;
        } else {
            return oreoPool.getOreo(data, callback);
        }
    }

    @Override
    public void onActivityResume() {
        oreoPool.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        oreoPool.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        oreoPool.onActivityDestroy();
    }
}

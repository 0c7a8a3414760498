/*
 * Creates oreo views asynchronously through an ActivityOreoPool bound to one activity, for module
 * names of the form prefix/name. getOreo gives the pool a CallbackAdapter that relays success and
 * failure to the caller's XOreoCallback, and routes component actions to the UI event listener
 * through ComponentEventDispatcher. The activity lifecycle methods forward straight to the pool.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tmall.oreo.OreoCallbackAdapter;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

public class AsyncOreoLoader implements IOreoLifecycle {
    private Activity activity;

    private ITMUIEventListener listener;

    private ActivityOreoPool pool;

    public AsyncOreoLoader(Activity activity,ITMUIEventListener listener) {
        this.activity = activity;
        this.listener = listener;

        pool = new ActivityOreoPool(activity);
    }

    /**
     * True only for a non-empty name made of word characters, a slash, then at least two more
     * characters, the first of which is a letter, digit, underscore or '#'. For example
     * "search/banner" passes, while "a/b" and names without a slash such as
     * "native_TMCTextButtonView" fail.
     */
    public boolean acceptable(String moduleName) {
        if (TextUtils.isEmpty(moduleName))
            return false;
        return moduleName.matches("^([a-zA-Z0-9_]+)/([a-zA-Z0-9_#]+.+)$");
    }

    /**
     * A null callback returns false with nothing reported. Otherwise the result is the pool's own
     * return value.
     */
    public boolean getOreo(OreoDataModel model,XOreoCallback callback) {
        if (null == callback)
            return false;
        if (null == model) {
            callback.onException("empty_model",new Exception("Data model is null."),null);
            return false;
        }

        return pool
            .asyncCreateView(model.moduleName,model.data,new CallbackAdapter(model,callback,listener));
    }

    @Override
    public void onActivityResume() {
        pool.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        pool.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        pool.onActivityDestroy();
    }

    private static class CallbackAdapter extends OreoCallbackAdapter {

        private OreoDataModel model;

        private XOreoCallback callback;

        private ITMUIEventListener listener;
        
        public CallbackAdapter(OreoDataModel model, XOreoCallback callback, ITMUIEventListener listener) {
            this.model = model;
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        public void onSuccess(String moduleName, View view, OreoParams params) {
            callback.onSuccess(view,model,params.oreoParams);
        }

        @Override
        public void onException(String moduleName, OreoException exp, OreoParams params) {
            callback.onException(moduleName,exp,params.oreoParams);
        }

        /**
         * Runs the default handling first, then maps the action onto a native listener event.
         */
        @Override
        public void onAction(String action, Object params) {
        	super.onAction(action, params);
        	ComponentEventDispatcher.callNative(listener, action, params);
        }
    }
}

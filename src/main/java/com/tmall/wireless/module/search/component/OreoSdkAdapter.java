/*
 * Bridges components whose names take the "scope/name" form to OreoAgent. getOreo hands the name
 * and payload to asyncCreateView together with an OreoAdapterCallback. That callback turns SDK
 * results into XOreoCallback calls carrying the original OreoDataModel, and forwards component
 * actions to the host through OreoNativeCaller. Lifecycle calls go straight to the agent.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tmall.oreo.OreoCallbackEx;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.OreoAgent;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

/**
 * Sdk适配器，使营地相关的SDK和逻辑尽量少地侵入到业务代码中去
 */
public class OreoSdkAdapter implements IOreoLifecycle {

    private Activity mContext;
    private ITMUIEventListener mListener;
    private OreoAgent mOreoAgent;

    public OreoSdkAdapter(Activity context, ITMUIEventListener listener) {
        mContext = context;
        mListener = listener;
        mOreoAgent = new OreoAgent(context);
    }

    /**
     * 是否是可接受的组件
     *
     * @param oreoName 组件名称
     * @return true 或者 false
     */
    public boolean acceptable(String oreoName) {
        // 不为空且格式为***/******
        return !TextUtils.isEmpty(oreoName) && oreoName.matches("^([a-zA-Z0-9_]+)/([a-zA-Z0-9_#]+.+)$");
    }

    public boolean getOreo(OreoDataModel data, XOreoCallback callback) {
        if (callback == null) {
            return false;
        }

        if (data == null) {
            callback.onException("empty_model", new Exception("Data model is null."), null);
            return false;
        } else {
            // The outcome of creation reaches the caller through OreoAdapterCallback; this method
            // only returns what asyncCreateView reports.
            return mOreoAgent.asyncCreateView(data.moduleName, data.data, new OreoAdapterCallback(data, callback, mListener));
        }
    }

    @Override
    public void onActivityResume() {
        mOreoAgent.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        mOreoAgent.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        mOreoAgent.onActivityDestroy();
    }

    // 外界回调
    private static class OreoAdapterCallback extends OreoCallbackEx {
        private OreoDataModel mDataModel;
        private XOreoCallback mCallback;
        private ITMUIEventListener mListener;

        public OreoAdapterCallback(OreoDataModel dataModel, XOreoCallback callback,
                                   ITMUIEventListener listener) {
            mDataModel = dataModel;
            mCallback = callback;
            mListener = listener;
        }

        @Override
        public void onSuccess(String oreoName, View oreoView, OreoParams context) {
            // Reads oreoParams from the SDK context, so both result callbacks rely on that context
            // being non-null.
            mCallback.onSuccess(oreoView, mDataModel, context.oreoParams);
        }

        @Override
        public void onException(String oreoName, OreoException exception, OreoParams context) {
            mCallback.onException(oreoName, exception, context.oreoParams);
        }

        @Override
        public void onAction(String action, final Object params) {
            // The superclass handling runs first, then the action is translated for the host;
            // callNative ignores unknown actions and a null listener.
            super.onAction(action, params);

            OreoNativeCaller.callNative(mListener, action, params);
        }
    }
}

/*
 * Base class for the search components: bindView stores the context and listener and returns null,
 * leaving each subclass to inflate its own view, and bindData is left to subclasses. One bit in
 * the private mState int records whether the instance is in use. setStateInUse sets that bit, and
 * recycle and isRecycled clear it and read it. The activity lifecycle callbacks do nothing here.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.IOreoLifecycle;
import com.tmall.wireless.module.search.component.OreoHost;

public abstract class AbstractComponent implements IOreoLifecycle {

    public static final int COMPONENT_IN_USE = 1;
    protected String mComponentName;
    protected View mContentView;
    protected Context mContext;
    ITMUIEventListener mListener;

    private int mState;
    protected OreoHost mOreoProxy;

    public void setStateInUse(boolean flag) {
        // The bit is cleared first and then set only when flag is true, so other bits of mState
        // stay as they were; for example, state 3 with flag false becomes 2.
        mState &= ~COMPONENT_IN_USE;
        if (flag)
            mState |= COMPONENT_IN_USE;
    }
    public boolean isStateInUse() {
        return (mState & COMPONENT_IN_USE) == COMPONENT_IN_USE;
    }

    public View bindView(Context context, ITMUIEventListener listener) {
        mContext = context;
        mListener = listener;
        // Subclasses such as CoudanMoreComponent call this to store the context and listener, then
        // inflate and return their own view.
        return null;
    }
    public abstract int bindData(JSONObject paramJSONObject);
    public void recycle() {
        setStateInUse(false);
    }
    /**
     * A new instance starts with mState at 0, so it reports recycled until setStateInUse(true) is
     * called.
     */
    public boolean isRecycled() {
        return !isStateInUse();
    }
    public View getContentView() {
        return mContentView;
    }

    public void setComponentName(String componentName) {
        mComponentName = componentName;
    }
    public String getComponentName() {
        return mComponentName;
    }

    public void setOreoProxy(OreoHost oreoProxy) {
        mOreoProxy = oreoProxy;
    }

    /**
     * The identifier is the decimal string of hashCode, so two components get distinct identifiers
     * only when their hash codes differ.
     */
    public String getComponentIdentifier() {
        return String.valueOf(hashCode());
    }

    @Override
    public void onActivityResume() {
    }
    @Override
    public void onActivityPause() {
    }
    @Override
    public void onActivityDestroy() {
    }
}

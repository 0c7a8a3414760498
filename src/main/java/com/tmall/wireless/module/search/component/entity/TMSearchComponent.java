/*
 * Base for reusable search components: a subclass inflates its view in bindView, caches it in
 * mContentView for reuse and fills it in bindData, while an int bit field records whether the
 * instance is in use. The base bindView only stores the context and listener and returns null, so
 * subclasses call it before inflating their own layout. recycle and isRecycled read and clear the
 * same bit that setStateInUse writes.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.IOreoLifecycle;
import com.tmall.wireless.module.search.component.OreoProxy;

/**
 * 所有组件的基类，View可复用；
 * 组件提供了一个状态机，用以标记组件的使用状态，在组件仅仅是通过新建的方式创建View时，需要注意状态机的标注
 **/
public abstract class TMSearchComponent implements IOreoLifecycle {
    public static final int COMPONENT_IN_USE = 1;

    protected Context mContext;
    protected String mComponentName;
    protected OreoProxy mOreoProxy;
    protected View mContentView;   // 为了做重用
    ITMUIEventListener mListener;

    private int mState; // 状态标志

    /**
     * 设置组件使用状态
     */
    public void setStateInUse(boolean inUse) {
        // 清除状态值
        mState &= ~COMPONENT_IN_USE;
        // The bit was cleared just above, so false leaves it off, true sets it again, and any
        // other bits of mState keep their value.
        if (inUse) {
            mState |= COMPONENT_IN_USE;
        }
    }

    /**
     * 组件是否是在用状态
     */
    public boolean isStateInUse() {
        return (mState & COMPONENT_IN_USE) == COMPONENT_IN_USE;
    }

    /**
     * 提供组件设置ContentView机制，使用组件时需要重写此方法
     */
    public View bindView(Context context, ITMUIEventListener listener) {
        mContext = context;
        mListener = listener;
        return null;
    }

    /**
     * 组件回收，将状态切换为未使用
     */
    public void recycle() {
        setStateInUse(false);
    }

    /**
     * 是否已经回收，跟isStateInUse状态相反，增加可读性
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

    public void setOreoProxy(OreoProxy oreoProxy) {
        mOreoProxy = oreoProxy;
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

    /***
     * 绑定数据。
     */
    public abstract int bindData(JSONObject data);

    /**
     * Built from hashCode(), so without an override two components get the same identifier only
     * when their hash codes are equal.
     */
    public String getComponentIdentifier() {
        return String.valueOf(hashCode());
    }

}

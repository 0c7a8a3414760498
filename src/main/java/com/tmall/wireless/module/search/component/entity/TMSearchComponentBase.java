/*
 * Base class for the search page's reusable components: it holds the Context, event listener, Oreo
 * view manager, content view and component name that subclasses use. A subclass's bindView calls
 * this bindView first, so mContext and mListener are set before it inflates its layout, and
 * bindData is then called with that component's JSON. Whether the component is in use is kept as
 * one bit in mState: recycle clears it and isRecycled reads it back. The three activity lifecycle
 * hooks do nothing here, and subclasses override the ones they need.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.IOreoLifecycle;
import com.tmall.wireless.module.search.component.OreoViewManager;

/**
 * 组件基类
 */
public abstract class TMSearchComponentBase implements IOreoLifecycle {

    /**
     * 标记组件正在使用中
     */
    public static final int COMPONENT_IN_USE = 0x0001;
    /**
     * Context对象
     */
    protected Context mContext;
    /**
     * 事件回调接口
     */
    ITMUIEventListener mListener;
    /**
     * 组件管理代理者
     */
    protected OreoViewManager mOreoProxy;
    /**
     * 状态控制
     */
    private int mState;
    /**
     * 组件对应的视图
     */
    protected View mContentView;
    /**
     * Oreo管理的组件name
     */
    protected String mComponentName;

    /**
     * The bit is cleared first and set again only when used is true, so repeated calls with the
     * same argument leave the same state, and any other bits in mState are never touched.
     */
    public void setStateInUse(boolean used) {
        mState &= ~COMPONENT_IN_USE;
        if (used) {
            mState |= COMPONENT_IN_USE;
        }
    }

    /**
     * A new instance has mState 0, so it reports not in use (isRecycled returns true) until
     * setStateInUse(true) is called.
     */
    public boolean isStateInUse() {
        return (mState & COMPONENT_IN_USE) == COMPONENT_IN_USE;
    }

    /**
     * 根据给定数据绑定视图并返回
     *
     * @param context    Context对象
     * @param uiListener 用来触发事件
     * @return 绑定数据后的视图
     */
    public View bindView(Context context, ITMUIEventListener uiListener) {
        // Only stores the two arguments and returns null; subclasses call this before inflating
        // because LayoutInflater needs mContext.
        mContext = context;
        mListener = uiListener;
        return null;
    }

    /**
     * 绑定数据
     *
     * @param data 绑定的数据
     * @return 返回绑定数据的结果，1 标示绑定数据成功，0 标示绑定数据无效
     */
    public abstract int bindData(JSONObject data);

    // ---------- 组件复用接口 ----------//

    /**
     * 组件被回收时调用该方法，清除 {@link #COMPONENT_IN_USE} 标记
     */
    public void recycle() {
        setStateInUse(false);
    }

    /**
     * 组件是否被回收
     *
     * @return 被回收返回true，否则返回false
     */
    public boolean isRecycled() {
        return !isStateInUse();
    }

    /**
     * @return the mContentView
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * 设置组件的名字
     *
     * @param componentName 组件名字
     */
    public void setComponentName(String componentName) {
        this.mComponentName = componentName;
    }

    /**
     * 获得组件的名字
     *
     * @return String 组件名字
     */
    public String getComponentName() {
        return mComponentName;
    }

    /**
     * 用于Oreo向组件注入组件代理者
     *
     * @param proxy 组件代理者
     */
    public void setOreoProxy(OreoViewManager proxy) {
        mOreoProxy = proxy;
    }

    /**
     * Derived from hashCode, so two components share an identifier only when their hash codes
     * match; subclasses that override hashCode change it.
     */
    public String getComponentIdentifier() {
        return String.valueOf(hashCode());
    }

    // ---------- 接口 ----------//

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

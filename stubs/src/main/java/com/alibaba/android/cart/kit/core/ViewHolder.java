// Stand-in for the cart kit's row view holder (com.alibaba.android.cart.kit.core.ViewHolder): makes a row's view once
// and binds a component to it; an interceptor registered for the holder's class may make the view or take the bind. A
// made view gets the holder's remote style (onApplyStyle).
package com.alibaba.android.cart.kit.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.trade.event.EventBusInstance;

public abstract class ViewHolder<VIEW_TYPE extends View, DATA_TYPE> {

    protected final Context mContext;
    protected final BaseCartCore<?, ? extends ICartAdapterView<?>> mEngine;
    protected final EventBusInstance mEventCenter;
    protected final LayoutInflater mLayoutInflater;
    protected final Class<?> mComponentClass;
    protected final Class<?> mHolderClass;
    protected VIEW_TYPE mRootView;
    protected DATA_TYPE mData;

    public ViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> componentClass) {
        this(context, engine, componentClass, null);
    }

    public ViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> componentClass,
                      Class<?> holderClass) {
        mContext = context;
        mEngine = engine;
        mEventCenter = engine == null ? null : engine.getEventCenter();
        mLayoutInflater = LayoutInflater.from(context);
        mComponentClass = componentClass;
        mHolderClass = holderClass == null ? getClass() : holderClass;
    }

    @SuppressWarnings("unchecked")
    private IViewHolderInterceptor<VIEW_TYPE, DATA_TYPE> interceptor() {
        IViewHolderInterceptorIndexer indexer = mEngine == null ? null : mEngine.getService(IViewHolderInterceptorIndexer.class);
        return indexer == null ? null : (IViewHolderInterceptor<VIEW_TYPE, DATA_TYPE>) indexer.get(mHolderClass);
    }

    @SuppressWarnings("unchecked")
    public final VIEW_TYPE createView(@Nullable ViewGroup parent) {
        IViewHolderInterceptor<VIEW_TYPE, DATA_TYPE> interceptor = interceptor();
        VIEW_TYPE view = interceptor == null ? null : interceptor.onCreateView(parent);
        if (view == null) {
            view = (VIEW_TYPE) onCreateView(parent);
        }
        mRootView = view;
        if (view != null && (interceptor == null || !interceptor.onViewCreated(view))) {
            onViewCreated(view);
        }
        if (view != null) {
            onApplyStyle();
        }
        return view;
    }

    public final void bind(DATA_TYPE data) {
        IViewHolderInterceptor<VIEW_TYPE, DATA_TYPE> interceptor = interceptor();
        if (mData != null && interceptor != null) {
            interceptor.onUnbind(this);
        }
        mData = data;
        if (interceptor == null || !interceptor.onBind(this, data)) {
            onBind(data);
        }
    }

    /** Binds the same component again (its fields may have changed). */
    public void refresh() {
        bind(mData);
    }

    public VIEW_TYPE getRootView() {
        return mRootView;
    }

    public VIEW_TYPE getView() {
        return mRootView;
    }

    public DATA_TYPE getData() {
        return mData;
    }

    protected abstract View onCreateView(@Nullable ViewGroup parent);

    protected abstract void onViewCreated(@NonNull View view);

    protected abstract void onBind(DATA_TYPE data);

    protected void onApplyStyle() {
    }
}

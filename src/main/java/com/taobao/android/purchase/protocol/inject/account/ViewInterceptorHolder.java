/*
 * Forwards to an injected ViewInterceptor that supplies misc view holders and the list adapter;
 * both lookups return null when no interceptor is set, so callers must handle null.
 */
package com.taobao.android.purchase.protocol.inject.account;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 对View进行拦截
 */
public final class ViewInterceptorHolder {

    @ExternalInject
    public static ViewInterceptor viewInterceptor;
    /**
     * 获取Misc部分的组件
     *
     * @return PurchaseViewHolder
     */
    public static PurchaseViewHolder getMiscViewHolder(int viewType, Context context) {
        // The argument order differs: this method takes viewType first, while the interceptor
        // takes context first.
        return viewInterceptor != null ? viewInterceptor.getMiscViewHolder(context, viewType) : null;
    }

    /**
     * 获取Adapter
     */
    public static PurchaseAbstractAdapter getPurchaseAdapter(Context context) {
        return viewInterceptor != null ? viewInterceptor.getAdapter(context) : null;
    }
}

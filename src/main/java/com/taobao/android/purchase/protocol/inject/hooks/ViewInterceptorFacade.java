/*
 * Lets an injected ViewInterceptor supply extra view holders and the list adapter. Both lookups
 * return null when no interceptor is injected, so callers need a default.
 */
package com.taobao.android.purchase.protocol.inject.hooks;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.inject.ExternalInject;

public class ViewInterceptorFacade {

    @ExternalInject
    public static ViewInterceptor viewInterceptor;

    public static PurchaseViewHolder getMiscViewHolder(int viewType, Context context) {
       // The argument order flips here: the facade takes viewType first, while the interceptor
       // takes context first.
       return viewInterceptor != null ? viewInterceptor.getMiscViewHolder(context,viewType) : null;
    }

    public static PurchaseAbstractAdapter getPurchaseAdapter(Context activity) {
        return viewInterceptor != null ? viewInterceptor.getAdapter(activity) : null;
    }

}

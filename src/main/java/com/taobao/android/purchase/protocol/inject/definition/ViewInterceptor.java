/*
 * Injectable Definition that lets the host supply the purchase list adapter, and a view holder for
 * a given view type, both built from a Context.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.inject.Definition;

public interface ViewInterceptor extends Definition {
    /***
     * 返回adapter
     * */
    PurchaseAbstractAdapter getAdapter(Context context);

    /***
     * 返回viewholder
     * */
    PurchaseViewHolder getMiscViewHolder(Context context, int viewType);
}

// Stand-in for the purchase kit's CacheView (com.taobao.android.purchase.kit.view.cache, in no part): the plain holder of
// a component that shows no content of its own (an empty view, kept in the list's place).
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class CacheView extends PurchaseViewHolder {

    public CacheView(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        return new View(context);
    }

    @Override
    protected void bindData() {
    }
}

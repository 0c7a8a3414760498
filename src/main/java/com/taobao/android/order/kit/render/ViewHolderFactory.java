/*
 * Creates one view holder of type T for the given Android context.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.common.AbsHolder;

public interface ViewHolderFactory<T extends AbsHolder> {
    public T create(final Context context);
}

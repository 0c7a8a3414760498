/*
 * Builds a component of type T for a Context; the view registry stores one factory per holder key
 * and calls create when it needs a view.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.verify.Verifier;

public interface ViewHolderFactory<T extends BaseComponent2> {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    T create(Context context);
}

/*
 * Holder keys map to integer view types and view components here; clear drops every registered
 * key.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.order.cell.Cell;
import com.taobao.verify.Verifier;

public interface ViewHolderIndex {

    /**
     * Returned by type for keys that were never registered; the registry compares against it
     * before it adds a factory.
     */
    int INVALID = -1;
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void clear();

    int type(String key);

    int size();

    BaseComponent2<? extends Cell> createView(String key, Context context);

}

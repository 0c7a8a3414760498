/*
 * Hook that gets a ListAdapter and returns a replacement, usually one wrapping the given adapter.
 */
package com.taobao.trade.uikit.feature.callback;

import android.widget.ListAdapter;

import com.taobao.verify.Verifier;

public interface AdapterCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    ListAdapter wrapAdapter(ListAdapter adapter);
}

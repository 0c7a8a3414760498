/*
 * Hook that gets a RecyclerView.Adapter and returns a replacement adapter.
 */
package com.taobao.trade.uikit.feature.callback;

import android.support.v7.widget.RecyclerView;

import com.taobao.verify.Verifier;

public interface RecyclerAdapterCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Raw Adapter types are used, so rawtypes warnings are suppressed here.
     */
    @SuppressWarnings({ "rawtypes" })
    RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter);
}

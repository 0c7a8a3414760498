package com.taobao.ju.android.detail.callback;

import android.support.v7.widget.RecyclerView;

/**
 * Description :
 * To wrap a normal adapter
 */
public interface RecyclerAdapterCallback {

    /**
     * Whatever this returns is the RecyclerView adapter the caller sets instead.
     */
    RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter);
}

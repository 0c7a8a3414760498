package com.taobao.ju.android.detail.callback;

import android.widget.ListAdapter;

/**
 * Description :
 * To wrap a normal adapter
 */
public interface AdapterCallback {

    /**
     * Whatever this returns is the adapter the caller uses in place of the given one.
     */
    ListAdapter wrapAdapter(ListAdapter adapter);
}

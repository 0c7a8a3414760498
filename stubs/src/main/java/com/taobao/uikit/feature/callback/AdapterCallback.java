// Stand-in for the Taobao UI kit's adapter hook (com.taobao.uikit.feature.callback, not in the tree): a feature that
// wraps its host list's adapter.
package com.taobao.uikit.feature.callback;

import android.widget.ListAdapter;

public interface AdapterCallback {
    ListAdapter wrapAdapter(ListAdapter delegateAdapter);
}

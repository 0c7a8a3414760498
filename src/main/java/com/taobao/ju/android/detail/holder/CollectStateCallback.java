/*
 * Passes collect-state changes back to CollectHolder: onCollectStateChanged calls
 * refreshCollectState, while the before and end hooks do nothing.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.ju.android.detail.callback.CollectCallback;

class CollectStateCallback implements CollectCallback {
    final CollectHolder holder;

    public void onCollectStateChanged() {
        holder.refreshCollectState();
    }

    public void onOperationBefore() {
    }

    public void onOperationEnd() {
    }

    CollectStateCallback(CollectHolder collectholder) {
        holder = collectholder;
    }
}

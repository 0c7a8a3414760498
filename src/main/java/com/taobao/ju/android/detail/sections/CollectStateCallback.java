/*
 * Collect callback for a CollectArea. It ignores the before and after hooks, and whenever the
 * collect state changes it makes the area rebuild itself through initCollectArea.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.ju.android.detail.callback.CollectCallback;

class CollectStateCallback implements CollectCallback {

    final CollectArea parent;

    CollectStateCallback(CollectArea collectArea) {
        this.parent = collectArea;
    }

    @Override
    public void onOperationBefore() {
        //nothing
    }

    @Override
    public void onOperationEnd() {
        //nothing
    }

    @Override
    public void onCollectStateChanged() {
        parent.initCollectArea();
    }
}

/*
 * Deferred task that asks FeatureManager to show its feature tip dialog when needed, using the
 * fragment manager of the receiver's fragment.
 */
package com.taobao.ju.android.ui.main.recycler;

import com.taobao.ju.android.feature.FeatureManager;

class ShowFeatureTipDialogRunnable implements Runnable {

    final RecyclerTab1Fragment.NewItemNoticeReceiver receiver;

    ShowFeatureTipDialogRunnable(RecyclerTab1Fragment.NewItemNoticeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        FeatureManager.getInstance().showFeatureTipDialogIfNeeded(receiver.fragment.getFragmentManager());
    }
}

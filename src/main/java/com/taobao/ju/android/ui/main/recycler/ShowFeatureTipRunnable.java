/*
 * When run, asks FeatureManager to show the feature tip dialog if needed, through the fragment
 * manager of the given receiver's fragment.
 */
package com.taobao.ju.android.ui.main.recycler;

import com.taobao.ju.android.feature.FeatureManager;

class ShowFeatureTipRunnable implements Runnable {

    final RecyclerTab1Fragment.NewItemNoticeReceiver receiver;

    ShowFeatureTipRunnable(RecyclerTab1Fragment.NewItemNoticeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        FeatureManager.getInstance().showFeatureTipDialogIfNeeded(receiver.fragment.getFragmentManager());
    }
}

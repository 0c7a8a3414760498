/*
 * Passes host resume and stop events to the owning NewsBox's frame; NewsBox creates one per box
 * and registers it in load, and each method does nothing while the frame is null.
 */
package com.taobao.ju.android.box.extra;

import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;
import com.taobao.verify.Verifier;

/**
 * Today News BoxListener
 */
class NewsBoxListener implements ILooperBoxListener {
    private final NewsBox owner;

    NewsBoxListener(NewsBox owner) {
        this.owner = owner;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onResume() {
        if (owner.frame != null) {
            owner.frame.onResume();
        }
    }

    @Override
    public void onStop() {
        if (owner.frame != null) {
            owner.frame.onStop();
        }
    }
}

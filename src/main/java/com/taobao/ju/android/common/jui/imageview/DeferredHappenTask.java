/*
 * Runnable that holds a success listener, an image view and a success event, so that
 * _onHappen(view, event, false) can run later on whichever thread executes this task.
 */
package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * handle the deferred task
 */
class DeferredHappenTask implements Runnable {
    final JuBaseImageView.SuccessPhenixListener owner;
    final JuBaseImageView view;
    final SuccPhenixEvent event;

    DeferredHappenTask(JuBaseImageView.SuccessPhenixListener owner, JuBaseImageView view, SuccPhenixEvent event) {
        this.owner = owner;
        this.view = view;
        this.event = event;
    }

    @Override
    public void run() {
        owner._onHappen(view, event, false);
    }
}

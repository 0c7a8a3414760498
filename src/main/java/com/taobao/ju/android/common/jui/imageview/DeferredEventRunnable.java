/*
 * Holds a listener, image view and success event so the event can be delivered later, when this
 * runnable runs, through the listener's _onHappen with false as its last argument.
 */
package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * Delay to set result
 *
 */
class DeferredEventRunnable implements Runnable{

    final JuBaseImageView.SuccessPhenixListener listener;
    final JuBaseImageView imageView;
    final SuccPhenixEvent event;

    DeferredEventRunnable(JuBaseImageView.SuccessPhenixListener listener,JuBaseImageView imageView, SuccPhenixEvent event) {
        this.listener = listener;
        this.imageView = imageView;
        this.event = event;
    }

    @Override
    public void run() {
        listener._onHappen(imageView, event, false);
    }
}

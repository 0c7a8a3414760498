package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.f;

/**
 * Delay to set result
 *
 */
class DeferredEventRunnable implements Runnable{

    final JuBaseImageView.LoadSuccessListener listener;
    final JuBaseImageView imageView;
    final f event;

    DeferredEventRunnable(JuBaseImageView.LoadSuccessListener listener,JuBaseImageView imageView, f event) {
        this.listener = listener;
        this.imageView = imageView;
        this.event = event;
    }

    /**
     * Hands the stored event back to the listener with false as the final argument. This runnable
     * holds no other state.
     */
    @Override
    public void run() {
        listener._onHappen(imageView, event, false);
    }
}

package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * Post the bitmap render task in main looper by a {@link Runnable} object
 */
class ShowBitmapTask implements Runnable {

    final SuccessListener owner;
    final SuccPhenixEvent event;

    ShowBitmapTask(SuccessListener owner, SuccPhenixEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // Passing false stops applyResult from posting again and lets the load animation run.
        owner.applyResult(event, false/* to show anim*/);
    }

}

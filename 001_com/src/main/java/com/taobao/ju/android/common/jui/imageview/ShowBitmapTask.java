package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.f;

/**
 * Post the bitmap render task in main looper by a {@link Runnable} object
 */
class ShowBitmapTask implements Runnable {

    final SuccessListener owner;
    final f event;

    ShowBitmapTask(SuccessListener owner, f event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // Passing false stops applyResult from posting again and lets the load animation run.
        owner.applyResult(event, false/* to show anim*/);
    }

}

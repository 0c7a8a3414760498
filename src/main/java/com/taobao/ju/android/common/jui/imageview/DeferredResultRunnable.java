package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.SuccPhenixEvent;

class DeferredResultRunnable implements Runnable{

    final SuccessListener listener;
    final SuccPhenixEvent event;

    DeferredResultRunnable(SuccessListener listener, SuccPhenixEvent event) {
        this.listener = listener;
        this.event = event;
    }

    /**
     * This always passes immediate as false, so applyResult cannot post the event a second time.
     */
    @Override
    public void run() {
        listener.applyResult(event,false);
    }
}

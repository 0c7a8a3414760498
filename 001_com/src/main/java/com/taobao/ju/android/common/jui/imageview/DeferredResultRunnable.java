package com.taobao.ju.android.common.jui.imageview;

import com.taobao.phenix.intf.event.f;

class DeferredResultRunnable implements Runnable{

    final SuccessListener listener;
    final f event;

    DeferredResultRunnable(SuccessListener listener, f event) {
        this.listener = listener;
        this.event = event;
    }

    /**
     * This always passes immediate as false, so handleResult cannot post the event a second time.
     */
    @Override
    public void run() {
        listener.handleResult(event,false);
    }
}

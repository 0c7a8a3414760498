/*
 * Holds a handler and an event, so that running it later calls handleSuccess on that handler with
 * the stored event and false as the second argument.
 */
package com.taobao.android.trade.cart.uikit.extend.feature.features;

import com.taobao.verify.Verifier;

class EventDispatchRunnable implements Runnable {
    final ImageEventHandler handler;
    final com.taobao.phenix.intf.event.d event;

    EventDispatchRunnable(final ImageEventHandler handler, final com.taobao.phenix.intf.event.d event) {
        this.handler = handler;
        this.event = event;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        this.handler.handleSuccess(this.event, false);
    }
}

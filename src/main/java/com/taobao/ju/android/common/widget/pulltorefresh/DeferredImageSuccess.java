/*
 * Runnable that, when run, calls owner.cacheImageDrawable with the stored event and false.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

class DeferredImageSuccess implements Runnable {
    final ImageSuccessListener owner;
    final com.taobao.phenix.intf.event.f event;

    DeferredImageSuccess(ImageSuccessListener owner, com.taobao.phenix.intf.event.f event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.cacheImageDrawable(event, false);
    }
}

/*
 * Handles a failed image load for the 2D path by notifying all waiters on the shared lock. No
 * completion flag exists here, so the notification itself is the only signal.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.FailPhenixEvent;

final class Texture2DFailListener implements IPhenixListener<PhenixEvent> {
    final Object lock;

    Texture2DFailListener(Object lock) {
        this.lock = lock;
    }

    @Override
    public boolean onHappen(PhenixEvent failEvent) {
        // The cast throws ClassCastException unless this listener is registered solely for failure
        // events.
        return this.onFailed((FailPhenixEvent)failEvent);
    }

    public boolean onFailed(FailPhenixEvent failEvent) {
        b.d("teximage2D load picture failed.");
        synchronized(this.lock) {
            b.d("finish bindtexture in 2dmodule.");
            this.lock.notifyAll();
            return true;
        }
    }
}

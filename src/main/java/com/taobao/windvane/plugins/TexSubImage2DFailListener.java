/*
 * Handles a failed texSubImage2D image load by waking all threads waiting on the shared lock and
 * marking done as true. No texture data is touched on this path.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.PhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class TexSubImage2DFailListener implements IPhenixListener {
    final Object lock;
    final AtomicBoolean done;

    TexSubImage2DFailListener(Object lock, AtomicBoolean done) {
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent failEvent) {
        // Casting to FailPhenixEvent means this listener must be registered only for failure
        // events.
        return this.onFailed((FailPhenixEvent)failEvent);
    }

    public boolean onFailed(FailPhenixEvent failEvent) {
        b.d("[texSubImage2D] load picture failed.");
        // Setting done while holding the lock lets a waiter that re-checks it under the lock
        // distinguish this wakeup.
        synchronized(this.lock) {
            b.d("[texSubImage2D]finish bindtexture in 3dmodule.");
            this.lock.notifyAll();
            this.done.set(true);
            return true;
        }
    }
}

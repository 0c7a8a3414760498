/*
 * Handles a failed texImage2D image load by releasing the waiting thread without uploading
 * anything. It signals the same way as the success path: it notifies every waiter on the caller's
 * lock and sets the caller's done flag.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.PhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class TexImage2DFailListener implements IPhenixListener {

    final Object lock;
    final AtomicBoolean done;

    TexImage2DFailListener(Object lock, AtomicBoolean done) {
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent failEvent) {
        // The cast throws ClassCastException if this listener receives anything other than a
        // failure event.
        return onFailed((FailPhenixEvent) failEvent);
    }

    public boolean onFailed(FailPhenixEvent failEvent) {
        b.d("teximage2D load picture failed.");
        // Both the notify and the flag update happen under the lock, so a waiter checking done
        // under that lock sees the failure.
        synchronized (lock) {
            b.d("[texImage2D]finish bindtexture in 3dmodule.");
            lock.notifyAll();
            done.set(true);
            b.d("[texImage2D]finish notify in 3dmodule.");
            return true;
        }
    }
}

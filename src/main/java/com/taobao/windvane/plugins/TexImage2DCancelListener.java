/*
 * Ends the wait for a cancelled texImage2D image load. It wakes every thread waiting on the shared
 * lock and sets the shared done flag, so the wait finishes with no texture bound.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class TexImage2DCancelListener implements IPhenixListener<PhenixEvent> {

    final Object lock;
    final AtomicBoolean done;

    /**
     * lock and done must be the same objects the waiting caller uses; otherwise notifyAll wakes no
     * one and the caller's flag stays false.
     */
    TexImage2DCancelListener(Object lock, AtomicBoolean done) {
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        b.d("teximage2D load picture cancel.");
        // Cancel releases waiters and sets done, just as a successful bind does.
        synchronized (lock) {
            b.d("[texImage2D]finish bindtexture in 3dmodule.");
            lock.notifyAll();
            done.set(true);
            b.d("[texImage2D]finish notify in 3dmodule.");
            return true;
        }
    }
}

/*
 * Handles a cancelled image load on the 3D path by waking all threads waiting on the shared lock
 * and setting the shared done flag. Setting done under the lock lets a waiter that checks it under
 * the same lock see that the wait has ended.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class Texture3DCancelListener implements IPhenixListener<PhenixEvent> {
    final Object lock;
    final AtomicBoolean done;

    Texture3DCancelListener(Object lock, AtomicBoolean done) {
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        b.d("teximage2D load picture cancel.");
        synchronized(this.lock) {
            b.d("finish bindtexture in 3dmodule.");
            this.lock.notifyAll();
            this.done.set(true);
            return true;
        }
    }
}

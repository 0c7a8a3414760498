/*
 * On a cancelled image load, wakes every thread waiting on the given lock and reports the event
 * handled. Unlike the 3D listeners it sets no done flag, so a waiter cannot tell this wakeup apart
 * from any other notification.
 */
package com.taobao.windvane.plugins;

import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

final class Texture2DCancelListener implements IPhenixListener<PhenixEvent> {
    final Object lock;

    Texture2DCancelListener(Object lock) {
        this.lock = lock;
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        b.d("teximage2D load picture cancel.");
        synchronized(this.lock) {
            b.d("finish bindtexture in 2dmodule.");
            this.lock.notifyAll();
            return true;
        }
    }
}

/*
 * Completes a texImage2D upload when an image load succeeds, then releases whatever thread is
 * blocked waiting for that load. The target, formats, type and level captured at construction pass
 * unchanged to GCanvasJNI.bindTexture, and the result is signalled through a lock and a done flag
 * the caller supplies.
 */
package com.taobao.windvane.plugins;

import android.graphics.Bitmap;

import com.taobao.gcanvas.GCanvasJNI;
import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class TexImage2DBindListener implements IPhenixListener {
    /**
     * Set to true once this load is handled, so a waiter can tell a real completion from a
     * spurious wakeup.
     */
    final AtomicBoolean done;
    final Object lock;
    final String textureId;
    final int target;
    final int internalFormat;
    final int format;
    final int type;
    final int level;

    TexImage2DBindListener(String textureId, int target, int internalFormat, int format, int type, int level, Object lock, AtomicBoolean done) {
        this.textureId = textureId;
        this.target = target;
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
        this.level = level;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent succEvent) {
        // The cast assumes this listener is registered only for success events; any other event
        // type throws ClassCastException here.
        return this.bindBitmap((SuccPhenixEvent)succEvent);
    }

    public boolean bindBitmap(SuccPhenixEvent succEvent) {
        Bitmap bitmap = succEvent.getDrawable().getBitmap();
        // A null bitmap skips the upload but still falls through to the signal below, so the
        // waiting thread is never left blocked.
        if (bitmap != null) {
            b.d("start to bindtexture in 3dmodule.");
            GCanvasJNI.bindTexture(this.textureId, bitmap, 0, this.target, this.internalFormat, this.format, this.type, this.level);
        } else {
            b.d("bitmap is null in teximage2D.");
        }

        // Notifying and setting done while holding the lock means a waiter that checks done under
        // the same lock cannot miss the signal; woken threads only resume after this block exits.
        synchronized(this.lock) {
            b.d("[texImage2D]finish bindtexture in 3dmodule.");
            this.lock.notifyAll();
            this.done.set(true);
            b.d("[texImage2D]finish notify in 3dmodule.");
        }
        // Reports the event as handled whether or not a bitmap was uploaded.
        return true;
    }
}

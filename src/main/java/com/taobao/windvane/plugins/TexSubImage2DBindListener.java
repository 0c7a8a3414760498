/*
 * Completes a texSubImage2D update when an image load succeeds. It copies the decoded bitmap into
 * the existing texture at the stored x and y offsets with the given format, type and flipY values,
 * then releases the thread blocked on the caller's lock. Control flows from onHappen to
 * onBitmapReady, which performs the native call and always ends by notifying the lock and setting
 * the shared done flag.
 */
package com.taobao.windvane.plugins;

import android.graphics.Bitmap;

import com.taobao.gcanvas.GCanvasJNI;
import com.taobao.gcanvas.a.b;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.concurrent.atomic.AtomicBoolean;

final class TexSubImage2DBindListener implements IPhenixListener {
    final int target;
    final int xOffset;
    final int yOffset;
    final int type;
    final int flipY;
    final String textureId;
    final int format;
    final Object lock;
    /**
     * Flipped to true under the lock so a waiter can tell completion from a spurious wakeup.
     */
    final AtomicBoolean done;

    TexSubImage2DBindListener(String textureId, int target, int xOffset, int yOffset, int format, int type, int flipY, Object lock, AtomicBoolean done) {
        this.textureId = textureId;
        this.target = target;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.format = format;
        this.type = type;
        this.flipY = flipY;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public boolean onHappen(PhenixEvent succEvent) {
        // The cast assumes only success events reach this listener; any other event throws
        // ClassCastException.
        return this.onBitmapReady((SuccPhenixEvent)succEvent);
    }

    public boolean onBitmapReady(SuccPhenixEvent succEvent) {
        Bitmap bitmap = succEvent.getDrawable().getBitmap();
        // With no bitmap the native call is skipped, but the waiter is still released below.
        if (bitmap != null) {
            b.d("[texSubImage2D] start to bindtexture in 3dmodule.");
            GCanvasJNI.texSubImage2D(this.textureId, bitmap, 0, this.target, this.xOffset, this.yOffset, this.format, this.type, this.flipY);
        } else {
            b.d("[texSubImage2D] bitmap is null.");
        }

        // Signalling happens even when no copy was made, so every success event ends the wait.
        synchronized(this.lock) {
            b.d("[texSubImage2D] finish bindtexture in 3dmodule.");
            this.lock.notifyAll();
            this.done.set(true);
        }
        return true;
    }
}

/*
 * Stores the bitmap of a finished image download in the matching DrawableCache field and clears
 * its in-progress flag, picked by the same type code startDownload used. Once the field is
 * non-null, initDrawables skips that image and its getter returns it instead of the bundled
 * resource.
 */
package com.taobao.ma.face38;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.c;
import com.taobao.phenix.intf.event.f;

final class DownloadSuccessListener implements IPhenixListener<f> {
    final int downloadType;

    DownloadSuccessListener(int downloadType) {
        this.downloadType = downloadType;
    }

    @Override
    public boolean onHappen(c event) {
        return this.handleSuccess((f) (Object) event);
    }

    public boolean handleSuccess(f succEvent) {
        // For example, type 1 sets sAtomosphere; any type other than 0 or 1 fills the qrcode slot.
        if (downloadType == 0) {
            DrawableCache.sFacedecoratorDownloding = false;
            DrawableCache.sFacedecorator = succEvent.drawable.getBitmap();
        } else if (downloadType == 1) {
            DrawableCache.sAtomosphereDownloading = false;
            DrawableCache.sAtomosphere = succEvent.drawable.getBitmap();
        } else {
            DrawableCache.sQrcodeDownloading = false;
            DrawableCache.sQrcode = succEvent.drawable.getBitmap();
        }
        return true;
    }
}

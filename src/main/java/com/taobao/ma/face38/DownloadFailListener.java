/*
 * Clears the in-progress flag for one of the three DrawableCache images when its download fails,
 * so a later initDrawables call can start it again; the bitmap stays null and the getter keeps
 * falling back to the bundled resource.
 */
package com.taobao.ma.face38;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.a;
import com.taobao.phenix.intf.event.c;

final class DownloadFailListener implements IPhenixListener<a> {
    final int downloadType;
    DownloadFailListener(int downloadType) {
        this.downloadType = downloadType;
    }
    @Override
    public boolean onHappen(c event) {
        return this.handleFailure((a) (Object) event);
    }

    public boolean handleFailure(a failEvent) {
        // Only 0 and 1 are matched exactly; any other value, such as 2, clears the qrcode flag, as
        // in startDownload.
        if (downloadType == 0) {
            DrawableCache.sFacedecoratorDownloding = false;
        } else if (downloadType == 1) {
            DrawableCache.sAtomosphereDownloading = false;
        } else {
            DrawableCache.sQrcodeDownloading = false;
        }
        return true;
    }
}

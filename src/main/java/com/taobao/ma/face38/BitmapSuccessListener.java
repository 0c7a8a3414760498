/*
 * Success callback for a FaceDrawables image request. It stores the fetched bitmap in the slot
 * picked by index (0 facedecorator, 1 atomosphere, anything else qrcode) and clears that slot's
 * loading flag. From then on the getter returns the downloaded image instead of the bundled
 * drawable.
 */
package com.taobao.ma.face38;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

final class BitmapSuccessListener implements IPhenixListener<SuccPhenixEvent> {
    final int index;

    BitmapSuccessListener(int index) {
        this.index = index;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        return handleSuccess(event);
    }

    public final boolean handleSuccess(SuccPhenixEvent event) {
        if (0 == index) {
            FaceDrawables.facedecoratorLoading = false;
            FaceDrawables.facedecorator = event.getDrawable().getBitmap();
        } else if (1 == index) {
            FaceDrawables.atomosphereLoading = false;
            FaceDrawables.atomosphere = event.getDrawable().getBitmap();
        } else {
            FaceDrawables.qrcodeLoading = false;
            FaceDrawables.qrcode = event.getDrawable().getBitmap();
        }
        return true;
    }
}

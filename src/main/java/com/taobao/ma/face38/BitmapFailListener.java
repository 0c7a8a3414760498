/*
 * Failure callback for one of the three FaceDrawables image requests. It clears only that slot's
 * loading flag, so a later initDrawables call may retry, and it leaves the bitmap null so the
 * getters keep falling back to bundled resources.
 */
package com.taobao.ma.face38;

import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;

final class BitmapFailListener implements IPhenixListener<FailPhenixEvent> {
    final int index;

    BitmapFailListener(int index) {
        this.index = index;
    }

    @Override
    public boolean onHappen(FailPhenixEvent event) {
        return handleFailure(event);
    }

    public final boolean handleFailure(FailPhenixEvent event) {
        if (0 == index) {
            FaceDrawables.facedecoratorLoading = false;
        } else if (1 == index) {
            FaceDrawables.atomosphereLoading = false;
        } else {
            FaceDrawables.qrcodeLoading = false;
        }
        return true;
    }
}

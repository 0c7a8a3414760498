/*
 * Receives successful Phenix loads started by ShareDialogHelper.initSharedBitmap and stores the
 * bitmap in the static ShareDialogHelper.bottomLayerBitmap, where both showShareDialog overloads
 * and createSharePic pick it up.
 */
package com.taobao.ma.ui2;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

final class LoadSuccessListener implements IPhenixListener<SuccPhenixEvent> {

    public LoadSuccessListener() {
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        return handleLoadSuccess(event);
    }

    public boolean handleLoadSuccess(SuccPhenixEvent successEvent) {
        String tag = "";
        // While this field is non-null, initSharedBitmap starts no further loads.
        ShareDialogHelper.bottomLayerBitmap = successEvent.getDrawable().getBitmap();
        String msg = tag + "load success, sBottomBp: " + ShareDialogHelper.bottomLayerBitmap;
        return true;
    }
}

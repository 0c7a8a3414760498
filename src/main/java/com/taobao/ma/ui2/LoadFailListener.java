/*
 * Receives Phenix load failures for the background image requested by
 * ShareDialogHelper.initSharedBitmap and returns true for every one.
 * ShareDialogHelper.bottomLayerBitmap stays null, so a later initSharedBitmap call starts a new
 * load.
 */
package com.taobao.ma.ui2;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;

final class LoadFailListener implements IPhenixListener<FailPhenixEvent> {

    public LoadFailListener() {

    }

    @Override
    public boolean onHappen(FailPhenixEvent event) {
        return handleLoadFail(event);
    }

    public boolean handleLoadFail(FailPhenixEvent event) {
        String tag = "";
        String msg = tag + "load fail: " + event.getResultCode();
        return true;
    }
}

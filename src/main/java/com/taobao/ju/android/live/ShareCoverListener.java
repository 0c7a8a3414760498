/*
 * Receives the loaded cover image from the Phenix image loader and starts SharePicTask with its
 * bitmap, which composes the share picture in the background.
 */
package com.taobao.ju.android.live;

import android.graphics.Bitmap;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class ShareCoverListener implements IPhenixListener {
    final LiveVideoActivity activity;

    ShareCoverListener(LiveVideoActivity activity) {
        this.activity = activity;
    }

    public boolean onHappen(PhenixEvent phenixEvent) {
        // The event is cast to SuccPhenixEvent, so this listener relies on receiving success
        // events only.
        Bitmap bitmap = ((SuccPhenixEvent) phenixEvent).getDrawable().getBitmap();
        (new SharePicTask(this, bitmap)).execute(new Void[0]);
        return false;
    }
}

package com.taobao.ju.android.live;

import android.graphics.Bitmap;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class LiveVideoActivity$20 implements IPhenixListener {
    final LiveVideoActivity activity;

    LiveVideoActivity$20(LiveVideoActivity activity) {
        this.activity = activity;
    }

    public boolean onHappen(PhenixEvent phenixEvent) {
        // Assumes a success event carrying a bitmap. Composition goes to an AsyncTask to keep
        // canvas work off the UI thread.
        Bitmap bitmap = ((SuccPhenixEvent) phenixEvent).getDrawable().getBitmap();
        (new LiveVideoActivity$20$1(this, bitmap)).execute(new Void[0]);
        return false;
    }
}

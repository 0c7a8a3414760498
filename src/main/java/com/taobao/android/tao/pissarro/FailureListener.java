/*
 * Turns a Phenix failure event into a call to the ImageLoaderListener's onFailure and returns
 * false. PissarroImageLoader registers one on each listener-based fetch.
 */
package com.taobao.android.tao.pissarro;

import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

class FailureListener implements IPhenixListener {

    final PissarroImageLoader loader;
    final ImageLoaderListener listener;

    FailureListener(PissarroImageLoader loader, ImageLoaderListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public boolean onHappen(PhenixEvent c) {
        // The cast expects this to be registered only as a failure listener; any other event type
        // throws ClassCastException.
        return handleFailure((FailPhenixEvent) c);
    }

    public boolean handleFailure(FailPhenixEvent event) {
        listener.onFailure();
        return false;
    }

}

/*
 * Turns Phenix success events into a LoadSuccListener callback that receives the stored view, the
 * event's URL and its drawable.
 */
package com.tmall.wireless.ui;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.tmall.wireless.ui.feature.ITMImageLoadFeature;

class LoadSuccAdapter implements IPhenixListener<SuccPhenixEvent> {
    final TMBaseImageView view;
    final ITMImageLoadFeature.LoadSuccListener listener;

    LoadSuccAdapter(TMBaseImageView view, ITMImageLoadFeature.LoadSuccListener succListener) {
        this.view = view;
        this.listener = succListener;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        return notifySuccess(event);
    }

    public boolean notifySuccess(SuccPhenixEvent event) {
        TMBaseImageView currentView = view;
        if (listener != null) {
            // The last argument is always false from this adapter.
            listener.onSuccess(currentView, event.getUrl(), event.getDrawable(), false);
        }
        // Returns true whether or not a listener was set, so a null listener still reports the
        // event as handled.
        return true;
    }
}
